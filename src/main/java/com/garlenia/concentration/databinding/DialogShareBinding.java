/*
 * Wraps the inflated share-dialog layout, a LinearLayout root holding three text views, and gives
 * typed access to them. Both inflate overloads inflate the layout unattached, optionally add it to
 * the parent, and then pass the root to bind. bind looks up each child by ID and builds the
 * binding only when all three are found.
 */
package com.garlenia.concentration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenia.concentration.R;

/**
 * The root and the three views are fixed at construction and exposed only through final fields.
 */
public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView shareCancel;

  @NonNull
  public final AppCompatTextView sharePYQ;

  @NonNull
  public final AppCompatTextView shareWX;

  private DialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView shareCancel, @NonNull AppCompatTextView sharePYQ,
      @NonNull AppCompatTextView shareWX) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.sharePYQ = sharePYQ;
    this.shareWX = shareWX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view is added by the explicit addView
    // below; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit: each failed lookup breaks out with id still
    // holding the ID that was just searched, so the code after the block can name the missing
    // view.
    missingId: {
      id = R.id.tvShareCancel;
      AppCompatTextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.tvSharePYQ;
      AppCompatTextView sharePYQ = ViewBindings.findChildViewById(rootView, id);
      if (sharePYQ == null) {
        break missingId;
      }

      id = R.id.tvShareWX;
      AppCompatTextView shareWX = ViewBindings.findChildViewById(rootView, id);
      if (shareWX == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, shareCancel, sharePYQ, shareWX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
