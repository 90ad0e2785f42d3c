/*
 * Gives typed access to a dialog layout rooted in a RelativeLayout, with a close image and two
 * text views. inflate builds the view tree and hands it to bind, which resolves four child IDs in
 * order. The binding is built only if every lookup succeeds; otherwise bind throws, naming the
 * first ID that was not found.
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

public final class DialogSyntheticalEvalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView evalText;

  @NonNull
  public final AppCompatTextView hintText;

  private DialogSyntheticalEvalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llSynthetical,
      @NonNull AppCompatTextView evalText, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.evalText = evalText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyntheticalEvalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyntheticalEvalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_synthetical_eval, parent, false);
    // When attaching, parent has to be non-null; the layout is inflated unattached and added here,
    // so the same root object is then passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyntheticalEvalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on a break id names the view that was
    // missing. For example, a layout lacking tvSyntheticalHint fails only after the first three
    // lookups succeed.
    missingId: {
      id = R.id.ivSyntheticalDialogClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llSynthetical;
      LinearLayout llSynthetical = ViewBindings.findChildViewById(rootView, id);
      if (llSynthetical == null) {
        break missingId;
      }

      id = R.id.tvSyntheticalEval;
      AppCompatTextView evalText = ViewBindings.findChildViewById(rootView, id);
      if (evalText == null) {
        break missingId;
      }

      id = R.id.tvSyntheticalHint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new DialogSyntheticalEvalBinding((RelativeLayout) rootView, ivClose, llSynthetical,
          evalText, hintText);
    }
    // getResourceName turns the numeric ID back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
