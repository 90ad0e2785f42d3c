/*
 * Holds typed references to the pay window's views, looked up once from an inflated
 * layout_pay_window tree. inflate creates the tree and passes it to bind. bind finds each required
 * child by id in a fixed order and builds the binding, or throws as soon as one is absent. The
 * class keeps no other state, and callers read the public fields directly.
 */
package com.garlenia.concentration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenia.concentration.R;

public final class LayoutPayWindowBinding implements ViewBinding {

  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatTextView tvAlipay;

  @NonNull
  public final AppCompatImageView tvBuyClose;

  @NonNull
  public final AppCompatTextView tvBuyCourseName;

  @NonNull
  public final AppCompatTextView tvBuyCoursePrice;

  @NonNull
  public final AppCompatTextView tvPayActual;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatTextView tvWX;

  /**
   * bind requires line1 to be present, but it is not kept as a field.
   */
  private LayoutPayWindowBinding(@NonNull FrameLayout rootView, @NonNull View line1,
      @NonNull LinearLayout rlBottom, @NonNull FrameLayout flContainer,
      @NonNull AppCompatTextView tvAlipay, @NonNull AppCompatImageView tvBuyClose,
      @NonNull AppCompatTextView tvBuyCourseName, @NonNull AppCompatTextView tvBuyCoursePrice,
      @NonNull AppCompatTextView tvPayActual, @NonNull AppCompatTextView tvPayPrice,
      @NonNull AppCompatTextView tvWX) {
    this.rootView = rootView;
    this.rlBottom = rlBottom;
    this.flContainer = flContainer;
    this.tvAlipay = tvAlipay;
    this.tvBuyClose = tvBuyClose;
    this.tvBuyCourseName = tvBuyCourseName;
    this.tvBuyCoursePrice = tvBuyCoursePrice;
    this.tvPayActual = tvPayActual;
    this.tvPayPrice = tvPayPrice;
    this.tvWX = tvWX;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so the inflated view itself
    // stays the root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_pay_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayWindowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. The code
    // after the block turns that id into the error message.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root itself is cast here and later passed as flContainer, so that field refers to the
      // same FrameLayout that getRoot returns.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvAlipay;
      AppCompatTextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvBuyClose;
      AppCompatImageView tvBuyClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyClose == null) {
        break missingId;
      }

      id = R.id.tvBuyCourseName;
      AppCompatTextView tvBuyCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCourseName == null) {
        break missingId;
      }

      id = R.id.tvBuyCoursePrice;
      AppCompatTextView tvBuyCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCoursePrice == null) {
        break missingId;
      }

      id = R.id.tvPayActual;
      AppCompatTextView tvPayActual = ViewBindings.findChildViewById(rootView, id);
      if (tvPayActual == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      AppCompatTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvWX;
      AppCompatTextView tvWX = ViewBindings.findChildViewById(rootView, id);
      if (tvWX == null) {
        break missingId;
      }

      return new LayoutPayWindowBinding((FrameLayout) rootView, line1, rlBottom, root, tvAlipay,
          tvBuyClose, tvBuyCourseName, tvBuyCoursePrice, tvPayActual, tvPayPrice, tvWX);
    }
    // Example: if tvPayPrice is absent, id is R.id.tvPayPrice when the block exits, and its full
    // resource name goes into the NullPointerException message. All earlier lookups must have
    // succeeded to reach that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
