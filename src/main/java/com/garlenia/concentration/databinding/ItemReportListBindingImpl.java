/*
 * Fills a report list row from a ReportItemViewModel: title and subtitle text, plus a click
 * command on the whole row. The three values come from plain getters rather than LiveData, so
 * nothing is observed. The row changes only when setViewModel or invalidateAll marks it dirty, and
 * executeBindings then reads and writes all three together.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand;

import item.ReportItemViewModel;

import viewadapter.ViewBindingAdapter;

public class ItemReportListBindingImpl extends ItemReportListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // viewPoint has no binding expression, so it is found by id and stored in slot 3 of the
    // four-slot bindings array.
    sViewsWithIds.put(R.id.viewPoint, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView tvSubtitle;

  /**
   * The bits are 0x1 view model replaced and 0x2 full refresh. The starting all-ones value keeps
   * hasPendingBindings true until the constructor narrows it.
   */
  private long mDirtyFlags = -1L;

  public ItemReportListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemReportListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero LiveData slots, which matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (View) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvSubtitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.tvSubtitle.setTag(null);
    this.tvReportTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.mReportItemVM == variableId) {
      setViewModel((ReportItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ReportItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mReportItemVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelItemTitle = null;
    item.ReportItemViewModel viewModel = mViewModel;
    BindingCommand<Boolean> viewModelItemOnClickCommand = null;
    java.lang.String viewModelItemSubTitle = null;

    // Both bits lead to the same work, so either one re-reads all three getters. For example, 0x2
    // from invalidateAll and 0x1 from setViewModel give the same result.
    if ((dirtyFlags & 0x3L) != 0) {



          viewModel = mViewModel;

      // With a null view model the title, subtitle and command stay null and are still written to
      // the views and the row below.
      if (viewModel != null) {
        viewModelItemTitle = viewModel.getItemTitle();
        viewModelItemOnClickCommand = viewModel.getItemOnClickCommand();
        viewModelItemSubTitle = viewModel.getItemSubTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The click command is attached to the root layout, so a tap anywhere on the row reaches it.
      ViewBindingAdapter.onClickCommand(this.rootLayout, viewModelItemOnClickCommand, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelItemSubTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReportTitle, viewModelItemTitle);
    }
  }
}
