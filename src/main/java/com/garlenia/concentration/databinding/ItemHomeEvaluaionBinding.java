/*
 * Declares the base binding for a home entry row. It exposes imageView and titleText, which
 * ItemHomeEvaluaionBindingImpl fills from the bindable HomeEntryItemViewModel kept in mViewModel.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeEvaluaionBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
  /**
   * setViewModel stores this field, and executeBindings reads it once at the start of each pass.
   */
  @Bindable
  protected item.HomeEntryItemViewModel mViewModel;

  protected ItemHomeEvaluaionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
  }
}
