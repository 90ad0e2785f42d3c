/*
 * Wraps an already inflated FrameLayout as a view binding, so callers get the typed root back
 * through getRoot.
 */
package com.garlenia.kmbaselib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContainerBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the given view is not a FrameLayout.
    return new ActivityContainerBinding((FrameLayout) rootView);
  }
}
