/*
 * Binds the attention record screen's three clickable views to click commands taken from its view
 * model. No observables are watched, so a rebind happens only when the view model is set (bit 0x1)
 * or everything is invalidated (bit 0x2). Either bit makes executeBindings re-read all three
 * commands and apply them together.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;
import com.garlenia.concentration.viewModel.AttentionRecordViewModel;

public class ActivityAttentionRecordBindingImpl extends ActivityAttentionRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mStatusBarHeightView, 4);
    sViewsWithIds.put(R.id.rl_parent, 5);
    sViewsWithIds.put(R.id.tv_c1, 6);
    sViewsWithIds.put(R.id.iv_black, 7);
    sViewsWithIds.put(R.id.rlrig, 8);
    sViewsWithIds.put(R.id.iv_black2, 9);
    sViewsWithIds.put(R.id.tv_c, 10);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityAttentionRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityAttentionRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable slots. Slot 1 is blackView, slot 2 is secondIcon and
    // slot 3 is firstIcon, while slots 4 to 10 hold id-only views, hence the 11-slot array.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        );
    this.blackView.setTag(null);
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone lies within the 0x3 mask, so the constructor's first pass applies all
        // three commands.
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
    if (BR.mAttentionRecordViewModel == variableId) {
      setViewModel((AttentionRecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AttentionRecordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mAttentionRecordViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so field changes never schedule a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot is cleared under the lock, so a setViewModel call during a pass sets a fresh
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garlenia.concentration.viewModel.AttentionRecordViewModel viewModel = mViewModel;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> ViewModelChildCommand = null;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> ViewModelParentCommand = null;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> ViewModelBlackClick = null;

    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        // With a null view model, all three commands stay null and null is passed to each click
        // adapter.
        if (viewModel != null) {
          // read viewModel.childCommand
          ViewModelChildCommand = viewModel.getChildCommand();
          // read viewModel.parentCommand
          ViewModelParentCommand = viewModel.getParentCommand();
          // read viewModel.blackClick
          ViewModelBlackClick = viewModel.getBlackClick();
        }
      }
    }
    // Trace: setViewModel leaves flags 0x1. 0x1 & 0x3 is nonzero, so all three views get their
    // commands again even if only one changed.
    if ((dirtyFlags & 0x3L) != 0) {
      viewadapter.ViewBindingAdapter.onClickCommand(this.blackView, ViewModelBlackClick, false);
      viewadapter.ViewBindingAdapter.onClickCommand(this.firstIcon, ViewModelChildCommand, false);
      viewadapter.ViewBindingAdapter.onClickCommand(this.secondIcon, ViewModelParentCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
