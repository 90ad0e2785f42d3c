/*
 * View binding that exposes a ScaleLayout as its typed root, returned unchanged by getRoot.
 */
package com.garlenia.kmbaselib.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garlenia.kmbaselib.widget.ScaleLayout;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private ScaleLayout rootView;

  @Override
  @NonNull
  public ScaleLayout getRoot() {
    return rootView;
  }
}
