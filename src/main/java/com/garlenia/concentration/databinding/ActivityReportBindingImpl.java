/*
 * Binds the report screen layout to a ReportViewModel. The constructor maps the layout's views
 * into an array and calls invalidateAll. setViewModel and changes to the observed items list set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits, then
 * pushes the back-click command, the refresh and load-more commands, a layout manager and the item
 * list with its item binding into the views. Bit 0x1 stands for the items list, 0x2 for the view
 * model and 0x4 for a full pass.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import layoutmanager.LayoutManagerProvider;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import refreshadapter.SmartRefreshBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class ActivityReportBindingImpl extends ActivityReportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bg, 4);
        sViewsWithIds.put(R.id.mStatusBarHeightView, 5);
        sViewsWithIds.put(R.id.iv_black, 6);
        sViewsWithIds.put(R.id.tvReportTitle, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView2;

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields: only the items list, registered as local
        // field id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.backLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView2 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks every binding pending so the first executeBindings fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone is enough because it falls inside the
                // 0x7, 0x6 and 0x4 masks, so every branch of executeBindings runs.
                mDirtyFlags = 0x4L;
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
        // Only the report view model's variable id is accepted; any other id returns false and
        // changes nothing.
        if (BR.mReportViewModel == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.ReportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 and 0x6 masks but not 0x4. A new view model therefore
            // rereads items, item binding and commands but keeps the installed layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mReportViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemsChanged((androidx.databinding.ObservableArrayList<item.ReportItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onItemsChanged(androidx.databinding.ObservableArrayList<item.ReportItemViewModel> Items, int fieldId) {
        // A list change sets only bit 0x1, which matches the 0x7 mask and not 0x6. The next pass
        // then re-registers the list and resets the adapter without touching the commands.
        // Returning true has the base class request a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set while binding runs are kept for
            // the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.concentration.viewModel.ReportViewModel viewModel = mViewModel;
        ItemBinding viewModelItemBinding = null;
        BindingCommand<SmartRefreshLayout> viewModelLoadMoreCommand = null;
        BindingCommand<Boolean> viewModelBlackClick = null;
        androidx.databinding.ObservableArrayList<item.ReportItemViewModel> viewModelItems = null;
        BindingCommand<SmartRefreshLayout> viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model every local stays null, and those nulls are still passed to
                // the adapters below.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Moves the listener for local field 0 onto the current items list, so
                // onItemsChanged follows whichever list the view model now returns.
                updateRegistration(0, viewModelItems);


                if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadMoreCommand
                    viewModelLoadMoreCommand = viewModel.getLoadMoreCommand();
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                    // read viewModel.blackClick
                    viewModelBlackClick = viewModel.getBlackClick();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.onClickCommand(this.backLayout, viewModelBlackClick, false);
            SmartRefreshBindingAdapter.bindRefreshCommands(this.mboundView2, viewModelRefreshCommand, viewModelLoadMoreCommand);
        }
        // Only invalidateAll sets bit 0x4, so the layout manager is not reinstalled on view model
        // or list changes.
        if ((dirtyFlags & 0x4L) != 0) {
            com.garlenia.kmbaselib.vmadapter.recyclerview.RecyclerviewViewAdapter.setLineManager(this.mboundView3, LayoutManagerProvider.lineManager());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
