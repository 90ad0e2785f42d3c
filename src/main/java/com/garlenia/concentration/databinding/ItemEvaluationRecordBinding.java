/*
 * Declares the base binding for an evaluation record row, exposing imageView and the bindable
 * mViewModel that ItemEvaluationRecordBindingImpl reads.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEvaluationRecordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
  /**
   * executeBindings reads this field once per pass; setViewModel sets it.
   */
  @Bindable
  protected item.RecordItemViewModel mViewModel;

  protected ItemEvaluationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView imageView, android.widget.ImageView img2, android.widget.LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
