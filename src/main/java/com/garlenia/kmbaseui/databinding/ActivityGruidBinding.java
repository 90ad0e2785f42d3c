/*
 * Declares the two views of the activity_gruid layout that callers reach directly, a TextView and
 * a ViewPager, both fixed once by the constructor.
 */
package com.garlenia.kmbaseui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityGruidBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvJump;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * Subclasses pass in the views already located in the inflated layout.
   */
  protected ActivityGruidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvJump, ViewPager vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvJump = tvJump;
    this.vpGuide = vpGuide;
  }
}
