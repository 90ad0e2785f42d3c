/*
 * Gives the VIP screen typed, final handles on eleven of the nineteen views its constructor
 * receives, plus the VIPVM slot; every field is set once, in the constructor, and five of them
 * under a name other than their argument's.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.VIPVM;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;

/**
 * Base binding for the VIP screen. It keeps the views the Impl binds and the views the activity
 * reads (agreeCheckBox from cbVIPAgreement, levelImage from ivVIPLevelIcon, privilegesLayout from
 * llVIPDesc, payButton from tvVIPConfirmAndPay, agreementText from tvVIPOpenInfo); the remaining
 * constructor views are accepted but dropped.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final AppCompatImageView ivTitleImage;

  @NonNull
  public final AppCompatImageView levelImage;

  @NonNull
  public final LinearLayout llSelectFirst;

  @NonNull
  public final LinearLayout llSelectSecond;

  @NonNull
  public final LinearLayout llSelectThird;

  @NonNull
  public final LinearLayout privilegesLayout;

  @NonNull
  public final AppCompatTextView payButton;

  /**
   * Not the same view as agreementText: this one keeps its argument's name, while agreementText
   * comes from tvVIPOpenInfo.
   */
  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView agreementText;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected VIPVM mViewModel;

  /**
   * Views arrive by position after the three binding arguments; for example the tenth view,
   * tvVIPConfirmAndPay, becomes payButton. Two of one type swapped, such as the first and third
   * selection layouts, still compile but bind the wrong view.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarHeightView barVIP, AppCompatCheckBox cbVIPAgreement,
      AppCompatImageView ivTitleImage, AppCompatImageView ivVIPLevelIcon, LinearLayout llLevel,
      LinearLayout llSelectFirst, LinearLayout llSelectSecond, LinearLayout llSelectThird,
      LinearLayout llVIPDesc, AppCompatTextView tvVIPConfirmAndPay, AppCompatTextView tvAgreement,
      AppCompatTextView tvVIPOpenInfo, AppCompatTextView tvVIPTitle,
      AppCompatTextView tvVIPTitle2, AppCompatTextView tvVIPTitle3, AppCompatTextView tvTitle,
      View viewHeadBG, View viewVIPLine1, View viewVIPLine2) {
    // The base ViewDataBinding is built first, with the root view and the count of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Eight views are not kept: barVIP, llLevel, the three tvVIPTitle views, viewHeadBG and both
    // line views.
    this.agreeCheckBox = cbVIPAgreement;
    this.ivTitleImage = ivTitleImage;
    this.levelImage = ivVIPLevelIcon;
    this.llSelectFirst = llSelectFirst;
    this.llSelectSecond = llSelectSecond;
    this.llSelectThird = llSelectThird;
    this.privilegesLayout = llVIPDesc;
    this.payButton = tvVIPConfirmAndPay;
    this.tvAgreement = tvAgreement;
    this.agreementText = tvVIPOpenInfo;
    this.tvTitle = tvTitle;
  }
}
