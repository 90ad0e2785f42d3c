/*
 * Declares the abstract data binding for the evaluation record detail screen, whose list sits
 * inside a SmartRefreshLayout. A subclass supplies the mapped views and reads the bindable view
 * model when it rebinds.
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

import com.garlenia.concentration.viewModel.EvaluationRecordDecViewModel;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the evaluation record detail screen. Only backLayout, refreshLayout and
 * recyclerView are stored as fields; the remaining constructor views are accepted but dropped.
 */
public abstract class ActivityEvalRecordDecBinding extends ViewDataBinding {
  /**
   * Filled from the constructor parameter named rootLayout. Because views are matched by position,
   * the layout passed first among the views lands here.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set by a subclass; being protected, it is reached by callers only through that subclass.
   */
  @Bindable
  protected EvaluationRecordDecViewModel mViewModel;

  protected ActivityEvalRecordDecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView ivBlack, ImageView ivBlack2,
      SmartRefreshLayout refreshLayout, StatusBarHeightView mStatusBarHeightView,
      RelativeLayout rlParent, RelativeLayout rlrig, RecyclerView recyclerView, TextView tvC,
      TextView tvC1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
