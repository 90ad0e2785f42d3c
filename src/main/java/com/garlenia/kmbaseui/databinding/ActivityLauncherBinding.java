/*
 * Base binding for the activity_launcher layout; it exposes no views of its own beyond the root
 * held by ViewDataBinding.
 */
package com.garlenia.kmbaseui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
  protected ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
