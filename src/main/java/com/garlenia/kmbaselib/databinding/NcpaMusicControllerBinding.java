/*
 * View binding that exposes a ConstraintLayout as its typed root, which getRoot returns without
 * any conversion.
 */
package com.garlenia.kmbaselib.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NcpaMusicControllerBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
