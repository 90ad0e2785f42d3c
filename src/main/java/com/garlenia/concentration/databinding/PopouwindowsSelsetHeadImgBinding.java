/*
 * Exposes the root RelativeLayout of the head image popup through the ViewBinding interface, by
 * returning the rootView field from getRoot.
 */
package com.garlenia.concentration.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopouwindowsSelsetHeadImgBinding implements ViewBinding {

  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
