/*
 * Connects the order fragment layout to an OrderFragmentViewModel. Setting the view model, or a
 * change in its watched dataIsEmpty LiveData or orderList ObservableArrayList, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under a
 * lock. It reads only the view model values the bits call for and re-registers observers for the
 * two watched fields. Finally it pushes the results into the refresh layout, the empty-text view
 * and the recycler view. mDirtyFlags is the state shared across these methods, and every read or
 * write of it synchronizes on this.
 */
package com.garlenia.concentration.databinding;

import com.garlenia.concentration.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import layoutmanager.LayoutManagerProvider;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import refreshadapter.SmartRefreshBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class FragmentOrderBindingImpl extends FragmentOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no included layouts and no id-only views to resolve
        // for this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView emptyText;

    public FragmentOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a four-slot array. The private constructor reads slot 0 as the root
        // LinearLayout, 1 as the empty text, 2 as the refresh layout and 3 as the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: slot 0 for dataIsEmpty and slot 1 for
        // orderList, as used by onFieldChange and the registration calls.
        super(bindingComponent, root, 2
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Tags on the bound views are cleared once their views have been collected. refreshLayout
        // and recyclerView are already stored by super at this point.
        this.refreshLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get values before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every branch mask in executeBindings (0xf, 0xe,
                // 0xd, 0xc, 0x8) contains 0x8, so this single bit reruns all reads and view
                // writes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a bind is still queued; executeBindings sets the flags back
            // to zero when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted. For any other id nothing is stored and false is
        // returned, so the caller can tell the variable does not belong to this layout.
        if (BR.mOrderFragmentViewModel == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.OrderFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null view model is allowed. Bit 0x4 falls inside masks 0xe, 0xd and 0xc, so the list, item
     * binding, empty flag and both commands are all read again. The layout-manager branch (0x8
     * only) is skipped.
     */
    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.OrderFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mOrderFragmentViewModel);
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // in a row lead to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0 is
        // dataIsEmpty and 1 is the order list. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDataIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOrderList((androidx.databinding.ObservableArrayList<item.OrderItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataIsEmpty, int fieldId) {
        // Only the BR._all field id marks the binding dirty. Any other id returns false, which
        // tells the caller no rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 alone matches mask 0xd but not 0xe or 0xc, so only the visibility of
                    // the refresh layout and the empty text is recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderList(androidx.databinding.ObservableArrayList<item.OrderItemViewModel> OrderList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 matches mask 0xe, so the item binding and list are read again and
                    // the adapter is reset; visibility and commands are left alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or its values are null.
        boolean androidxDatabindingViewDataBindingSafeUnboxDataIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> dataIsEmpty = null;
        java.lang.Boolean viewModelDataIsEmpty = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDataIsEmpty = false;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> refreshLayoutAndroidxDatabindingBindingCommandsLoadMoreCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<com.scwang.smart.refresh.layout.SmartRefreshLayout> viewModelRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding orderListItemOrderItemViewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<item.OrderItemViewModel> orderList = null;
        // mViewModel is read once so the whole pass works with one instance even if the setter
        // runs meanwhile.
        com.garlenia.concentration.viewModel.OrderFragmentViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.itemBinding
                        orderListItemOrderItemViewModelItemBinding = viewModel.getItemBinding();
                        // read ViewModel.orderList
                        orderList = viewModel.getOrders();
                    }
                    // Moves observer slot 1 onto the list just read, so later changes to that list
                    // reach onChangeOrderList.
                    updateRegistration(1, orderList);
            }
            if((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.dataIsEmpty
                    dataIsEmpty = viewModel.getDataIsEmpty();
                }
                // Moves observer slot 0 onto the current dataIsEmpty LiveData so its updates reach
                // onChangeDataIsEmpty.
                updateLiveDataRegistration(0, dataIsEmpty);


                if (dataIsEmpty != null) {
                    // read ViewModel.dataIsEmpty.getValue()
                    viewModelDataIsEmpty = dataIsEmpty.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.dataIsEmpty.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDataIsEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataIsEmpty);


                // read !androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.dataIsEmpty.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelDataIsEmpty = !androidxDatabindingViewDataBindingSafeUnboxDataIsEmpty;
            }

            if ((dirtyFlags & 0xcL) != 0) {



                    // The commands are not observed. They are read again only for a new view model
                    // or a full invalidate (mask 0xc), not when the list or the empty flag
                    // changes.
                    if (viewModel != null) {
                        // read ViewModel.loadMoreCommand
                        refreshLayoutAndroidxDatabindingBindingCommandsLoadMoreCommand = viewModel.getLoadMoreCommand();
                        // read ViewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.getRefreshCommand();
                    }
            }
        }
        // Each view write uses the same mask as the reads that fill its values, so it never writes
        // a value left at its default by a skipped read.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setVisible(this.refreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelDataIsEmpty);
            ViewBindingAdapter.setVisible(this.emptyText, androidxDatabindingViewDataBindingSafeUnboxDataIsEmpty);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both commands are bound in one call. With a null view model both are passed as null.
            SmartRefreshBindingAdapter.bindRefreshCommands(this.refreshLayout, viewModelRefreshCommand, refreshLayoutAndroidxDatabindingBindingCommandsLoadMoreCommand);
        }
        // The layout manager depends on no view model value, so it is set only on a full
        // invalidate (bit 0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            com.garlenia.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.recyclerView, LayoutManagerProvider.lineManager());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives the item binding and the list together; the remaining arguments
            // are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, orderListItemOrderItemViewModelItemBinding, orderList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataIsEmpty
        flag 1 (0x2L): orderList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
