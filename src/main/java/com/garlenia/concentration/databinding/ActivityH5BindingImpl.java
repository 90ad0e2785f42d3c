/*
 * Binds the H5 screen layout to an H5VModel so that the URL string in the view model's urlLiveData
 * appears in the title TextView. setViewModel and the LiveData callback only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads the LiveData, re-registers its observer in local field slot 0 and writes
 * the text. The back button, progress bar, title bar and WebView are only located and handed to
 * the parent constructor.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;

public class ActivityH5BindingImpl extends ActivityH5Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array for views that have an id but no
        // expression. Slots 0 and 1 are not listed because the root layout and the title text are
        // found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_h5_back, 3);
        sViewsWithIds.put(R.id.progressWebMain, 4);
        sViewsWithIds.put(R.id.tWebview, 5);
    }
    // views
    @NonNull
    private final LinearLayout linearContainer;
    @NonNull
    private final TextView titleText;

    public ActivityH5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 6-slot array, slots 0 to 5. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: urlLiveData alone, as local field id 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.tencent.smtt.sdk.WebView) bindings[5]
            );
        this.linearContainer = (android.widget.LinearLayout) bindings[0];
        // The binding tag is only needed so mapBindings can find the view, and clearing it leaves
        // the view's tag empty.
        this.linearContainer.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the title is written even if no view model is ever set; in
        // that case the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than OR'ed because 0x4 alone trips the 0x7 mask in
                // executeBindings, which recomputes everything on any bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending work, whether it came from a new view model, a LiveData
            // change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not taken.
        if (BR.mH5VModel == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.H5VModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.H5VModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced. On a fresh binding the flags become 0x4 |
            // 0x2 = 0x6, and the next pass re-reads the LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mH5VModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because executeBindings registers only urlLiveData in slot 0. Any
                // other slot id returns false and schedules nothing.
                return onChangeViewModelUrlLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrlLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUrlLiveData, int fieldId) {
        // field id 0 stands for a change of the observed object as a whole
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Returning true makes the base class schedule executeBindings, which then
                    // sees bit 0x1.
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
            // Flags are read and cleared in one locked step. A change that arrives while views are
            // being written sets new bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrlLiveDataValue = null;
        com.garlenia.concentration.viewModel.H5VModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUrlLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.urlLiveData
                    viewModelUrlLiveData = viewModel.getUrlLiveData();
                }
                // This runs even when the LiveData is null. It replaces whatever slot 0 watched
                // before, so after a view model swap the old LiveData no longer triggers this
                // binding, and null stops observing altogether.
                updateLiveDataRegistration(0, viewModelUrlLiveData);


                if (viewModelUrlLiveData != null) {
                    // read viewModel.urlLiveData.getValue()
                    viewModelUrlLiveDataValue = viewModelUrlLiveData.getValue();

                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both blocks test the same 0x7 mask, so the text is written exactly when the value
            // was recomputed. A null view model or a null LiveData value puts null in the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelUrlLiveDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.urlLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
