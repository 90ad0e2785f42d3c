/*
 * Gives the Mine tab typed, final handles on ten of the sixteen views its constructor receives,
 * plus the MineViewModel slot; each field is set once, in the constructor.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.MineViewModel;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;

/**
 * Base binding for the Mine tab. It keeps the views the Impl binds and the VIP block views the
 * fragment writes (vipBg from ivVIPBG, vipDesc from tvVIPDesc, vipLevelBadge from tvVIPUpgrade,
 * nonVipText from tvMineNotVIPHint); the remaining constructor views are accepted but dropped.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * vipLayout and notVipLayout share the ConstraintLayout type, so nothing but argument order
   * tells them apart.
   */
  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final ConstraintLayout notVipLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final AppCompatImageView vipBg;

  /**
   * Declared as a TextView despite its name, as are settingsLayout and aboutLayout, so only
   * TextView members are reachable without a cast.
   */
  @NonNull
  public final TextView orderLayout;

  @NonNull
  public final TextView settingsLayout;

  @NonNull
  public final AppCompatTextView nonVipText;

  @NonNull
  public final TextView aboutLayout;

  @NonNull
  public final AppCompatTextView vipDesc;

  @NonNull
  public final AppCompatTextView vipLevelBadge;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Views arrive by position after the three binding arguments; for example the fifth view,
   * ivVIPBG, becomes vipBg, and the fourteenth, tvVIPDesc, becomes vipDesc. ivMineNotVIP, the
   * status bar view, rl1, rl2, title and v1 are not kept.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vipLayout, ConstraintLayout notVipLayout, ImageView avatarView,
      AppCompatImageView ivMineNotVIP, AppCompatImageView ivVIPBG,
      StatusBarHeightView mStatusBarHeightView, RelativeLayout rl1, RelativeLayout rl2,
      TextView title, TextView orderLayout, TextView settingsLayout,
      AppCompatTextView tvMineNotVIPHint, TextView aboutLayout, AppCompatTextView tvVIPDesc,
      AppCompatTextView tvVIPUpgrade, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipLayout = vipLayout;
    this.notVipLayout = notVipLayout;
    this.avatarView = avatarView;
    this.vipBg = ivVIPBG;
    this.orderLayout = orderLayout;
    this.settingsLayout = settingsLayout;
    this.nonVipText = tvMineNotVIPHint;
    this.aboutLayout = aboutLayout;
    this.vipDesc = tvVIPDesc;
    this.vipLevelBadge = tvVIPUpgrade;
  }
}
