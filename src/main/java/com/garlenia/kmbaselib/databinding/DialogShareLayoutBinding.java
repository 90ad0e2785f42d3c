/*
 * Abstract data-binding base for the share dialog layout that exposes only the root
 * RelativeLayout; subclasses supply the mapped views through the constructor.
 */
package com.garlenia.kmbaselib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  protected DialogShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, LinearLayout lyEmpty, RelativeLayout rootLayout, TextView tvCopy,
      TextView tvDouyin, TextView tvGenduo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The other views passed in are not kept, so only rootLayout is reachable from callers.
    this.rootLayout = rootLayout;
  }
}
