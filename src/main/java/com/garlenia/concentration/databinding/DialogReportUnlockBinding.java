/*
 * Holds the views of the dialog_report_unlock layout, obtained by inflating that layout or by
 * binding an existing view tree. inflate creates the root detached, optionally adds it to the
 * parent, and then calls bind. bind resolves eighteen required child ids in a fixed order and
 * constructs the holder only if every one is found. The first id not found ends the search and is
 * reported by name in a NullPointerException. Only the root and five of the found views are kept
 * in public fields for callers.
 */
package com.garlenia.concentration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenia.concentration.R;

public final class DialogReportUnlockBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view whose id is clUnlockPayOnly, as the lookup order in bind shows.
   */
  @NonNull
  public final ConstraintLayout payParentLayout;

  /**
   * Holds the view whose id is clUnlockVIP.
   */
  @NonNull
  public final ConstraintLayout payOnlyLayout;

  /**
   * Holds the view with id ivUnlockClose.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Holds the view with id tvUnlockAddKefu.
   */
  @NonNull
  public final AppCompatTextView addKefuText;

  /**
   * Holds the view with id tvUnlockShare.
   */
  @NonNull
  public final AppCompatTextView shareText;

  /**
   * Receives all eighteen looked-up views in bind's lookup order, but stores only the root and
   * five of them in fields.
   */
  private DialogReportUnlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull ConstraintLayout payParentLayout,
      @NonNull ConstraintLayout payOnlyLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView addKefuText,
      @NonNull AppCompatTextView desc1Text, @NonNull AppCompatTextView desc2Text,
      @NonNull AppCompatTextView desc3Text, @NonNull AppCompatTextView desc4Text,
      @NonNull AppCompatTextView goPayText, @NonNull AppCompatTextView goVipText,
      @NonNull AppCompatTextView hint1Text, @NonNull AppCompatTextView hint2Text,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView shareText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView vipTitleText) {
    this.rootView = rootView;
    this.payParentLayout = payParentLayout;
    this.payOnlyLayout = payOnlyLayout;
    this.closeIcon = closeIcon;
    this.addKefuText = addKefuText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root, while a non-null parent still
    // supplies layout params. If attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_report_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the return with id set to the failing id. For example, a
    // layout without tvUnlockPrice fails there, and the last three ids are never looked up.
    missingId: {
      id = R.id.clUnlockParent;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The clUnlockPayOnly view goes into payParentLayout, and the clUnlockVIP view from the next
      // lookup goes into payOnlyLayout. Callers must go by these ids, not by the field names.
      id = R.id.clUnlockPayOnly;
      ConstraintLayout payParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (payParentLayout == null) {
        break missingId;
      }

      id = R.id.clUnlockVIP;
      ConstraintLayout payOnlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (payOnlyLayout == null) {
        break missingId;
      }

      id = R.id.ivUnlockClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The scroll view must exist for bind to succeed, even though no field keeps it.
      id = R.id.scrollUnlock;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvUnlockAddKefu;
      AppCompatTextView addKefuText = ViewBindings.findChildViewById(rootView, id);
      if (addKefuText == null) {
        break missingId;
      }

      id = R.id.tvUnlockDesc1;
      AppCompatTextView desc1Text = ViewBindings.findChildViewById(rootView, id);
      if (desc1Text == null) {
        break missingId;
      }

      id = R.id.tvUnlockDesc2;
      AppCompatTextView desc2Text = ViewBindings.findChildViewById(rootView, id);
      if (desc2Text == null) {
        break missingId;
      }

      id = R.id.tvUnlockDesc3;
      AppCompatTextView desc3Text = ViewBindings.findChildViewById(rootView, id);
      if (desc3Text == null) {
        break missingId;
      }

      id = R.id.tvUnlockDesc4;
      AppCompatTextView desc4Text = ViewBindings.findChildViewById(rootView, id);
      if (desc4Text == null) {
        break missingId;
      }

      id = R.id.tvUnlockGoPay;
      AppCompatTextView goPayText = ViewBindings.findChildViewById(rootView, id);
      if (goPayText == null) {
        break missingId;
      }

      id = R.id.tvUnlockGoVIP;
      AppCompatTextView goVipText = ViewBindings.findChildViewById(rootView, id);
      if (goVipText == null) {
        break missingId;
      }

      id = R.id.tvUnlockHint1;
      AppCompatTextView hint1Text = ViewBindings.findChildViewById(rootView, id);
      if (hint1Text == null) {
        break missingId;
      }

      id = R.id.tvUnlockHint2;
      AppCompatTextView hint2Text = ViewBindings.findChildViewById(rootView, id);
      if (hint2Text == null) {
        break missingId;
      }

      id = R.id.tvUnlockPrice;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvUnlockShare;
      AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tvUnlockTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUnlockVipTitle;
      AppCompatTextView vipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogReportUnlockBinding((RelativeLayout) rootView, parentLayout,
          payParentLayout, payOnlyLayout, closeIcon, scrollView, addKefuText, desc1Text, desc2Text,
          desc3Text, desc4Text, goPayText, goVipText, hint1Text, hint2Text, priceText, shareText,
          titleText, vipTitleText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
