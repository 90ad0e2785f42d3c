/*
 * Binds one home entry row to an item.HomeEntryItemViewModel. Five LiveData values (textColor,
 * subtitle, iconRes, title and label) are each observed in a slot whose dirty bit is 1<<slot. A
 * new view model sets bit 0x20, and a full invalidate sets 0x40. executeBindings takes the bits
 * under a lock, rereads only the values they select and writes them to the image, title text,
 * second text view and the root click handler. The second text view takes three values: subtitle
 * text, label and text color.
 */
package com.garlenia.concentration.databinding;

import com.garlenia.concentration.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import imageadapter.ImageBindingAdapter;

import viewadapter.ViewBindingAdapter;

public class ItemHomeEvaluaionBindingImpl extends ItemHomeEvaluaionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView textView;

    public ItemHomeEvaluaionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 is the root ConstraintLayout, 1 the image, 2 titleText
        // and 3 the second text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeEvaluaionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, numbered 0 to 4 as in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.textView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Queues the first full bind so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 lies in every mask used by executeBindings (0x7f, 0x61, 0x70, 0x62,
                // 0x68, 0x60, 0x64), so all views are rebound.
                mDirtyFlags = 0x40L;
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
        // Only this id is accepted; any other id returns false and leaves mViewModel as it was.
        if (BR.mItemHomeEvaluaionViewModel == variableId) {
            setViewModel((item.HomeEntryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable item.HomeEntryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 also lies in every mask, so a new view model rereads all five LiveData
            // values and the click command.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.mItemHomeEvaluaionViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 textColor, 1 subtitle, 2 iconRes, 3 title, 4 label. The handlers below appear in
        // a different order, but each one sets bit 1<<slot.
        switch (localFieldId) {
            case 0 :
                return onChangeTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIconRes((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIconRes(androidx.lifecycle.MutableLiveData<java.lang.Integer> IconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 selects only mask 0x64, so only the image resource is set again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> TextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 selects mask 0x61, which rewrites just the text color of the second
                    // text view.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects mask 0x62 only, so just the subtitle text is set again.
                    mDirtyFlags |= 0x2L;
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
            // Bits set while this pass runs stay in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelValue = null;
        java.lang.Integer viewModelTextColorValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTextColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleValue = null;
        java.lang.String viewModelTitleValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIconRes = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand viewModelOnClickCommand = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        item.HomeEntryItemViewModel viewModel = mViewModel;
        java.lang.Integer viewModelIconResValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIconResValue = 0;

        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                    }
                    // Moves observer slot 0 onto the current textColor LiveData so color updates
                    // reach onChangeTextColor.
                    updateLiveDataRegistration(0, viewModelTextColor);


                    if (viewModelTextColor != null) {
                        // read ViewModel.textColor.getValue()
                        viewModelTextColorValue = viewModelTextColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.textColor.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColorValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    updateLiveDataRegistration(4, viewModelLabel);


                if (viewModelLabel != null) {
                    // read ViewModel.label.getValue()
                    viewModelLabelValue = viewModelLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.subtitle
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitle);


                if (viewModelSubtitle != null) {
                    // read ViewModel.subtitle.getValue()
                    viewModelSubtitleValue = viewModelSubtitle.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            // onClickCommand is not observed; it is read again only for a new view model or a full
            // invalidate.
            if ((dirtyFlags & 0x60L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.onClickCommand
                        viewModelOnClickCommand = viewModel.getOnClickCommand();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.iconRes
                        viewModelIconRes = viewModel.getIconRes();
                    }
                    updateLiveDataRegistration(2, viewModelIconRes);


                    if (viewModelIconRes != null) {
                        // read ViewModel.iconRes.getValue()
                        viewModelIconResValue = viewModelIconRes.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.iconRes.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIconResValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconResValue);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            ImageBindingAdapter.setImageResource(this.imageView, androidxDatabindingViewDataBindingSafeUnboxViewModelIconResValue, 0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingAdapter.onClickCommand(this.rootLayout, viewModelOnClickCommand, false);
        }
        // The subtitle, label and color writes all target textView, and they run in this order.
        // For example, if subtitle (0x2) and label (0x10) change together, setText runs before
        // setLabel in the same pass.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelSubtitleValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ViewBindingAdapter.setLabel(this.textView, viewModelLabelValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both calls receive the same unboxed color value computed for mask 0x61.
            this.textView.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorValue);
            ViewBindingAdapter.setTextColorResource(this.textView, androidxDatabindingViewDataBindingSafeUnboxViewModelTextColorValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textColor
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): iconRes
        flag 3 (0x8L): title
        flag 4 (0x10L): label
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
