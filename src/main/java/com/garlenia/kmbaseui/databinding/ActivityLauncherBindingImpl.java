/*
 * Binds the activity_launcher layout, whose only collected view is its root RelativeLayout. The
 * constructor marks the binding dirty and requests a rebind, and executeBindings just clears the
 * flags because nothing reads the variable.
 */
package com.garlenia.kmbaseui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garlenia.kmbaseui.viewmodel.LauncherViewModel;

import com.garlenia.kmbaseui.BR;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view has an id that needs collecting, so mapBindings fills only slot 0.
    sViewsWithIds = null;
  }

  /**
   * Starts with all bits set, so bindings count as pending until executeBindings sets this to
   * zero.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityLauncherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 1, which holds just the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ActivityLauncherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the layout tag string that the mapper matched on, now that the binding is built.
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
    // Any other id returns false, so the caller knows the variable was not taken; a value of the
    // wrong type fails at the cast.
    if (BR.mLauncherViewModel == variableId) {
      setLauncherViewModel((LauncherViewModel) variable);
        }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // No expression in the layout reads this variable, so nothing is kept.
  public void setLauncherViewModel(@Nullable LauncherViewModel launcherViewModel) {
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this always returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
