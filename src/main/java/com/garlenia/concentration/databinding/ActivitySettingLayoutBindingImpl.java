/*
 * Binds the settings screen layout to a SettingVM. The view model exposes six MutableLiveData
 * strings (eduLive, avatarLive, nicknameLive, sexLive, ageLive, childNameLive) and a set of click
 * commands. setViewModel, LiveData updates and invalidateAll each set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, then re-registers and reads only
 * the LiveData whose bit is set. It then writes the texts, loads the avatar and attaches the click
 * commands. Bits 0x1 to 0x20 belong to the six LiveData in that order, 0x40 to the view model and
 * 0x80 to a full pass.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand;

import imageadapter.ImageBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class ActivitySettingLayoutBindingImpl extends ActivitySettingLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_parent, 14);
        sViewsWithIds.put(R.id.tv_c1, 15);
        sViewsWithIds.put(R.id.iv_black, 16);
        sViewsWithIds.put(R.id.rlrig, 17);
        sViewsWithIds.put(R.id.iv_black2, 18);
        sViewsWithIds.put(R.id.tv_c, 19);
        sViewsWithIds.put(R.id.jt1, 20);
        sViewsWithIds.put(R.id.jt2, 21);
        sViewsWithIds.put(R.id.jt3, 22);
        sViewsWithIds.put(R.id.jt6, 23);
        sViewsWithIds.put(R.id.jt4, 24);
        sViewsWithIds.put(R.id.jt5, 25);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    public ActivitySettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of locally observed fields: the six LiveData registered as local
        // field ids 0 to 5 in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.backLayout.setTag(null);
        // Slots 0, 3, 5, 7, 9, 11 and 13 are not passed to the superclass constructor, so this
        // class keeps them in its own fields.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sivAvatar.setTag(null);
        this.tvAge.setTag(null);
        this.tvEdu.setTag(null);
        this.tvName.setTag(null);
        this.tvNickname.setTag(null);
        this.tvSex.setTag(null);
        setRootTag(root);
        // Marks every binding pending so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, yet every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xc0, 0xd0, 0xe0, 0xff) includes 0x80, so all branches run.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the SettingVM variable id is accepted; any other id returns false and changes
        // nothing.
        if (BR.mSettingVM == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.SettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.SettingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is also in every mask. A new view model therefore re-fetches all six
            // LiveData, moves their observers and rebinds every command.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mSettingVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateLiveDataRegistration: 0 eduLive, 1
        // avatarLive, 2 nicknameLive, 3 sexLive, 4 ageLive, 5 childNameLive. An unknown id returns
        // false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onEduChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onAvatarChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onNicknameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onSexChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onAgeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChildNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onEduChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEduLive, int fieldId) {
        // Setting only 0x1 limits the next pass. Since 0x1 & 0xc1 is non-zero, eduLive is reread
        // and tvEdu is set. Since 0x1 & 0xc0 is zero, commands and the other texts stay as they
        // are. Returning true has the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvatarChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAvatarLive, int fieldId) {
        // Bit 0x2 reruns just the avatarLive read and the loadImage call on sivAvatar.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onNicknameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNicknameLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reruns just the nicknameLive read and the tvNickname text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSexChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSexLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 reruns just the sexLive read and the tvSex text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onAgeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAgeLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 reruns just the ageLive read and the tvAge text, through the 0xd0
                    // mask.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChildNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChildNameLive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 reruns just the childNameLive read and the tvName text, through the
                    // 0xe0 mask.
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
            // Copying and clearing under the lock keeps bits set during this pass for the next one
            // instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.concentration.viewModel.SettingVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEduLive = null;
        java.lang.String viewModelEduLiveGetValue = null;
        BindingCommand<Boolean> viewModelAgeCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAvatarLive = null;
        BindingCommand<Boolean> viewModelHeadImgCommand = null;
        java.lang.String viewModelNicknameLiveGetValue = null;
        BindingCommand<Boolean> viewModelNickNameCommand = null;
        java.lang.String viewModelChildNameLiveGetValue = null;
        BindingCommand<Boolean> viewModelSexCommand = null;
        java.lang.String viewModelAvatarLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelChildNameLive = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAgeLive = null;
        BindingCommand<Boolean> viewModelEduCommand = null;
        java.lang.String viewModelSexLiveGetValue = null;
        java.lang.String viewModelAgeLiveGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSexLive = null;
        BindingCommand<Boolean> viewModelBlackClick = null;
        BindingCommand<Boolean> viewModelNameCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNicknameLive = null;
        BindingCommand<Boolean> viewModelDialogCommand = null;

        // 0xff covers all eight flags, so this block runs on any pending change.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each LiveData block below follows the same steps: fetch the LiveData from the view
            // model, move observation onto it, then read its current value. With no view model,
            // the LiveData and its value stay null.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.eduLive
                    viewModelEduLive = viewModel.getEduLive();
                }
                // Registering under local id 0 replaces the observer on any earlier eduLive, so
                // onEduChanged follows the current one.
                updateLiveDataRegistration(0, viewModelEduLive);

                if (viewModelEduLive != null) {
                    // read viewModel.eduLive.getValue()
                    viewModelEduLiveGetValue = viewModelEduLive.getValue();
                }
            }
            // The avatar value is read only under 0xc2, the same mask that later gates loadImage.
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarLive
                    viewModelAvatarLive = viewModel.getAvatarLive();
                }
                updateLiveDataRegistration(1, viewModelAvatarLive);

                if (viewModelAvatarLive != null) {
                    // read viewModel.avatarLive.getValue()
                    viewModelAvatarLiveGetValue = viewModelAvatarLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nicknameLive
                    viewModelNicknameLive = viewModel.getNicknameLive();
                }
                updateLiveDataRegistration(2, viewModelNicknameLive);

                if (viewModelNicknameLive != null) {
                    // read viewModel.nicknameLive.getValue()
                    viewModelNicknameLiveGetValue = viewModelNicknameLive.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sexLive
                    viewModelSexLive = viewModel.getSexLive();
                }
                updateLiveDataRegistration(3, viewModelSexLive);

                if (viewModelSexLive != null) {
                    // read viewModel.sexLive.getValue()
                    viewModelSexLiveGetValue = viewModelSexLive.getValue();
                }
            }
            // The commands are plain getters with no observation. They are read only when the view
            // model changes or on a full pass (mask 0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ageCommand
                    viewModelAgeCommand = viewModel.getAgeCommand();
                    // read viewModel.dialogCommand
                    viewModelDialogCommand = viewModel.getDialogCommand();
                    // read viewModel.headImgCommand
                    viewModelHeadImgCommand = viewModel.getHeadImgCommand();
                    // read viewModel.nameCommand
                    viewModelNameCommand = viewModel.getNameCommand();
                    // read viewModel.blackClick
                    viewModelBlackClick = viewModel.getBlackClick();
                    // read viewModel.sexCommand
                    viewModelSexCommand = viewModel.getSexCommand();
                    // read viewModel.eduCommand
                    viewModelEduCommand = viewModel.getEduCommand();
                    // read viewModel.nickNameCommand
                    viewModelNickNameCommand = viewModel.getNickNameCommand();
                }
            }
            // The mask 0xd0 is 0x10 for ageLive plus the 0xc0 bits for the view model and full
            // pass.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ageLive
                    viewModelAgeLive = viewModel.getAgeLive();
                }
                updateLiveDataRegistration(4, viewModelAgeLive);

                if (viewModelAgeLive != null) {
                    // read viewModel.ageLive.getValue()
                    viewModelAgeLiveGetValue = viewModelAgeLive.getValue();
                }
            }
            // The mask 0xe0 is 0x20 for childNameLive plus the same 0xc0 bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.childNameLive
                    viewModelChildNameLive = viewModel.getChildNameLive();
                }
                updateLiveDataRegistration(5, viewModelChildNameLive);

                if (viewModelChildNameLive != null) {
                    // read viewModel.childNameLive.getValue()
                    viewModelChildNameLiveGetValue = viewModelChildNameLive.getValue();
                }
            }
        }
        // This block runs only on a new view model or a full pass, so LiveData updates never
        // reattach click handlers. With a null view model, every command passed here is null.
        if ((dirtyFlags & 0xc0L) != 0) {
            ViewBindingAdapter.onClickCommand(this.backLayout, viewModelBlackClick, false);
            ViewBindingAdapter.onClickCommand(this.mboundView11, viewModelEduCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView13, viewModelDialogCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView3, viewModelNickNameCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView5, viewModelSexCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView7, viewModelAgeCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView9, viewModelNameCommand, false);
            ViewBindingAdapter.onClickCommand(this.sivAvatar, viewModelHeadImgCommand, false);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Loads the avatarLive value into sivAvatar whenever avatarLive's bit, the view model
            // bit or the full-pass bit is set.
            ImageBindingAdapter.loadImage(this.sivAvatar, viewModelAvatarLiveGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Each text setter uses the same mask as the block that read its value, so a view is
            // written only when its value was reread in this pass. tvName takes childNameLive.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, viewModelAgeLiveGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEdu, viewModelEduLiveGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelChildNameLiveGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelNicknameLiveGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, viewModelSexLiveGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eduLive
        flag 1 (0x2L): viewModel.avatarLive
        flag 2 (0x4L): viewModel.nicknameLive
        flag 3 (0x8L): viewModel.sexLive
        flag 4 (0x10L): viewModel.ageLive
        flag 5 (0x20L): viewModel.childNameLive
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
