/*
 * Abstract base of the Home tab's data binding. It holds typed references to the tab's views and
 * the bound HomeViewModel. A subclass supplies the inflated views through the protected
 * constructor, and the fields are final, so each reference is fixed once that constructor runs.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garlenia.concentration.viewModel.HomeViewModel;
import com.garlenia.kmbaselib.widget.StatusBarHeightView;

/**
 * Base binding for the Home tab. It keeps the views the Impl binds and the advisor texts the
 * fragment writes (tvTeacherTitle from tvHomeAddKefuNull, tvTeacherName from tvHomeAddKefu); the
 * remaining constructor views are accepted but dropped.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * The six evaluation entry images come first, in the same order as the constructor's first six
   * view parameters.
   */
  @NonNull
  public final AppCompatImageView connersLayout;

  @NonNull
  public final AppCompatImageView childAttentionLayout;

  @NonNull
  public final AppCompatImageView parentAttentionLayout;

  @NonNull
  public final AppCompatImageView snapLayout;

  @NonNull
  public final AppCompatImageView studyHabitLayout;

  @NonNull
  public final AppCompatImageView homeworkLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvKefuQuan;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvTeacherTitle;

  @NonNull
  public final AppCompatTextView tvStudyArch;

  @NonNull
  public final AppCompatTextView tvSubjectArch;

  @NonNull
  public final TextView tvTitleKefu;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Parameter order must match the casts in the implementing constructor, or views are stored
   * under the wrong fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView connersLayout, AppCompatImageView childAttentionLayout,
      AppCompatImageView parentAttentionLayout, AppCompatImageView snapLayout,
      AppCompatImageView studyHabitLayout, AppCompatImageView homeworkLayout,
      LinearLayout llEvalAll, LinearLayout llTab, StatusBarHeightView mStatusBarHeightView,
      RecyclerView recyclerView, TextView tvKefuQuan, TextView tvRecord,
      AppCompatTextView tvHomeAddKefu, AppCompatTextView tvHomeAddKefuNull,
      AppCompatTextView tvStudyArch, AppCompatTextView tvSubjectArch, TextView tvTitleKefu) {
    // ViewDataBinding records the binding component, root view and number of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.connersLayout = connersLayout;
    this.childAttentionLayout = childAttentionLayout;
    this.parentAttentionLayout = parentAttentionLayout;
    this.snapLayout = snapLayout;
    this.studyHabitLayout = studyHabitLayout;
    this.homeworkLayout = homeworkLayout;
    this.recyclerView = recyclerView;
    this.tvKefuQuan = tvKefuQuan;
    this.tvRecord = tvRecord;
    // Names cross here: tvHomeAddKefu goes into tvTeacherName, and the next line puts
    // tvHomeAddKefuNull into tvTeacherTitle. Swapping the two lines would swap the texts the
    // fragment writes on screen.
    this.tvTeacherName = tvHomeAddKefu;
    this.tvTeacherTitle = tvHomeAddKefuNull;
    this.tvStudyArch = tvStudyArch;
    this.tvSubjectArch = tvSubjectArch;
    // The last parameter maps one-to-one; the three layout views between the images and
    // recyclerView are not stored.
    this.tvTitleKefu = tvTitleKefu;
  }
}
