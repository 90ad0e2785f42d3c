/*
 * Binds the phone login layout to a LoginVModel. Six MutableLiveData values (canSendCode,
 * inputEnabled, phone, submitEnabled, code and codeButtonText) drive text, enabled state and
 * visibility, and five BindingCommand objects are attached as text-change and click handlers. Each
 * LiveData has its own dirty bit and local field slot, 0 to 5; setViewModel sets bit 0x40 and
 * invalidateAll sets 0x80. executeBindings takes and clears the bits under the lock, then runs,
 * for each value, a read block and a write block guarded by the same mask, so one LiveData change
 * touches only its own views.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;

import textadapter.TextBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 6 to 11 are views found by id only. Slots 0 to 5 are found through their binding tags,
    // which the constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv, 6);
    sViewsWithIds.put(R.id.ll_phone, 7);
    sViewsWithIds.put(R.id.rlsms, 8);
    sViewsWithIds.put(R.id.ll, 9);
    sViewsWithIds.put(R.id.check_box, 10);
    sViewsWithIds.put(R.id.tv1, 11);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView rootScrollView;

  @NonNull
  private final android.widget.LinearLayout contentLayout;

  public ActivityLoginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the total number of slots, 0 to 11, covering both the tagged views and the id-only
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 6 is one observed local field per LiveData. It matches the case labels in onFieldChange
    // and the first argument of each updateLiveDataRegistration call. sendCodeText is taken from
    // slot 11, the R.id.tv1 entry, so it has no binding tag to clear below.
    super(bindingComponent, root, 6
        , (android.widget.CheckBox) bindings[10]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[5]
        );
    // Tags are cleared only on the slot 0 to 5 views; the views from slots 6 to 11 are left as
    // they are.
    this.codeEdit.setTag(null);
    this.phoneEdit.setTag(null);
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.passwordLoginText.setTag(null);
    this.smsLoginText.setTag(null);
    setRootTag(root);
    // Starts a first pass that writes every view. With no view model, text goes to null, the
    // Booleans to false and the commands to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 alone is enough because every read and write mask in executeBindings includes it.
      mDirtyFlags = 0x80L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.mLoginVModel is accepted. A false result tells the caller that the id names no
    // variable of this binding.
    if (BR.mLoginVModel == variableId) {
      setViewModel((com.garlenia.concentration.viewModel.LoginVModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.garlenia.concentration.viewModel.LoginVModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x40 is in every mask, so a new view model re-reads all six LiveData values and all
      // five commands, and re-registers every observer slot.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.mLoginVModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration. Each cast holds because each
    // slot is only ever registered with that one LiveData type.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCanSendCode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelInputEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelSubmitEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelCodeButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  /**
   * All six handlers follow one pattern. On a whole-object change each ORs in its own bit (here
   * 0x1, then 0x2, 0x4, 0x8, 0x10 and 0x20) and returns true so a rebind is scheduled. Any other
   * field id is ignored.
   */
  private boolean onChangeViewModelCanSendCode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanSendCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelInputEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInputEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCodeButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeButtonText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so bits set while this pass runs schedule another pass
      // rather than being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Locals start as null or false. A skipped read block leaves its default in place, but the
    // matching write block is skipped too because both share a mask.
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanSendCode = null;
    java.lang.String viewModelCodeButtonTextGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInputEnabled = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
    java.lang.String viewModelPhoneGetValue = null;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> viewModelPhoneChangedCommand = null;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.String> viewModelCodeChangedCommand = null;
    boolean viewModelSubmitEnabledGetValue = false;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelCloseCommand = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
    boolean viewModelInputEnabledGetValue = false;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelLoginCommand = null;
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelSmsCommand = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeButtonText = null;
    boolean viewModelCanSendCodeGetValue = false;
    java.lang.String viewModelCodeGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSubmitEnabled = null;
    com.garlenia.concentration.viewModel.LoginVModel viewModel = this.viewModel;

    // 0xff covers all eight bits, so any pending bit enters the read phase.
    if ((dirtyFlags & 0xffL) != 0) {


      // 0xc1 = 0x80 | 0x40 | 0x1, and each later block uses 0xc0 plus its own bit. For example, if
      // only canSendCode changes, the flags are 0x1. Then 0x1 & 0xc1 is nonzero while every other
      // mask gives zero, so only sendCodeText's enabled state is written.
      if ((dirtyFlags & 0xc1L) != 0) {

          if (viewModel != null) {
            // read viewModel.canSendCode
            viewModelCanSendCode = viewModel.getCanSendCode();
          }
          // Points slot 0 at the current LiveData; after a view model swap the old one stops
          // triggering rebinds, and null stops observing altogether.
          updateLiveDataRegistration(0, viewModelCanSendCode);


          // With no LiveData the value stays false, and inside the block safeUnbox also turns a
          // null Boolean into false.
          if (viewModelCanSendCode != null) {
            // read viewModel.canSendCode.getValue()
            viewModelCanSendCodeGetValue = ViewDataBinding.safeUnbox(viewModelCanSendCode.getValue());
          }
      }
      if ((dirtyFlags & 0xc2L) != 0) {

          if (viewModel != null) {
            // read viewModel.inputEnabled
            viewModelInputEnabled = viewModel.getInputEnabled();
          }
          updateLiveDataRegistration(1, viewModelInputEnabled);


          if (viewModelInputEnabled != null) {
            // read viewModel.inputEnabled.getValue()
            viewModelInputEnabledGetValue = ViewDataBinding.safeUnbox(viewModelInputEnabled.getValue());
          }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

          if (viewModel != null) {
            // read viewModel.phone
            viewModelPhone = viewModel.getPhone();
          }
          updateLiveDataRegistration(2, viewModelPhone);


          if (viewModelPhone != null) {
            // read viewModel.phone.getValue()
            viewModelPhoneGetValue = viewModelPhone.getValue();
          }
      }
      // 0xc0 has no LiveData bit: the commands come from plain getters, are never observed, and
      // are re-read only on a new view model or invalidateAll.
      if ((dirtyFlags & 0xc0L) != 0) {

          if (viewModel != null) {
            // read viewModel.phoneChangedCommand
            viewModelPhoneChangedCommand = viewModel.getPhoneChangedCommand();
            // read viewModel.codeChangedCommand
            viewModelCodeChangedCommand = viewModel.getCodeChangedCommand();
            // read viewModel.loginCommand
            viewModelLoginCommand = viewModel.getLoginCommand();
            // read viewModel.closeCommand
            viewModelCloseCommand = viewModel.getCloseCommand();
            // read viewModel.smsCommand
            viewModelSmsCommand = viewModel.getSmsCommand();
          }
      }
      if ((dirtyFlags & 0xc8L) != 0) {

          if (viewModel != null) {
            // read viewModel.submitEnabled
            viewModelSubmitEnabled = viewModel.getSubmitEnabled();
          }
          updateLiveDataRegistration(3, viewModelSubmitEnabled);


          if (viewModelSubmitEnabled != null) {
            // read viewModel.submitEnabled.getValue()
            viewModelSubmitEnabledGetValue = ViewDataBinding.safeUnbox(viewModelSubmitEnabled.getValue());
          }
      }
      if ((dirtyFlags & 0xd0L) != 0) {

          if (viewModel != null) {
            // read viewModel.code
            viewModelCode = viewModel.getCode();
          }
          updateLiveDataRegistration(4, viewModelCode);


          if (viewModelCode != null) {
            // read viewModel.code.getValue()
            viewModelCodeGetValue = viewModelCode.getValue();
          }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

          if (viewModel != null) {
            // read viewModel.codeButtonText
            viewModelCodeButtonText = viewModel.getCodeButtonText();
          }
          updateLiveDataRegistration(5, viewModelCodeButtonText);


          if (viewModelCodeButtonText != null) {
            // read viewModel.codeButtonText.getValue()
            viewModelCodeButtonTextGetValue = viewModelCodeButtonText.getValue();
          }
      }
    }
    // Each write block repeats its read mask. The androidx setText adapter leaves the view alone
    // when the text is unchanged, which keeps an EditText's cursor in place while the user types.
    if ((dirtyFlags & 0xc4L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelPhoneGetValue);
    }
    // Handlers are rebound only on a view model change or invalidateAll. With a null view model
    // all five adapters receive null commands.
    if ((dirtyFlags & 0xc0L) != 0) {

      TextBindingAdapter.textChangeCommand(this.codeEdit, viewModelPhoneChangedCommand);
      TextBindingAdapter.textChangeCommand(this.phoneEdit, viewModelCodeChangedCommand);
      ViewBindingAdapter.onClickCommand(this.contentLayout, viewModelCloseCommand, false);
      ViewBindingAdapter.onClickCommand(this.passwordLoginText, viewModelLoginCommand, false);
      ViewBindingAdapter.onClickCommand(this.sendCodeText, viewModelSmsCommand, false);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelCodeGetValue);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      // contentLayout's visibility follows inputEnabled and gets false when the LiveData or its
      // value is null.
      ViewBindingAdapter.setVisible(this.contentLayout, viewModelInputEnabledGetValue);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      // A plain setEnabled call on sendCodeText, unlike the adapter used for passwordLoginText
      // below.
      this.sendCodeText.setEnabled(viewModelCanSendCodeGetValue);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, viewModelCodeButtonTextGetValue);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      // submitEnabled, defaulting to false when absent, goes to passwordLoginText through the
      // adapter.
      ViewBindingAdapter.setEnable(this.passwordLoginText, viewModelSubmitEnabledGetValue);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.canSendCode
      flag 1 (0x2L): viewModel.inputEnabled
      flag 2 (0x4L): viewModel.phone
      flag 3 (0x8L): viewModel.submitEnabled
      flag 4 (0x10L): viewModel.code
      flag 5 (0x20L): viewModel.codeButtonText
      flag 6 (0x40L): viewModel
      flag 7 (0x80L): invalidateAll
  flag mapping end*/
}
