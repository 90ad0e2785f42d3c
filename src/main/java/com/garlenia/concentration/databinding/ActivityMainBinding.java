/*
 * Holds the root RelativeLayout and the bottom navigation view of the main screen layout for a
 * subclass that supplies them.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Stores both views as given and passes the local field count to the base class unchanged.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.navView = navView;
  }
}
