/*
 * Keeps the record-detail screen in step with an EvaluationRecordDecViewModel: the item list, a
 * message text, an empty-state flag and the back, refresh and load-more commands. Changes reach
 * the views as bits in mDirtyFlags. setViewModel, invalidateAll and the three onChange handlers
 * set bits and request a rebind. executeBindings then takes and clears the bits, reads only the
 * view-model values those bits cover, re-registers observers and writes the results into the
 * views. Bits 0x1, 0x2 and 0x4 stand for items, dialogMessage and dataIsEmpty; 0x8 marks a new
 * view model and 0x10 a full invalidation.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;
import com.garlenia.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter;

import layoutmanager.LayoutManagerProvider;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import refreshadapter.SmartRefreshBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class ActivityEvalRecordDecBindingImpl extends ActivityEvalRecordDecBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mStatusBarHeightView, 6);
        sViewsWithIds.put(R.id.rl_parent, 7);
        sViewsWithIds.put(R.id.tv_c1, 8);
        sViewsWithIds.put(R.id.iv_black, 9);
        sViewsWithIds.put(R.id.rlrig, 10);
        sViewsWithIds.put(R.id.iv_black2, 11);
        sViewsWithIds.put(R.id.tv_c, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flags of pending bindings
    private long mDirtyFlags = -1L;

    public ActivityEvalRecordDecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 13-slot view array from root. The private constructor casts each slot to the
        // view type it expects, so slot numbers here, in sViewsWithIds and in that constructor
        // must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEvalRecordDecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange and
        // the registration calls. The slots fill the base class's view fields in its parameter
        // order.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags of the views with binding expressions once they have been mapped. The
        // id-only views from sViewsWithIds are not in this list.
        this.backLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than OR-ing it. That single bit passes every mask in executeBindings, so
     * nothing pending is lost. It is also the only bit that reapplies the RecyclerView layout
     * manager.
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
        if (BR.mEvaluationRecordDecViewModel == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.EvaluationRecordDecViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every read mask (0x19, 0x18, 0x1a, 0x1c), so a new view model, or null,
     * refreshes every view-model-driven view but not the layout manager, which needs 0x10. With
     * null, every value stays null or false, and the registration calls drop the observers on the
     * old view model's fields.
     */
    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.EvaluationRecordDecViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mEvaluationRecordDecViewModel);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given at registration: 0 is items, 1 is dialogMessage and 2 is
     * dataIsEmpty. A true result asks for a rebind; an unknown id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<item.EvalRecordItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelDialogMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all and returns false for any other field id. The dialogMessage
     * and dataIsEmpty handlers below follow the same pattern with bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<item.EvalRecordItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDialogMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDialogMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDataIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step before reading anything, so a change that
     * lands mid-pass sets fresh bits and gets its own pass. Each block tests its own bit plus 0x8
     * and 0x10. For example, a dialogMessage change alone gives 0x2, which passes 0x1a but not
     * 0x19, 0x18 or 0x1c, so only the message text is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> viewModelLoadMoreCommand = null;
        androidx.databinding.ObservableArrayList<item.EvalRecordItemViewModel> viewModelItems = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDialogMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelDataIsEmpty = null;
        com.garlenia.concentration.viewModel.EvaluationRecordDecViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<item.EvalRecordItemViewModel> viewModelItemBinding = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> viewModelRefreshCommand = null;
        boolean notViewModelDataIsEmpty = false;
        java.lang.Boolean viewModelDataIsEmptyGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDataIsEmptyGetValue = false;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelBlackClick = null;
        java.lang.String viewModelDialogMessageGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getItems();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    // Registers even when viewModelItems is null, which detaches the listener from
                    // a previous view model's list. Later list changes arrive through
                    // onFieldChange with id 0.
                    updateRegistration(0, viewModelItems);
                }


                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loadMoreCommand
                        viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                        // read viewModel.blackClick
                        viewModelBlackClick = viewModel.getBlackClick();
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.getRefreshCommand();
                    }
                }


                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.dialogMessage
                            viewModelDialogMessage = viewModel.getDialogMessage();
                        }
                        updateLiveDataRegistration(1, viewModelDialogMessage);


                        if (viewModelDialogMessage != null) {
                            // read viewModel.dialogMessage.getValue()
                            viewModelDialogMessageGetValue = viewModelDialogMessage.getValue();
                        }
                }
                // safeUnbox turns a missing or null Boolean into false, so with no view model or
                // an unset dataIsEmpty, the list counts as not empty.
                if ((dirtyFlags & 0x1cL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.dataIsEmpty
                            viewModelDataIsEmpty = viewModel.getDataIsEmpty();
                        }
                        updateLiveDataRegistration(2, viewModelDataIsEmpty);


                        if (viewModelDataIsEmpty != null) {
                            // read viewModel.dataIsEmpty.getValue()
                            viewModelDataIsEmptyGetValue = viewModelDataIsEmpty.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataIsEmpty.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelDataIsEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataIsEmptyGetValue);


                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataIsEmpty.getValue())
                        notViewModelDataIsEmpty = !androidxDatabindingViewDataBindingSafeUnboxViewModelDataIsEmptyGetValue;
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.onClickCommand(this.backLayout, viewModelBlackClick, false);
            // The refresh and load-more commands come from the same 0x18 read, so they are rebound
            // together whenever the view model changes.
            SmartRefreshBindingAdapter.bindRefreshCommands(this.refreshLayout, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The two views get opposite values. With dataIsEmpty true, the refresh layout is
            // hidden and mboundView3 is shown; with false or null, it is the reverse.
            ViewBindingAdapter.setVisible(this.refreshLayout, notViewModelDataIsEmpty);
            ViewBindingAdapter.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelDataIsEmptyGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDialogMessageGetValue);
        }
        // Set only by invalidateAll, so the line layout manager is applied at construction and on
        // later full invalidations, but not on view-model changes.
        if ((dirtyFlags & 0x10L) != 0) {

                RecyclerviewViewAdapter.setLineManager(this.recyclerView, LayoutManagerProvider.lineManager());
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Rebinds the adapter when the list, the view model or everything changed. The
                // four trailing nulls leave the remaining adapter options to the library.
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
}
