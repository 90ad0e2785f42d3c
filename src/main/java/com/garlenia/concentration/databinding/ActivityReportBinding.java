package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.ReportViewModel;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;

/**
 * Keeps only backLayout. The other views passed to the constructor get no field, and mViewModel is
 * the bindable variable for subclasses.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backLayout;

  @Bindable
  protected ReportViewModel mViewModel;

  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView ivAlbumSpace, StatusBarHeightView mStatusBarHeightView,
      AppCompatImageView tvChronologicalDesc, TextView tvChronologicalDesc2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = rootLayout;
  }
}
