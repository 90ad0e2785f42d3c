/*
 * Fills a report record card from an EvalRecordItemViewModel: a name in the title, an amount from
 * dst, a selected flag that decides which side views are visible, and a click command on the
 * title. Three LiveData values are observed in slots 0 to 2. Their changes, setViewModel and
 * invalidateAll set bits in mDirtyFlags, and executeBindings takes the mask and updates only the
 * views in the affected groups. The click command comes from a plain getter, so it is refreshed
 * only when the view model is replaced or everything is invalidated.
 */
package com.garlenia.concentration.databinding;

import com.garlenia.concentration.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.kmbaselib.base.binding.commend.BindingCommand;

import item.EvalRecordItemViewModel;

import viewadapter.ViewBindingAdapter;

public class ItemReportZzlBindingImpl extends ItemReportZzlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There are no id-only views, so all seven slots of the bindings array come from tagged views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.cardview.widget.CardView cardRoot;

  @NonNull
  private final android.widget.TextView tvTime;

  @NonNull
  private final android.widget.TextView tvStatus;

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView tvAmount;

  /**
   * The bits are 0x1 name, 0x2 selected, 0x4 dst, 0x8 view model replaced and 0x10 full refresh.
   * The all-ones start keeps hasPendingBindings true until the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemReportZzlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemReportZzlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three LiveData slots, one for each case in onFieldChange.
    super(bindingComponent, root, 3, (ImageView) bindings[1], (ImageView) bindings[3],
        (TextView) bindings[6]);
    this.ivLeft.setTag(null);
    this.ivRight.setTag(null);
    this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.tvTime = (android.widget.TextView) bindings[2];
    this.tvTime.setTag(null);
    this.tvStatus = (android.widget.TextView) bindings[4];
    this.tvStatus.setTag(null);
    this.tvAmount = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.tvAmount.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is in every mask executeBindings tests (0x19, 0x18, 0x1a, 0x1c), so each view is
      // written.
      mDirtyFlags = 0x10L;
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
    if (BR.mItemRecordZZL == variableId) {
      setViewModel((EvalRecordItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable EvalRecordItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 appears in all four group masks, so a new view model re-reads every value and
      // re-registers all three observers.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.mItemRecordZZL);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The cases follow the slot numbers passed to updateLiveDataRegistration: 0 is name, 1 is
    // selected and 2 is dst.
    switch (localFieldId) {
      case 0 :
        return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onSelectedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelDst((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> P, int fieldId) {
    // Only BR._all counts as a change. Returning true lets the framework schedule a rebind for
    // that bit.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSelectedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> P, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDst(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDst, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The mask is taken and cleared under the lock, so a change arriving mid-bind sets new bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDst = null;
    java.lang.String viewModelNameGet = null;
    boolean viewModelSelectedGet = false;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSelected = null;
    BindingCommand viewModelExEeportOnClickCommand = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
    java.lang.Boolean viewModelSelectedB = null;
    java.lang.String viewModelDstGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedB = false;
    item.EvalRecordItemViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x1fL) != 0) {


      // Example: a selected change alone gives 0x2. That value matches only 0x1a, so only the
      // selected value is read and only the four visibility calls run.
      if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
              viewModelName = viewModel.getName();
            }
            updateLiveDataRegistration(0, viewModelName);


            if (viewModelName != null) {
              viewModelNameGet = viewModelName.getValue();
            }
      }
      // This group has no LiveData bit, so the command is re-read only for 0x8 or 0x10.
      if ((dirtyFlags & 0x18L) != 0) {

              if (viewModel != null) {
                viewModelExEeportOnClickCommand = viewModel.getExEeportOnClickCommand();
              }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModel != null) {
              viewModelSelected = viewModel.getSelected();
            }
            updateLiveDataRegistration(1, viewModelSelected);


            if (viewModelSelected != null) {
              viewModelSelectedB = viewModelSelected.getValue();
            }


            // A null LiveData or value becomes false, and the next line takes its inverse. For
            // example, a null selected passes false for ivRight and tvStatus and true for ivLeft
            // and tvTime.
            androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedB = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedB);
            viewModelSelectedGet = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedB);
      }
      if ((dirtyFlags & 0x1cL) != 0) {

            if (viewModel != null) {
              viewModelDst = viewModel.getDst();
            }
            // Registering against the current dst LiveData keeps later amount changes arriving
            // through case 2.
            updateLiveDataRegistration(2, viewModelDst);


            if (viewModelDst != null) {
              viewModelDstGet = viewModelDst.getValue();
            }
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // left side views show when not selected, right side views when selected
      ViewBindingAdapter.setVisible(this.ivLeft, viewModelSelectedGet);
      ViewBindingAdapter.setVisible(this.ivRight, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedB);
      ViewBindingAdapter.setVisible(this.tvTime, viewModelSelectedGet);
      ViewBindingAdapter.setVisible(this.tvStatus, androidxDatabindingViewDataBindingSafeUnboxViewModelSelectedB);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // tvAmount shows the dst value, and tvTitle below shows name.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelDstGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelNameGet);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The command is attached to the title view, not to the card root.
      ViewBindingAdapter.onClickCommand(this.tvTitle, viewModelExEeportOnClickCommand, false);
    }
  }
}
