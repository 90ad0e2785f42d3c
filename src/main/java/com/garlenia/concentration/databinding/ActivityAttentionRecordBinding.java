/*
 * Declares the abstract data binding for an attention record screen. A subclass passes in the
 * mapped views, and this base keeps the three clickable ones and holds the view model for the
 * subclass to read when it rebinds.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.AttentionRecordViewModel;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;

public abstract class ActivityAttentionRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout blackView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @Bindable
  protected AttentionRecordViewModel mViewModel;

  /**
   * Views are matched by position, not by name. Only blackView, firstIcon and secondIcon are kept;
   * the rest are accepted and dropped.
   */
  protected ActivityAttentionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout blackView, ImageView firstIcon, ImageView ivBlack, ImageView ivBlack2,
      ImageView secondIcon, StatusBarHeightView mStatusBarHeightView, RelativeLayout rlParent,
      RelativeLayout rlrig, TextView tvC, TextView tvC1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackView = blackView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }
}
