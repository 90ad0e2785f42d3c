/*
 * Binds an edit-name screen to an EditNameVM. Two LiveData strings, name and initialName, fill the
 * edit field and a text view. Three commands handle a click on the outer layout, text changes in
 * the edit field and a click on a second text view. mDirtyFlags bits mark what changed: 0x1 name,
 * 0x2 initialName, 0x4 view model set, 0x8 full invalidation. executeBindings combines these bits
 * into masks, so each output is recomputed only when one of its inputs changed.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;
import com.garlenia.concentration.viewModel.EditNameVM;

public class ActivityEditNameBindingImpl extends ActivityEditNameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_c1, 5);
    sViewsWithIds.put(R.id.iv_black, 6);
    sViewsWithIds.put(R.id.rlrig, 7);
    sViewsWithIds.put(R.id.iv_black2, 8);
    sViewsWithIds.put(R.id.tv_c, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;

  public ActivityEditNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityEditNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 gives observable slot 0 to name and slot 1 to initialName. Array slot 0
    // is the root LinearLayout, 1 is rootLayout, 2 and 4 are the unnamed text views, 3 is
    // nameEdit, and 5 to 9 are id-only views.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout.setTag(null);
    this.nameEdit.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside the 0xd, 0xc and 0xe masks, so the first pass reads and applies every
        // value.
        mDirtyFlags = 0x8L;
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
    if (BR.mEditNameVM == variableId) {
      setViewModel((EditNameVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable EditNameVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.mEditNameVM);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 holds the name LiveData registered in executeBindings. Slot 1 holds initialName and
    // is routed to onHintChanged.
    switch (localFieldId) {
      case 0 :
        return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
    // field id 0 stands for a change of the whole observable
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }
  private boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInitialName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelShowDialogCommand = null;
    java.lang.String viewModelNameGetValue = null;
    java.lang.String viewModelInitialNameGetValue = null;
    com.garlenia.concentration.viewModel.EditNameVM viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInitialName = null;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> viewModelSubmitCommand = null;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelBlackClick = null;

    if ((dirtyFlags & 0xfL) != 0) {
      // 0xd combines name (0x1), view model (0x4) and full pass (0x8). A change to initialName
      // alone (0x2) skips this read, since 0x2 & 0xd is 0.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.getName();
        }
        // Registers the current name LiveData in slot 0, or drops the listener when it is null, so
        // a new view model's LiveData replaces the old one.
        updateLiveDataRegistration(0, viewModelName);


        // A null LiveData leaves the text value null.
        if (viewModelName != null) {
          // read viewModel.name.getValue()
          viewModelNameGetValue = viewModelName.getValue();
        }
      }
      // Commands depend only on the view model, so LiveData emissions (0x1 or 0x2) never rebind
      // the click and text-change handlers.
      if ((dirtyFlags & 0xcL) != 0) {

        if (viewModel != null) {
          // read viewModel.showDialogCommand
          viewModelShowDialogCommand = viewModel.getShowDialogCommand();
          // read viewModel.blackClick
          viewModelBlackClick = viewModel.getBlackClick();
          // read viewModel.submitCommand
          viewModelSubmitCommand = viewModel.getSubmitCommand();
        }
      }
      // Trace: initialName emits and flags become 0x2. 0x2 & 0xe is 2, so only this block and the
      // mboundView2 text update run.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.initialName
          viewModelInitialName = viewModel.getInitialName();
        }
        updateLiveDataRegistration(1, viewModelInitialName);


        if (viewModelInitialName != null) {
          // read viewModel.initialName.getValue()
          viewModelInitialNameGetValue = viewModelInitialName.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      viewadapter.ViewBindingAdapter.onClickCommand(this.rootLayout, viewModelBlackClick, false);
      // Text typed into nameEdit is reported through submitCommand, while name flows back into the
      // same field below. The androidx setText adapter returns early when the text is unchanged.
      textadapter.TextBindingAdapter.textChangeCommand(this.nameEdit, viewModelSubmitCommand);
      viewadapter.ViewBindingAdapter.onClickCommand(this.mboundView4, viewModelShowDialogCommand, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGetValue);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelInitialNameGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
