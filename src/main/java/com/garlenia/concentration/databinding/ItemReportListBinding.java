/*
 * Declares the row binding for a report list item. It holds the title text view and the
 * ReportItemViewModel set on it, while ItemReportListBindingImpl does the view lookup and fills
 * the row.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import item.ReportItemViewModel;

public abstract class ItemReportListBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView tvReportTitle;

  @Bindable
  protected ReportItemViewModel mViewModel;

  protected ItemReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvReportTitle, View viewPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReportTitle = tvReportTitle;
  }
}
