/*
 * Declares the view fields and the bindable LoginVModel for the phone login layout, leaving the
 * lookup of views and the binding itself to a subclass.
 */
package com.garlenia.concentration.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garlenia.concentration.viewModel.LoginVModel;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView passwordLoginText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final TextView smsLoginText;

  /**
   * The subclass's setViewModel writes this field and its executeBindings reads it.
   */
  @Bindable
  protected LoginVModel viewModel;

  /**
   * Ten views arrive but only six are kept; iv, ll, llPhone and rlsms are accepted and not stored.
   * The local field count goes to the base class, which sizes its observer slots from it.
   */
  protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText codeEdit, EditText phoneEdit, ImageView iv, LinearLayout ll,
      LinearLayout llPhone, RelativeLayout rlsms, TextView passwordLoginText,
      TextView sendCodeText, TextView smsLoginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.passwordLoginText = passwordLoginText;
    this.sendCodeText = sendCodeText;
    this.smsLoginText = smsLoginText;
  }
}
