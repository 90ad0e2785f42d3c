/*
 * Holds the views of the dialog_attention_assign layout, obtained either by inflating that layout
 * or by binding an already inflated view tree. inflate creates the root detached, optionally adds
 * it to the parent, and then hands it to bind. bind resolves six required child ids in a fixed
 * order and builds the holder only if all of them are found. The first missing id ends the search
 * and is reported by name in a NullPointerException.
 */
package com.garlenia.concentration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenia.concentration.R;

public final class DialogAttentionAssignBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView openText;

  @NonNull
  public final AppCompatTextView payText;

  @NonNull
  public final AppCompatTextView payHintTitle;

  private DialogAttentionAssignBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull LinearLayout synthesisLayout,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView openText,
      @NonNull AppCompatTextView payText, @NonNull AppCompatTextView payHintTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.hintText = hintText;
    this.openText = openText;
    this.payText = payText;
    this.payHintTitle = payHintTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionAssignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionAssignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching the root, while a non-null parent still supplies
    // layout params. Attaching is done explicitly below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_attention_assign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionAssignBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // For example, if llSynthetical is absent, the exception names llSynthetical and the four
    // later ids are never searched.
    missingId: {
      id = R.id.ivAttentionAssignClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.llSynthetical;
      LinearLayout synthesisLayout = ViewBindings.findChildViewById(rootView, id);
      if (synthesisLayout == null) {
        break missingId;
      }

      id = R.id.tvAttentionAssignHint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvAttentionAssignOpen;
      AppCompatTextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tvAttentionAssignPay;
      AppCompatTextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.tvPayThisHintTitle;
      AppCompatTextView payHintTitle = ViewBindings.findChildViewById(rootView, id);
      if (payHintTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogAttentionAssignBinding((RelativeLayout) rootView, closeIcon, synthesisLayout,
          hintText, openText, payText, payHintTitle);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
