/*
 * Binds one evaluation record row to an item.RecordItemViewModel. The view model exposes four
 * LiveData values (title, icon, description and visible) plus a click command. Each LiveData is
 * observed in its own slot, and a change sets the matching bit in mDirtyFlags. executeBindings
 * takes those bits and rereads only the affected values, then writes them to the title text,
 * image, divider, description text and the root's click handler. Every access to mDirtyFlags
 * synchronizes on this.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;

import imageadapter.ImageBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class ItemEvaluationRecordBindingImpl extends ItemEvaluationRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ll and img2_ views are placed in slots 5 and 6 of the seven-slot array that
        // mapBindings returns. The other five slots, 0 through 4, are read in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 5);
        sViewsWithIds.put(R.id.img2_, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.TextView descriptionText;

    public ItemEvaluationRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEvaluationRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields: slot 0 title, 1 icon, 2 description, 3 visible.
        // Each slot n maps to dirty bit 1<<n.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags are cleared after the views are collected; imageView is already stored by super.
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the row's views are filled before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in every mask that executeBindings tests (0x3f, 0x31, 0x30, 0x32,
                // 0x34, 0x38), so this one bit rebinds every view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other id leaves mViewModel unchanged and returns false.
        if (BR.mItemHomeEvaluaionViewModel == variableId) {
            setViewModel((item.RecordItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable item.RecordItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in all five branch masks as well. A new view model therefore rereads
            // title, icon, description, visible and the click command.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mItemHomeEvaluaionViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only _all notifications mark the binding dirty. Bit 0x1 matches only masks
                    // 0x3f and 0x31, so just the title is read and set again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> Icon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects mask 0x32, which reloads only the image.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<java.lang.String> Description, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects mask 0x34, which resets only the description text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 selects mask 0x38, which updates the visibility of both the divider
                    // and the description.
                    mDirtyFlags |= 0x8L;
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
            // Taking and zeroing the flags under the lock keeps changes that arrive during the
            // pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleValue = null;
        java.lang.Integer viewModelIconValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIconValue = 0;
        java.lang.String viewModelDescriptionValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleValue = false;
        java.lang.Boolean viewModelVisibleValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        item.RecordItemViewModel viewModel = mViewModel;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelOnClickCommand = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIcon = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisible = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Moves observer slot 0 to the current title LiveData so its updates call
                    // onChangeTitle.
                    updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            // The click command is not observed, so it is reread only for a new view model or a
            // full invalidate.
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.onClickCommand
                        viewModelOnClickCommand = viewModel.getOnClickCommand();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.icon
                        viewModelIcon = viewModel.getIcon();
                    }
                    updateLiveDataRegistration(1, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read ViewModel.icon.getValue()
                        viewModelIconValue = viewModelIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.icon.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIconValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateLiveDataRegistration(2, viewModelDescription);


                if (viewModelDescription != null) {
                    // read ViewModel.description.getValue()
                    viewModelDescriptionValue = viewModelDescription.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                    updateLiveDataRegistration(3, viewModelVisible);


                    if (viewModelVisible != null) {
                        // read ViewModel.visible.getValue()
                        viewModelVisibleValue = viewModelVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.visible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleValue);
            }
        }
        // View writes follow all reads and reuse the read masks, so each write gets a value
        // computed in this pass.
        if ((dirtyFlags & 0x32L) != 0) {

            ImageBindingAdapter.setImageResource(this.imageView, androidxDatabindingViewDataBindingSafeUnboxViewModelIconValue, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter.onClickCommand(this.rootLayout, viewModelOnClickCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // One flag drives both views, so the divider and the description always receive the
            // same visibility value.
            ViewBindingAdapter.setVisible(this.divider, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleValue);
            ViewBindingAdapter.setVisible(this.descriptionText, androidxDatabindingViewDataBindingSafeUnboxViewModelVisibleValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // This text write is tied to bit 0x4 and is independent of the visibility write above,
            // which uses bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): icon
        flag 2 (0x4L): description
        flag 3 (0x8L): visible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
