/*
 * Declares the base binding for an order row, holding three public AppCompatTextView fields and a
 * bindable OrderItemViewModel. OrderItemViewModel is also the element type of the list that
 * FragmentOrderBindingImpl passes to its recycler adapter.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOrderLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView thirdText;
  @Bindable
  protected item.OrderItemViewModel mViewModel;

  protected ItemOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.appcompat.widget.AppCompatTextView firstText, androidx.appcompat.widget.AppCompatTextView secondText
      , androidx.appcompat.widget.AppCompatTextView thirdText, View view) {
    // super gets the root and the observed-field count first; the three text views are stored
    // afterwards and stay fixed, since the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
