/*
 * Declares the fields of the order screen binding (the root RelativeLayout, a MagicIndicator and a
 * ViewPager) together with the bindable OrderViewModel, for a subclass to fill in.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlenia.concentration.viewModel.OrderViewModel;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected OrderViewModel viewModel;

  /**
   * Of the ten views passed, only rootLayout, magicIndicator and viewPager are stored. The image
   * views, the status bar view, the other two RelativeLayouts and both TextViews are dropped.
   */
  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView ivBlack, ImageView ivBlack2,
      MagicIndicator magicIndicator, StatusBarHeightView mStatusBarHeightView, ViewPager viewPager,
      RelativeLayout rlParent, RelativeLayout rlrig, TextView tvC, TextView tvC1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}
