/*
 * Binds the fragment_guide layout. The constructor collects the root LinearLayout and the
 * preview_image ImageView and clears the root tag, then marks the binding dirty and requests a
 * rebind. Setting the variable stores nothing, so executeBindings only resets the flags.
 */
package com.garlenia.kmbaseui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.kmbaseui.viewmodel.GuideImageViewModel;

import com.garlenia.kmbaseui.BR;
import com.garlenia.kmbaseui.R;

public class FragmentGuideBindingImpl extends FragmentGuideBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // This is slot 1 in the bindings array, which the constructor casts to ImageView; slot 0 holds
    // the root.
    sViewsWithIds.put(R.id.preview_image, 1);
  }

  /**
   * All bits are set at first; invalidateAll narrows the value to 0x2, and only executeBindings
   * brings it to 0.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 2: the root plus preview_image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed.
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only this id and returns false for any other; a value of the wrong type throws at
    // the cast.
    if (BR.mGuideImageViewModel == variableId) {
      setGuideImageViewModel((GuideImageViewModel) variable);
        }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // No expression in the layout reads this variable, so nothing is kept.
  public void setGuideImageViewModel(@Nullable GuideImageViewModel guideImageViewModel) {
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no change is handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
