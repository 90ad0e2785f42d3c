/*
 * Binds the short evaluation introduction screen to an EvaluationAboutSimpleViewModel: an icon
 * resource from an Integer LiveData, the title and description text, and close and save click
 * commands. icon, title and desc are observed under local ids 0, 1 and 2, with flag bits 0x1, 0x2
 * and 0x4. Bit 0x8 marks a new view model and 0x10 a full invalidation. The handlers and
 * setViewModel set bits and request a rebind; executeBindings consumes the bits and updates only
 * the affected views.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;

import imageadapter.ImageBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class ActivityEvaluationAboutSimpleBindingImpl extends ActivityEvaluationAboutSimpleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barEvalAboutSimple, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;

    public ActivityEvaluationAboutSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEvaluationAboutSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observed local fields. Slot 3 becomes iconImage and slot 1 descText.
        // Slots 2, 4 and 5 stay private here as the close icon, the title text and the save text.
        super(bindingComponent, root, 3
            , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Every slot except the id-only status bar view has its tag cleared here.
        this.descText.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 appears in each mask below (0x1f, 0x18, 0x19, 0x1a, 0x1c), so this single bit rebinds
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.mEvalAboutSimpleVM == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.EvaluationAboutSimpleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every read mask, so a new or null view model rereads all three LiveData fields
     * and both commands. With null, the icon unboxes to 0 and the texts and commands become null.
     */
    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.EvaluationAboutSimpleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mEvalAboutSimpleVM);
        super.requestRebind();
    }

    /**
     * The ids match the registration calls: 0 is icon, 1 title and 2 desc. An unknown id reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all and returns true so the base class schedules a rebind. The title and
     * desc handlers do the same with bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelIcon(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step so changes made during the pass are not lost.
     * For example, an icon update sets 0x1, which matches only the 0x19 block, so the image is
     * reset while the texts and commands stay as they are.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIconGetValue = 0;
        java.lang.Integer viewModelIconGetValue = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelCloseCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelTitle = null;
        com.garlenia.concentration.viewModel.EvaluationAboutSimpleViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelTitleGetValue = null;
        java.lang.CharSequence viewModelDescGetValue = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelSaveCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIcon = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewModelDesc = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.saveCommand
                        viewModelSaveCommand = viewModel.getSaveCommand();
                        // read viewModel.closeCommand
                        viewModelCloseCommand = viewModel.getCloseCommand();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIcon = viewModel.getIcon();
                        }
                        // Re-registering on each pass moves the observer to the current view
                        // model's icon, or drops it when there is no view model.
                        updateLiveDataRegistration(0, viewModelIcon);


                        // A missing or null icon value becomes 0 through safeUnbox before it
                        // reaches setImageResource.
                        if (viewModelIcon != null) {
                            // read viewModel.icon.getValue()
                            viewModelIconGetValue = viewModelIcon.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.icon.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconGetValue);
                }
                // title is read as a CharSequence and written to mboundView4 below, only for bits
                // 0x2, 0x8 or 0x10.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateLiveDataRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.desc
                            viewModelDesc = viewModel.getDesc();
                        }
                        updateLiveDataRegistration(2, viewModelDesc);


                        if (viewModelDesc != null) {
                            // read viewModel.desc.getValue()
                            viewModelDescGetValue = viewModelDesc.getValue();
                        }
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            ImageBindingAdapter.setImageResource(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxViewModelIconGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The close icon and the save text get their commands together, only when the view
            // model changed or everything was invalidated.
            ViewBindingAdapter.onClickCommand(this.mboundView2, viewModelCloseCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView5, viewModelSaveCommand, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGetValue);
        }
        // descText is rewritten only for bits 0x4, 0x8 or 0x10.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelDescGetValue);
        }
    }
}
