/*
 * Concrete data binding for the home screen: it connects a HomeViewModel's click commands to many
 * views and feeds its observable item list and item binding to a RecyclerView adapter. Setting the
 * view model, calling invalidateAll, or a change in the registered item list each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the parts each bit affects. The item list is re-registered on every
 * pass, so later list changes arrive through onFieldChange.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;

import item.HomeEntryItemViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import viewadapter.ViewBindingAdapter;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the IDs of views that carry no binding expressions to slots 21–25 of the bindings
     * array, so mapBindings still collects them for the base class fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mStatusBarHeightView, 21);
        sViewsWithIds.put(R.id.ll_tab, 22);
        sViewsWithIds.put(R.id.llEvalAll, 23);
        sViewsWithIds.put(R.id.tvHomeAddKefuNull, 24);
        sViewsWithIds.put(R.id.tvHomeAddKefu, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * These views are named by their slot in the bindings array and are held here only so
     * executeBindings can attach click commands to them.
     */
    @NonNull
    private final AppCompatTextView mboundView12;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final LinearLayout mboundView18;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final AppCompatImageView mboundView4;
    @NonNull
    private final AppCompatImageView mboundView5;
    @NonNull
    private final AppCompatTextView mboundView9;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 26-slot array (indexes 0–25); the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; its only slot, 0, holds
        // the item list registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        this.connersLayout.setTag(null);
        this.childAttentionLayout.setTag(null);
        this.parentAttentionLayout.setTag(null);
        this.snapLayout.setTag(null);
        this.studyHabitLayout.setTag(null);
        this.homeworkLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.tvKefuQuan.setTag(null);
        this.tvRecord.setTag(null);
        this.tvStudyArch.setTag(null);
        this.tvSubjectArch.setTag(null);
        this.tvTitleKefu.setTag(null);
        setRootTag(root);
        // Starting with the invalidate bit set makes the first executeBindings pass bind
        // everything.
        invalidateAll();
    }

    /**
     * Bit meanings: 0x1 means the item list changed, 0x2 means the view model was replaced, and
     * 0x4 means full invalidation. Replacing all flags with 0x4 is enough, because both masks
     * tested in executeBindings (0x7 and 0x6) include that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means executeBindings still has work to do; the flags are read under the
     * same lock the setters use.
     */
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
     * Returns false for any variable ID other than the home view model, telling callers the layout
     * does not declare it. A matching ID with a value of another type throws a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mHomeViewModel == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, so the next pass re-reads every command as well as the item list;
     * notifyPropertyChanged then informs listeners of the bindable view model property.
     */
    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mHomeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableArrayList<HomeEntryItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableArrayList<HomeEntryItemViewModel> ViewModelItems, int fieldId) {
        // Only a fieldId equal to BR._all sets bit 0x1. Returning true tells the base class that a
        // rebind is needed.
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
        // The flags are copied and cleared inside the lock while the view work runs outside it, so
        // a change that arrives mid-pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelHomeworkCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelKefuCommand = null;
        androidx.databinding.ObservableArrayList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelChildAttentionCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelSharpnessCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelConnersCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelFocusCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelRecordCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelSnapCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelReportCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelParentAttentionCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelStudyHabitCommand = null;
        com.garlenia.concentration.viewModel.HomeViewModel viewModel = mViewModel;

        // Example: after setViewModel only 0x2 is set, so both 0x2 & 0x7 and 0x2 & 0x6 are
        // nonzero, and both the commands and the list are read. After a list change only 0x1 is
        // set; 0x1 & 0x6 is 0, so the commands stay null and the click block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model every command stays null, and those nulls are what the
                // click adapter receives below.
                if (viewModel != null) {
                    // read viewModel.kefuCommand
                    viewModelKefuCommand = viewModel.getKefuCommand();
                    // read viewModel.focusCommand
                    viewModelFocusCommand = viewModel.getFocusCommand();
                    // read viewModel.connersCommand
                    viewModelConnersCommand = viewModel.getConnersCommand();
                    // read viewModel.recordCommand
                    viewModelRecordCommand = viewModel.getRecordCommand();
                    // read viewModel.childAttentionCommand
                    viewModelChildAttentionCommand = viewModel.getChildAttentionCommand();
                    // read viewModel.studyHabitCommand
                    viewModelStudyHabitCommand = viewModel.getStudyHabitCommand();
                    // read viewModel.parentAttentionCommand
                    viewModelParentAttentionCommand = viewModel.getParentAttentionCommand();
                    // read viewModel.sharpnessCommand
                    viewModelSharpnessCommand = viewModel.getSharpnessCommand();
                    // read viewModel.reportCommand
                    viewModelReportCommand = viewModel.getReportCommand();
                    // read viewModel.snapCommand
                    viewModelSnapCommand = viewModel.getSnapCommand();
                    // read viewModel.homeworkCommand
                    viewModelHomeworkCommand = viewModel.getHomeworkCommand();
                }
            }

                // The list and its item binding are read whenever any dirty bit is set, since the
                // adapter below is reset on every pass.
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Moves the observer in slot 0 to the current list object; passing null when there
                // is no view model releases the previous registration.
                updateRegistration(0, viewModelItems);
        }
        // Several commands drive more than one view. The homework command goes to homeworkLayout,
        // mboundView12 and tvSubjectArch, and the study-habit command goes to studyHabitLayout,
        // mboundView9 and tvStudyArch. Changing one command therefore affects all of its views.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.onClickCommand(this.connersLayout, viewModelConnersCommand, false);
            ViewBindingAdapter.onClickCommand(this.childAttentionLayout, viewModelChildAttentionCommand, false);
            ViewBindingAdapter.onClickCommand(this.parentAttentionLayout, viewModelParentAttentionCommand, false);
            ViewBindingAdapter.onClickCommand(this.snapLayout, viewModelSnapCommand, false);
            ViewBindingAdapter.onClickCommand(this.studyHabitLayout, viewModelStudyHabitCommand, false);
            ViewBindingAdapter.onClickCommand(this.homeworkLayout, viewModelHomeworkCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView12, viewModelHomeworkCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView14, viewModelSnapCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView16, viewModelConnersCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView18, viewModelParentAttentionCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView20, viewModelChildAttentionCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView4, viewModelFocusCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView5, viewModelSharpnessCommand, false);
            ViewBindingAdapter.onClickCommand(this.mboundView9, viewModelStudyHabitCommand, false);
            ViewBindingAdapter.onClickCommand(this.tvKefuQuan, viewModelKefuCommand, false);
            ViewBindingAdapter.onClickCommand(this.tvRecord, viewModelRecordCommand, false);
            ViewBindingAdapter.onClickCommand(this.tvStudyArch, viewModelStudyHabitCommand, false);
            ViewBindingAdapter.onClickCommand(this.tvSubjectArch, viewModelHomeworkCommand, false);
            ViewBindingAdapter.onClickCommand(this.tvTitleKefu, viewModelReportCommand, false);
        }
        // The adapter is reset with the item binding and list read above on any dirty bit,
        // including a list-only change.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
    }
}
