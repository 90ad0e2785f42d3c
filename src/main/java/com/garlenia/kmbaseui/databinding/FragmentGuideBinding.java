/*
 * Declares the single view of the fragment_guide layout that callers use directly, an ImageView
 * set once by the constructor.
 */
package com.garlenia.kmbaseui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  /**
   * Subclasses pass in the ImageView already found in the inflated layout.
   */
  protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
  }
}
