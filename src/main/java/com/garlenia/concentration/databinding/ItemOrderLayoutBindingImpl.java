/*
 * Binds one order list row to an OrderItemViewModel. Six LiveData values from the view model fill
 * five text views and set the status text colour, and a change to one value redraws only the views
 * that depend on it. The shared state is the bit mask mDirtyFlags. setViewModel, invalidateAll and
 * the per-field change callbacks set bits in it under the object lock. executeBindings takes and
 * clears the mask, then reads and writes only the groups whose bits are set. The LiveData slot
 * numbers registered in executeBindings must match the cases in onFieldChange, because the
 * framework reports each change by slot.
 */
package com.garlenia.concentration.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;

public class ItemOrderLayoutBindingImpl extends ItemOrderLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 6 of the bindings array is reserved for viewLine, which has no binding expression
        // and is found by id. Slots 0 to 5 are filled from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView statusText;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 0x80. The bits are 0x1 price, 0x2 order number, 0x4
     * status, 0x8 noPay, 0x10 time string, 0x20 name, 0x40 view model replaced and 0x80 full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public ItemOrderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        // Seven slots: the root at 0, the five bound text views at 1 to 5, and viewLine at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // The 6 is the number of observed LiveData slots, one for each case in onFieldChange.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[6]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed to locate the views during mapping, so they are cleared once
        // each view is held in a field.
        this.rootLayout.setTag(null);
        this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.priceText.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.statusText.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which fills every view from whatever view model is set at that
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x80 is part of every mask tested in
                // executeBindings, so every read and every view write runs.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the order item view model id is accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.mItemOrderViewModel1 == variableId) {
            setViewModel((item.OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable item.OrderItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all six group masks, so a new view model re-reads every LiveData and
            // moves each observer onto the new instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mItemOrderViewModel1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here are the first arguments passed to updateLiveDataRegistration in
        // executeBindings. For example, slot 3 is noPay, a Boolean, and the others are Strings.
        switch (localFieldId) {
            case 0 :
                return onPriceChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNoPay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPriceChanged(androidx.lifecycle.MutableLiveData<java.lang.String> P, int fieldId) {
        // Only BR._all counts as a change. Returning true lets the framework schedule a rebind,
        // which then finds bit 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderNo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoPay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeStr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock. A change that arrives while the views
            // are being written sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPriceGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrice = null;
        java.lang.String viewModelOrderNoGet = null;
        item.OrderItemViewModel viewModel = mViewModel;
        java.lang.String viewModelStatusGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoPay = null;
        java.lang.String viewModelTimeStrGet = null;
        int viewModelNoPayColor = 0;
        boolean viewModelNoPayB = false;
        java.lang.Boolean viewModelNoPayGet = null;
        java.lang.String viewModelNameGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderNo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatus = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeStr = null;

        // 0xff covers every input bit. With none set, no getter is called and no observer is
        // touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a price change alone gives 0x1. That value matches 0xc1 and no other group
            // mask, so only the price is read and only firstText is written.
            if ((dirtyFlags & 0xc1L) != 0) {

                        if (viewModel != null) {
                            viewModelPrice = viewModel.getPrice();
                        }
                        // Points slot 0 at whatever LiveData the view model now returns, so later
                        // price changes come back through case 0. With a null view model, null is
                        // registered and the text becomes null.
                        updateLiveDataRegistration(0, viewModelPrice);


                        if (viewModelPrice != null) {
                            viewModelPriceGet = viewModelPrice.getValue();
                        }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            viewModelOrderNo = viewModel.getOrderNo();
                        }
                        updateLiveDataRegistration(1, viewModelOrderNo);


                        if (viewModelOrderNo != null) {
                            viewModelOrderNoGet = viewModelOrderNo.getValue();
                        }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            viewModelStatus = viewModel.getStatus();
                        }
                        updateLiveDataRegistration(2, viewModelStatus);


                        if (viewModelStatus != null) {
                            viewModelStatusGet = viewModelStatus.getValue();
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                        if (viewModel != null) {
                            viewModelNoPay = viewModel.isNoPay();
                        }
                        updateLiveDataRegistration(3, viewModelNoPay);


                        if (viewModelNoPay != null) {
                            viewModelNoPayGet = viewModelNoPay.getValue();
                        }


                        // A null LiveData or a null value unboxes to false, which selects the grey
                        // colour below.
                        viewModelNoPayB = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoPayGet);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelNoPayB) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // highlighted when the flag is set, grey otherwise
                        viewModelNoPayColor = ((viewModelNoPayB) ? (getColorFromResource(statusText, R.color.color_ff900e)) : (getColorFromResource(statusText, R.color.color_737373)));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                        if (viewModel != null) {
                            viewModelTimeStr = viewModel.getTimeStr();
                        }
                        updateLiveDataRegistration(4, viewModelTimeStr);


                        if (viewModelTimeStr != null) {
                            viewModelTimeStrGet = viewModelTimeStr.getValue();
                        }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                        if (viewModel != null) {
                            viewModelName = viewModel.getName();
                        }
                        updateLiveDataRegistration(5, viewModelName);


                        if (viewModelName != null) {
                            viewModelNameGet = viewModelName.getValue();
                        }
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // priceText receives the time string. The price value goes to firstText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelTimeStrGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The colour group (0x8) and the status text group (0x4) are separate. A noPay change
            // alone keeps the current text, and a status change alone keeps the current colour.
            this.statusText.setTextColor(viewModelNoPayColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // firstText shows the price, secondText the name and thirdText the order number, each
            // refreshed only when its own bit or one of the two shared bits is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, viewModelPriceGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelOrderNoGet);
        }
    }
}
