/*
 * Binds the order screen layout to an OrderViewModel, of which only the blackClick command is
 * used, as the click handler of the RelativeLayout kept in rootLayout. Nothing is observed, so the
 * binding is driven by two dirty bits: 0x1 from setViewModel and 0x2 from invalidateAll.
 * executeBindings takes and clears them under the lock, and when either is set it reads the
 * command and hands it to ViewBindingAdapter.onClickCommand. The other views are only located and
 * passed to the parent constructor.
 */
package com.garlenia.concentration.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.BR;
import com.garlenia.concentration.R;
import com.garlenia.concentration.viewModel.OrderViewModel;

import viewadapter.ViewBindingAdapter;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 2 to 10 are id-only views. Slot 0 is the LinearLayout root and slot 1 the
    // RelativeLayout, both found through binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mStatusBarHeightView, 2);
    sViewsWithIds.put(R.id.rl_parent, 3);
    sViewsWithIds.put(R.id.tv_c1, 4);
    sViewsWithIds.put(R.id.iv_black, 5);
    sViewsWithIds.put(R.id.rlrig, 6);
    sViewsWithIds.put(R.id.iv_black2, 7);
    sViewsWithIds.put(R.id.tv_c, 8);
    sViewsWithIds.put(R.id.mMagicIndicator, 9);
    sViewsWithIds.put(R.id.mViewPage, 10);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootContainer;

  public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots in all, 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 0 local fields: blackClick comes from a plain getter, not LiveData, so it is re-read only
    // when the view model is set or everything is invalidated.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
        , (com.garlenia.kmbaselib.widget.StatusBarHeightView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[10]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout.setTag(null);
    this.rootContainer = (android.widget.LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    // The first pass attaches a null command, because no view model is set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone trips the 0x3 mask in executeBindings.
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.mOrderViewModel == variableId) {
      setViewModel((com.garlenia.concentration.viewModel.OrderViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable OrderViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 falls inside the 0x3 mask, so the next pass reads blackClick from the new model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.mOrderViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.garlenia.kmbaselib.base.binding.commend.BindingCommand<java.lang.Boolean> viewModelBlackClick = null;
    // The model is read through its KmBaseViewModel type, which is where getBlackClick is called,
    // so OrderViewModel has to be assignable to it.
    com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.blackClick
          viewModelBlackClick = viewModel.getBlackClick();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // After setViewModel(null) the adapter receives a null command for rootLayout.
      ViewBindingAdapter.onClickCommand(this.rootLayout, viewModelBlackClick, false);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidateAll
  flag mapping end*/
}
