/*
 * Declares the abstract data binding for an edit-name screen. It exposes the outer layout and the
 * name field, and holds the EditNameVM that a subclass reads when it rebinds.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.EditNameVM;

public abstract class ActivityEditNameBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText nameEdit;

  @Bindable
  protected EditNameVM mViewModel;

  /**
   * Views are taken by position. Only rootLayout and nameEdit are stored; the image, layout and
   * text views after them are dropped.
   */
  protected ActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, EditText nameEdit, ImageView ivBlack, ImageView ivBlack2,
      RelativeLayout rlrig, TextView tvC, TextView tvC1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameEdit = nameEdit;
  }
}
