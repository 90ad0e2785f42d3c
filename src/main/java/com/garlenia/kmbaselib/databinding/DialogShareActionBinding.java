/*
 * Wraps an already inflated RelativeLayout as a view binding; bind is the only way to create one,
 * and getRoot returns that same view.
 */
package com.garlenia.kmbaselib.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogShareActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogShareActionBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareActionBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with ClassCastException.
    return new DialogShareActionBinding((RelativeLayout) rootView);
  }
}
