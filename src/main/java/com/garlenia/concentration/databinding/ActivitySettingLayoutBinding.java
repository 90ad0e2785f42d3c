/*
 * Gives the settings screen typed, final handles on its back control, avatar and five profile text
 * views, plus the SettingVM slot; all seven view fields are set once, in the constructor, from the
 * arguments of the same name.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.SettingVM;

/**
 * Base binding for the settings screen. Only the views the Impl binds are stored as fields; the
 * remaining constructor views are accepted but dropped.
 */
public abstract class ActivitySettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final ImageView sivAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEdu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @Bindable
  protected SettingVM mViewModel;

  /**
   * Views arrive by position after the three binding arguments, nineteen in all, of which twelve
   * are not kept. Two of one type swapped, such as tvAge and tvEdu, still compile but bind the
   * wrong view.
   */
  protected ActivitySettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backLayout, ImageView ivBlack, ImageView ivBlack2,
      ImageView jt1, ImageView jt2, ImageView jt3, ImageView jt4, ImageView jt5, ImageView jt6,
      LinearLayout llParent, RelativeLayout rlrig, ImageView sivAvatar, TextView tvAge,
      TextView tvC, TextView tvC1, TextView tvEdu, TextView tvName, TextView tvNickname,
      TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.sivAvatar = sivAvatar;
    this.tvAge = tvAge;
    this.tvEdu = tvEdu;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
  }
}
