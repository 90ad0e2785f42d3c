/*
 * Binds an evaluation record screen to its view model. The view model's items and itemBinding feed
 * a RecyclerView adapter, its blackClick command is set on the content layout, and the layout
 * manager from LayoutManagerProvider is set on the list. Setters and the list listener set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots those bits and re-applies only
 * the outputs whose inputs changed.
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
import com.garlenia.concentration.viewModel.EvaluationRecordViewModel;

public class AcitivityEvaluationRecordBindingImpl extends AcitivityEvaluationRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mStatusBarHeightView, 3);
    sViewsWithIds.put(R.id.rl_parent, 4);
    sViewsWithIds.put(R.id.tv_c1, 5);
    sViewsWithIds.put(R.id.iv_black, 6);
    sViewsWithIds.put(R.id.rlrig, 7);
    sViewsWithIds.put(R.id.iv_black2, 8);
    sViewsWithIds.put(R.id.tv_c, 9);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public AcitivityEvaluationRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private AcitivityEvaluationRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves observable slot 0 for the item list. Slots 0 to 2 are the root,
    // contentLayout and recyclerView, and slots 3 to 9 are the id-only views in sViewsWithIds,
    // hence 10 array slots.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        );
    this.contentLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Runs last, so the first bind pass finds every view field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x4 falls inside every mask in executeBindings, and it
        // alone sets the layout manager, so that step happens only on a full pass such as the
        // constructor's.
        mDirtyFlags = 0x4L;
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
    // Any other id returns false. A matching id with a value of another type throws
    // ClassCastException at the cast.
    if (BR.mEvaluationRecordViewModel == variableId) {
      setViewModel((EvaluationRecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable EvaluationRecordViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mEvaluationRecordViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the item list; a true return makes the base binding schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onListChanged((androidx.databinding.ObservableArrayList<item.RecordItemViewModel>) object, fieldId);
    }
    return false;
  }
  private boolean onListChanged(androidx.databinding.ObservableArrayList<item.RecordItemViewModel> ViewModelItems, int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId == BR._all) {
      synchronized(this) {
              // Bit 0x1 resets the adapter without touching the click command or the layout
              // manager.
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the flags under one lock means a change that arrives mid-pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garlenia.concentration.viewModel.EvaluationRecordViewModel viewModel = mViewModel;
    me.tatarka.bindingcollectionadapter2.ItemBinding<item.RecordItemViewModel> ViewModelItemBinding = null;
    androidx.databinding.ObservableArrayList<item.RecordItemViewModel> ViewModelItems = null;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> ViewModelBlackClick = null;

    // Trace: a list change alone gives flags 0x1. 0x1 & 0x7 is nonzero, so items are re-read, but
    // 0x1 & 0x6 is zero, so blackClick is neither read nor applied.
    if ((dirtyFlags & 0x7L) != 0) {
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.items
          ViewModelItems = viewModel.getItems();
          // read viewModel.itemBinding
          ViewModelItemBinding = viewModel.getItemBinding();
        }
        // Moves the listener to the current list, or drops it when the list is null, as happens
        // after the view model is set to null.
        updateRegistration(0, ViewModelItems);
      }
      if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.blackClick
          ViewModelBlackClick = viewModel.getBlackClick();
        }
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      viewadapter.ViewBindingAdapter.onClickCommand(this.contentLayout, ViewModelBlackClick, false);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      com.garlenia.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.recyclerView, layoutmanager.LayoutManagerProvider.lineManager());
    }
    if ((dirtyFlags & 0x7L) != 0) {
      me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ViewModelItemBinding, ViewModelItems, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
