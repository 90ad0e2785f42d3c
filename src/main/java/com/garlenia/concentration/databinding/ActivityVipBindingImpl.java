/*
 * Binds the VIP screen's views to a VIPVM view model through Android data binding, and tracks
 * pending updates in one bitmask of dirty flags. The seven LiveData values it reads from the view
 * model are registered in observer slots 0–6. When one of them emits, onFieldChange sets that
 * slot's bit. setViewModel sets bit 0x80 and invalidateAll sets 0x100. Each path then requests a
 * rebind, which runs executeBindings: it takes and clears the flags under the object lock,
 * re-reads only the values whose bits are set, and pushes them to text views, an image loader, a
 * visibility adapter and click-command adapters.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;

import imageadapter.ImageBindingAdapter;

import viewadapter.ViewBindingAdapter;

/**
 * In the bindings array, slots 0–14 hold the views that get setTag(null) in the constructor, and
 * slots 15–27 hold the id-only views listed in sViewsWithIds.
 */
public class ActivityVipBindingImpl extends ActivityVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that carry no binding expression to their slot numbers, so
        // mapBindings can put them in slots 15–27, after the fifteen tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barVIP, 15);
        sViewsWithIds.put(R.id.tvVIPTitle, 16);
        sViewsWithIds.put(R.id.viewHeadBG, 17);
        sViewsWithIds.put(R.id.ivVIPLevelIcon, 18);
        sViewsWithIds.put(R.id.llLevel, 19);
        sViewsWithIds.put(R.id.tvVIPConfirmAndPay, 20);
        sViewsWithIds.put(R.id.cbVIPAgreement, 21);
        sViewsWithIds.put(R.id.viewVIPLine1, 22);
        sViewsWithIds.put(R.id.tvVIPTitle2, 23);
        sViewsWithIds.put(R.id.llVIPDesc, 24);
        sViewsWithIds.put(R.id.viewVIPLine2, 25);
        sViewsWithIds.put(R.id.tvVIPTitle3, 26);
        sViewsWithIds.put(R.id.tvVIPOpenInfo, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView ivFinish;
    @NonNull
    private final AppCompatTextView tvPriceThree;
    @NonNull
    private final LinearLayout llLoading;
    @NonNull
    private final AppCompatTextView tvShowPay;
    @NonNull
    private final AppCompatTextView tvBackMain;
    @NonNull
    private final AppCompatTextView tvContent;
    @NonNull
    private final AppCompatTextView tvPriceOne;
    @NonNull
    private final AppCompatTextView tvPriceTwo;
    /**
     * Pending-change bitmask. Bits 0x1 to 0x40 mark observer slots 0–6 (loading, priceTwo, title,
     * titleText, content, priceThree, priceOne), 0x80 marks a new view model and 0x100 a full
     * invalidate. After construction it is only read or written inside synchronized(this).
     */
    private long mDirtyFlags;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 28 slots (indexes 0–27) and fills them by walking the root's view tree,
        // matching binding tags and the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observer slots. It must match the seven
        // updateLiveDataRegistration slots in executeBindings and the seven cases in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            );
        // This value is replaced by 0x100 when invalidateAll runs at the end of the constructor,
        // so the binding counts as pending from the start.
        this.mDirtyFlags = -1;

        // The tags were needed only for mapBindings to locate these views, so they are cleared
        // once each view is captured in a field.
        this.ivTitleImage.setTag(null);
        this.llSelectFirst.setTag(null);
        this.llSelectSecond.setTag(null);
        this.llSelectThird.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivFinish = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivFinish.setTag(null);
        this.tvPriceThree = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvPriceThree.setTag(null);
        this.llLoading = (android.widget.LinearLayout) bindings[12];
        this.llLoading.setTag(null);
        this.tvShowPay = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.tvShowPay.setTag(null);
        this.tvBackMain = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.tvBackMain.setTag(null);
        this.tvContent = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvPriceOne = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvPriceOne.setTag(null);
        this.tvPriceTwo = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.tvPriceTwo.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full pass, so every view is filled even before a view model is set. With
        // no view model, the texts get null and the loading value unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the next pass re-reads
                // every value, re-registers every LiveData and rebinds every view.
                mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work, including a bit set by an observer that
            // fired after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the mVIPVM variable id is accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (BR.mVIPVM == variableId) {
            setViewModel((com.garlenia.concentration.viewModel.VIPVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garlenia.concentration.viewModel.VIPVM ViewModel) {
        // The model is stored before the flag is set so the rebind reads the new model. Null is
        // allowed and makes every bound value read as null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every field mask, so a new view model re-reads all seven LiveData,
            // re-points their observer slots and re-reads the click commands.
            mDirtyFlags |= 128;
        }
        // Notifies anything observing this binding's mVIPVM property of the change.
        notifyPropertyChanged(BR.mVIPVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings,
        // so case N must handle slot N. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPriceTwo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPriceThree((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPriceOne((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // Any fieldId other than BR._all is ignored. On BR._all, slot 0 sets bit 0x1, and
        // returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceTwo(MutableLiveData<java.lang.String> ViewModelPriceTwo, int fieldId) {
        // Slot 1 sets bit 0x2. Through the mask 0x182, only priceTwo is re-read and only
        // tvPriceTwo is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Slot 2 sets bit 0x4, which mask 0x184 turns into a refresh of tvTitle alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        // Slot 3 sets bit 0x8, which through mask 0x188 reloads the header image, not a text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(MutableLiveData<java.lang.String> ViewModelContent, int fieldId) {
        // Slot 4 sets bit 0x10, which mask 0x190 turns into a refresh of tvContent.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceThree(MutableLiveData<java.lang.String> ViewModelPriceThree, int fieldId) {
        // Slot 5 sets bit 0x20, which mask 0x1a0 turns into a refresh of tvPriceThree.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceOne(MutableLiveData<java.lang.String> ViewModelPriceOne, int fieldId) {
        // Slot 6 sets bit 0x40, which mask 0x1c0 turns into a refresh of tvPriceOne.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A LiveData change that arrives during
        // the pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local stays null unless its read block below runs. Each value is applied only under
        // the same mask it was read under, so an unread null never overwrites a view.
        java.lang.String viewModelTitleTextGet = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        java.lang.String viewModelContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceOne = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelSelectSecondCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceTwo = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelFinishCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContent = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelAgreementCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelBackMainCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPriceThree = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitleText = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelSelectFirstCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelShowPayCommand = null;
        com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelSelectThirdCommand = null;
        com.garlenia.concentration.viewModel.VIPVM viewModel = mViewModel;
        java.lang.String viewModelPriceOneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelPriceTwoGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelPriceThreeGetValue = null;

        // 0x1ff is the union of all nine flag bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: 0x181 = 0x100 | 0x80 | 0x1, so loading is re-read on a full invalidate, on
            // a new view model or on an emission from slot 0. A priceOne change (0x40) skips this
            // block.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // This runs even when viewModelLoading is null. With a null model, the old
                    // observer is removed from slot 0 instead of staying attached; a different
                    // LiveData replaces it in the slot.
                    updateLiveDataRegistration(0, viewModelLoading);


                    // getValue can still return null if the LiveData has never been set.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceTwo
                        viewModelPriceTwo = viewModel.getPriceTwo();
                    }
                    updateLiveDataRegistration(1, viewModelPriceTwo);


                    if (viewModelPriceTwo != null) {
                        // read viewModel.priceTwo.getValue()
                        viewModelPriceTwoGetValue = viewModelPriceTwo.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // The commands have no observer slot, so they change only with a new view model (0x80)
            // or a full invalidate (0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectSecondCommand
                        viewModelSelectSecondCommand = viewModel.getSelectSecondCommand();
                        // read viewModel.finishCommand
                        viewModelFinishCommand = viewModel.getFinishCommand();
                        // read viewModel.agreementCommand
                        viewModelAgreementCommand = viewModel.getAgreementCommand();
                        // read viewModel.backMainCommand
                        viewModelBackMainCommand = viewModel.getBackMainCommand();
                        // read viewModel.showPayCommand
                        viewModelShowPayCommand = viewModel.getShowPayCommand();
                        // read viewModel.selectThirdCommand
                        viewModelSelectThirdCommand = viewModel.getSelectThirdCommand();
                        // read viewModel.selectFirstCommand
                        viewModelSelectFirstCommand = viewModel.getSelectFirstCommand();
                    }
            }
            // titleText feeds the header image loader below, not a text view.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(3, viewModelTitleText);


                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.getValue()
                        viewModelTitleTextGet = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateLiveDataRegistration(4, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGetValue = viewModelContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceThree
                        viewModelPriceThree = viewModel.getPriceThree();
                    }
                    updateLiveDataRegistration(5, viewModelPriceThree);


                    if (viewModelPriceThree != null) {
                        // read viewModel.priceThree.getValue()
                        viewModelPriceThreeGetValue = viewModelPriceThree.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceOne
                        viewModelPriceOne = viewModel.getPriceOne();
                    }
                    updateLiveDataRegistration(6, viewModelPriceOne);


                    if (viewModelPriceOne != null) {
                        // read viewModel.priceOne.getValue()
                        viewModelPriceOneGetValue = viewModelPriceOne.getValue();
                    }
            }
        }
        // The title-text string goes to loadImage for ivTitleImage. It is passed as null when the
        // model, the LiveData or its value is missing.
        if ((dirtyFlags & 0x188L) != 0) {

            ImageBindingAdapter.loadImage(this.ivTitleImage, viewModelTitleTextGet);
        }
        // All seven click bindings are reset together. With a null view model, each receives a
        // null command.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingAdapter.onClickCommand(this.llSelectFirst, viewModelSelectFirstCommand, false);
            ViewBindingAdapter.onClickCommand(this.llSelectSecond, viewModelSelectSecondCommand, false);
            ViewBindingAdapter.onClickCommand(this.llSelectThird, viewModelSelectThirdCommand, false);
            ViewBindingAdapter.onClickCommand(this.ivFinish, viewModelFinishCommand, false);
            ViewBindingAdapter.onClickCommand(this.tvShowPay, viewModelShowPayCommand, false);
            ViewBindingAdapter.onClickCommand(this.tvBackMain, viewModelBackMainCommand, false);
            ViewBindingAdapter.onClickCommand(this.tvAgreement, viewModelAgreementCommand, false);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceThree, viewModelPriceThreeGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing loading value is passed to
            // setVisible as false.
            ViewBindingAdapter.setVisible(this.llLoading, androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue));
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceOne, viewModelPriceOneGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceTwo, viewModelPriceTwoGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // tvTitle takes the title LiveData's value, while titleText is used only for the image
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGetValue);
        }
    }
}
