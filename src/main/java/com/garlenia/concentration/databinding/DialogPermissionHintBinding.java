/*
 * Holds typed references to the views of the dialog_permission_hint layout: a ConstraintLayout
 * root, a button row and seven text views. Callers either inflate the layout through one of the
 * two inflate methods, both of which end in bind, or call bind on a view that is already inflated.
 * bind looks up each child by ID in a fixed order and builds the instance only when all of them
 * are found. Otherwise it throws, naming the first ID it could not find.
 */
package com.garlenia.concentration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenia.concentration.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the views it
 * was built from.
 */
public final class DialogPermissionHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Row that holds the button views, found by R.id.llButton; the field names drop the ll and tv
   * prefixes of the layout IDs.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final AppCompatTextView permissionButton;

  @NonNull
  public final AppCompatTextView permissionButtonCancel;

  @NonNull
  public final AppCompatTextView permissionHintFunction;

  @NonNull
  public final AppCompatTextView permissionHintInfo;

  @NonNull
  public final AppCompatTextView permissionHintName;

  @NonNull
  public final AppCompatTextView permissionHintRefuse;

  @NonNull
  public final AppCompatTextView permissionTitle;

  /**
   * The constructor does no lookups or checks of its own; bind is the path that confirms every
   * view exists before calling it.
   */
  public DialogPermissionHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull AppCompatTextView permissionButton,
      @NonNull AppCompatTextView permissionButtonCancel,
      @NonNull AppCompatTextView permissionHintFunction,
      @NonNull AppCompatTextView permissionHintInfo, @NonNull AppCompatTextView permissionHintName,
      @NonNull AppCompatTextView permissionHintRefuse,
      @NonNull AppCompatTextView permissionTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.permissionButton = permissionButton;
    this.permissionButtonCancel = permissionButtonCancel;
    this.permissionHintFunction = permissionHintFunction;
    this.permissionHintInfo = permissionHintInfo;
    this.permissionHintName = permissionHintName;
    this.permissionHintRefuse = permissionHintRefuse;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionHintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater returning the inflated root itself rather than the
    // parent, so bind receives the layout's own root; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_permission_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionHintBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id holding the first view that was not found; for example, if tvPermissionHintInfo is
    // absent, the four earlier lookups succeed and the message names that ID.
    missingId: {
      id = R.id.llButton;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.tvPermissionButton;
      AppCompatTextView permissionButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.tvPermissionButtonCancel;
      AppCompatTextView permissionButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (permissionButtonCancel == null) {
        break missingId;
      }

      id = R.id.tvPermissionHintFunction;
      AppCompatTextView permissionHintFunction = ViewBindings.findChildViewById(rootView, id);
      if (permissionHintFunction == null) {
        break missingId;
      }

      id = R.id.tvPermissionHintInfo;
      AppCompatTextView permissionHintInfo = ViewBindings.findChildViewById(rootView, id);
      if (permissionHintInfo == null) {
        break missingId;
      }

      id = R.id.tvPermissionHintName;
      AppCompatTextView permissionHintName = ViewBindings.findChildViewById(rootView, id);
      if (permissionHintName == null) {
        break missingId;
      }

      id = R.id.tvPermissionHintRefuse;
      AppCompatTextView permissionHintRefuse = ViewBindings.findChildViewById(rootView, id);
      if (permissionHintRefuse == null) {
        break missingId;
      }

      id = R.id.tvPermissionTitle;
      AppCompatTextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new DialogPermissionHintBinding((ConstraintLayout) rootView, buttonLayout,
          permissionButton, permissionButtonCancel, permissionHintFunction, permissionHintInfo,
          permissionHintName, permissionHintRefuse, permissionTitle);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
