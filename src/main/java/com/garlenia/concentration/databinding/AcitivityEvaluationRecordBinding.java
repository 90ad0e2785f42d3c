/*
 * Declares the abstract data binding for an evaluation record screen. A subclass maps the layout's
 * views and passes them in. This base exposes the content layout and the list, and holds the view
 * model that the subclass reads when it rebinds.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.concentration.viewModel.EvaluationRecordViewModel;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;

public abstract class AcitivityEvaluationRecordBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected EvaluationRecordViewModel mViewModel;

  /**
   * Views arrive by position from the subclass's binding array. Only contentLayout and
   * recyclerView are stored, so changing the parameter order would store the wrong views.
   */
  protected AcitivityEvaluationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentLayout, ImageView ivBlack, ImageView ivBlack2,
      StatusBarHeightView mStatusBarHeightView, RelativeLayout rlParent, RelativeLayout rlrig,
      RecyclerView recyclerView, TextView tvC, TextView tvC1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }
}
