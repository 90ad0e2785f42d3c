/*
 * Declares the binding for a report record card. It exposes the two side images and the title
 * text, and holds the EvalRecordItemViewModel that ItemReportZzlBindingImpl reads to fill the
 * card.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import item.EvalRecordItemViewModel;

public abstract class ItemReportZzlBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected EvalRecordItemViewModel mViewModel;

  protected ItemReportZzlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, ImageView ivRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }
}
