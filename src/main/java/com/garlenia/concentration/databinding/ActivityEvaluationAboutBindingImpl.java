/*
 * Drives the evaluation introduction screen from an EvaluationAboutViewModel: an icon from the
 * integer count, the title, description and footer texts, and two click commands. Four LiveData
 * fields are observed under local ids 0 to 3, with flag bits 0x1, 0x2, 0x4 and 0x8. A new view
 * model sets 0x10 and invalidateAll sets 0x20. setViewModel and the onChange handlers set bits and
 * request a rebind. executeBindings takes the bits, reads and re-registers only the fields they
 * cover, and writes the matching views.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;

import imageadapter.ImageBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class ActivityEvaluationAboutBindingImpl extends ActivityEvaluationAboutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barEvalAbout, 7);
        sViewsWithIds.put(R.id.llEvalHint, 8);
        sViewsWithIds.put(R.id.llEvalHintTitle, 9);
        sViewsWithIds.put(R.id.ivEvalKefuImage, 10);
        sViewsWithIds.put(R.id.tvEvalStart, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;

    public ActivityEvaluationAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEvaluationAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares four observed local fields. Slot 8 becomes evalHintLayout and slot 11, found
        // through tvEvalStart, becomes startText; each cast must follow the base constructor's
        // parameter order.
        super(bindingComponent, root, 4
            , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears tags only on the seven views that carry expressions, the root included. startText
        // and the other id-only views are skipped.
        this.backImage.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.descText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x20 is part of every mask (0x3f, 0x31, 0x32, 0x30, 0x34, 0x38), so this one bit refreshes
     * every view and every registration.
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
     * Only BR.mEvalAboutVM is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mEvalAboutVM == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.EvaluationAboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x10 sits in every read mask, so a new view model rereads all four LiveData fields and both
     * commands. A null view model leaves the texts and commands null and the count at 0.
     */
    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.EvaluationAboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mEvalAboutVM);
        super.requestRebind();
    }

    /**
     * The ids follow the registration calls in executeBindings: 0 is count, 1 title, 2 desc and 3
     * footer. Each handler sets its bit only for BR._all and returns true so a rebind is
     * scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFooter((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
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
    private boolean onChangeViewModelFooter(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Swaps the flags out under the lock so a change arriving during this pass is kept for the
     * next one. For example, a new title value alone gives 0x2, which matches only the 0x32 block,
     * so only titleText is reread and reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFooter = null;
        java.lang.String viewModelDescGetValue = null;
        java.lang.Integer viewModelCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDesc = null;
        java.lang.String viewModelFooterGetValue = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelCloseCommand = null;
        com.garlenia.concentration.viewModel.EvaluationAboutViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelShareCommand = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.count
                            viewModelCount = viewModel.getCount();
                        }
                        // Registering before reading keeps later count updates flowing to this
                        // binding. Passing null drops the observer held on a previous view model's
                        // count.
                        updateLiveDataRegistration(0, viewModelCount);


                        // When count is missing or holds null, safeUnbox yields 0, and that 0 is
                        // what setImageResource receives.
                        if (viewModelCount != null) {
                            // read viewModel.count.getValue()
                            viewModelCountGetValue = viewModelCount.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.count.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCountGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountGetValue);
                }
                if ((dirtyFlags & 0x32L) != 0) {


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
                // The commands have no observers, so they are reread only for a new view model or
                // a full invalidation.
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.closeCommand
                        viewModelCloseCommand = viewModel.getCloseCommand();
                        // read viewModel.shareCommand
                        viewModelShareCommand = viewModel.getShareCommand();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {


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
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.footer
                            viewModelFooter = viewModel.getFooter();
                        }
                        updateLiveDataRegistration(3, viewModelFooter);


                        if (viewModelFooter != null) {
                            // read viewModel.footer.getValue()
                            viewModelFooterGetValue = viewModelFooter.getValue();
                        }
                }
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // backImage runs closeCommand and closeButton runs shareCommand. Both are rebound
            // together from the same 0x30 read.
            ViewBindingAdapter.onClickCommand(this.backImage, viewModelCloseCommand, false);
            ViewBindingAdapter.onClickCommand(this.closeButton, viewModelShareCommand, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ImageBindingAdapter.setImageResource(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxViewModelCountGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, viewModelDescGetValue);
        }
        // The footer text is rewritten only for bit 0x8, the view-model bit 0x10 or the full bit
        // 0x20.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelFooterGetValue);
        }
    }
}
