/*
 * Concrete data binding for the profile screen: it shows a MineViewModel's avatar, nickname and
 * subtitle, toggles the subtitle's visibility, and attaches five click commands. Four LiveData
 * fields are observed in local slots 0–3, each owning one dirty bit, while replacing the view
 * model and full invalidation own two more. executeBindings re-reads and re-registers only the
 * LiveData whose own bit or a view-model bit is set, and it applies only the matching view
 * updates.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;
import com.garlenia.concentration.viewModel.MineViewModel;
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand;

import imageadapter.ImageBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have IDs but no expressions sit in slots 9–18 of the bindings array, so the base
     * class fields for them can still be filled.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mStatusBarHeightView, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.rl1, 11);
        sViewsWithIds.put(R.id.ivMineNotVIP, 12);
        sViewsWithIds.put(R.id.tvMineNotVIPHint, 13);
        sViewsWithIds.put(R.id.ivVIPBG, 14);
        sViewsWithIds.put(R.id.tvVIPDesc, 15);
        sViewsWithIds.put(R.id.tvVIPUpgrade, 16);
        sViewsWithIds.put(R.id.rl2, 17);
        sViewsWithIds.put(R.id.v1, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView2 receives both the nickname text and the auth click command; mboundView3 receives
     * both the subtitle text and a visibility flag.
     */
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 19 slots, indexes 0 through 18, for the views of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots and matches the four cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.view.View) bindings[18]
            );
        this.vipLayout.setTag(null);
        this.notVipLayout.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.orderLayout.setTag(null);
        this.settingsLayout.setTag(null);
        this.aboutLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 subtitle, 0x2 nickname, 0x4 infoVisible, 0x8 avatarUrl, 0x10 view model
     * replaced, 0x20 full invalidation. Setting only 0x20 is enough, because every mask in
     * executeBindings (0x3f, 0x31, 0x32, 0x34, 0x30, 0x38) contains it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Accepts only the mine view model ID; any other ID returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mMineViewModel == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in every field mask, so a new view model causes all four LiveData to be
     * re-read and re-registered and all commands to be reapplied.
     */
    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mMineViewModel);
        super.requestRebind();
    }

    /**
     * Maps each observed slot to its flag setter. The slot numbers must match the first argument
     * of each updateLiveDataRegistration call in executeBindings: 0 subtitle, 1 nickname, 2
     * infoVisible, 3 avatarUrl.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNickname((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelInfoVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAvatarUrl((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit only for BR._all notifications and returns true so the base
     * class schedules a rebind; here, a new infoVisible value sets 0x4.
     */
    private boolean onChangeViewModelInfoVisible(MutableLiveData<Boolean> ViewModelInfoVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(MutableLiveData<String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(MutableLiveData<String> ViewModelNickname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so updates that arrive during the pass
        // set new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = mViewModel;
        BindingCommand<Boolean> viewModelAboutCommand = null;
        LiveData viewModelSubtitle = null;
        String viewModelSubtitleValue = null;
        BindingCommand<Boolean> viewModelOrderCommand = null;
        BindingCommand<Boolean> viewModelSettingsCommand = null;
        LiveData viewModelAvatarUrl = null;
        String viewModelAvatarUrlValue = null;
        BindingCommand<Boolean> viewModelAuthCommand = null;
        LiveData viewModelNickname = null;
        String viewModelNicknameValue = null;
        LiveData viewModelInfoVisible = null;
        boolean viewModelInfoVisibleValue = false;
        BindingCommand<Boolean> viewModelVipCommand = null;

        // Example: a nickname change sets 0x2. ANDing it with 0x31, 0x34, 0x30 and 0x38 gives 0,
        // so only the 0x32 block runs and only mboundView2's text is updated.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Re-registering on each pass moves the observer to whatever LiveData instance the
                // view model now returns. Passing null, as happens when there is no view model,
                // releases slot 0.
                updateLiveDataRegistration(0, viewModelSubtitle);

                // With no view model or no LiveData, the subtitle value stays null and null is
                // what reaches setText.
                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.getValue()
                    viewModelSubtitleValue = (String) viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.getNickname();
                }
                updateLiveDataRegistration(1, viewModelNickname);

                if (viewModelNickname != null) {
                    // read viewModel.nickname.getValue()
                    viewModelNicknameValue = (String) viewModelNickname.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.infoVisible
                    viewModelInfoVisible = viewModel.getInfoVisible();
                }
                // After slot 2 is re-registered, safeUnbox turns a null Boolean, whether from a
                // missing LiveData or an unset value, into false, so mboundView3 always gets a
                // definite flag.
                updateLiveDataRegistration(2, viewModelInfoVisible);

                // read viewModel.infoVisible.getValue()
                viewModelInfoVisibleValue = ViewDataBinding.safeUnbox(viewModelInfoVisible != null ? (Boolean) viewModelInfoVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // Commands are read only when bit 0x10 or 0x20 is set. They are fetched
                    // through getters and are not registered for observation, so replacing a
                    // command inside the view model takes effect only after the view model is set
                    // again or the binding is invalidated.
                    if (viewModel != null) {
                        // read viewModel.aboutCommand
                        viewModelAboutCommand = viewModel.getAboutCommand();
                        // read viewModel.settingsCommand
                        viewModelSettingsCommand = viewModel.getSettingsCommand();
                        // read viewModel.authCommand
                        viewModelAuthCommand = viewModel.getAuthCommand();
                        // read viewModel.vipCommand
                        viewModelVipCommand = viewModel.getVipCommand();
                        // read viewModel.orderCommand
                        viewModelOrderCommand = viewModel.getOrderCommand();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                updateLiveDataRegistration(3, viewModelAvatarUrl);

                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.getValue()
                    viewModelAvatarUrlValue = (String) viewModelAvatarUrl.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // vipLayout and notVipLayout receive the same vip command, so both views trigger the
            // same action.
            ViewBindingAdapter.onClickCommand(this.vipLayout, viewModelVipCommand, false);
            ViewBindingAdapter.onClickCommand(this.notVipLayout, viewModelVipCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView2, viewModelAuthCommand, false);
            ViewBindingAdapter.onClickCommand(this.orderLayout, viewModelOrderCommand, false);
            ViewBindingAdapter.onClickCommand(this.settingsLayout, viewModelSettingsCommand, false);
            ViewBindingAdapter.onClickCommand(this.aboutLayout, viewModelAboutCommand, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Runs on an avatar change or on a view-model or full refresh; the URL is null when
            // there is no avatar LiveData.
            ImageBindingAdapter.loadImage(this.avatarView, viewModelAvatarUrlValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNicknameValue);
        }
        // The visibility and the text of mboundView3 come from separate LiveData and are applied
        // independently, so a subtitle-only change (0x1) leaves visibility untouched.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setVisible(this.mboundView3, viewModelInfoVisibleValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitleValue);
        }
    }
}
