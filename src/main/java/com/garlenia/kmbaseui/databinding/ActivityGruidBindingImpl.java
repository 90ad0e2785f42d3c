/*
 * Binds the activity_gruid layout. The constructor collects the root RelativeLayout and two
 * id-marked views, then marks the binding dirty and asks for a rebind; since no expression reads
 * the variable, executeBindings only clears the flags.
 */
package com.garlenia.kmbaseui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garlenia.kmbaseui.viewmodel.GruidViewModel;

import com.garlenia.kmbaseui.BR;
import com.garlenia.kmbaseui.R;

public class ActivityGruidBindingImpl extends ActivityGruidBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Values are slots in the bindings array, with slot 0 used for the root, so vp_guide lands in
    // 1 and tv_jump in 2, matching the casts below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vp_guide, 1);
    sViewsWithIds.put(R.id.tv_jump, 2);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll
   * sets the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityGruidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array size: the root plus the two views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityGruidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ViewPager) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // The root's tag held the layout string the mapper checked; it is cleared once the binding
    // exists.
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
    // Only this id is accepted, and a value of another type throws ClassCastException at the cast.
    if (BR.mGruidViewModel == variableId) {
      setGruidViewModel((GruidViewModel) variable);
        }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // No expression in the layout reads this variable, so nothing is kept.
  public void setGruidViewModel(@Nullable GruidViewModel gruidViewModel) {
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields (its local field count is 0), so every change is reported as
    // unhandled.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
