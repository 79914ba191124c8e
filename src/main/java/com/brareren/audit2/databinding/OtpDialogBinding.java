/*
 * Ties the OTP dialog layout to one object with a typed field per view: a LinearLayout with email
 * and OTP text fields, their TextInputLayout wrappers, confirm and cancel buttons, a text view and
 * a plain view. Both inflate methods end in bind, which looks up all eight children in declaration
 * order and builds the object only when every lookup succeeds, so callers never receive a partly
 * filled binding.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareren.audit2.R;

public final class OtpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final View view;

  private OtpDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText etEmail, @NonNull EditText etOtp,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilOtp, @NonNull TextView tvDe,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etEmail = etEmail;
    this.etOtp = etOtp;
    this.tilEmail = tilEmail;
    this.tilOtp = tilOtp;
    this.tvDe = tvDe;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added by addView afterwards,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.otp_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null result jumps to the end of this labelled block with id set to the missing view's id.
    // The block's last statement returns, so the code after it runs only after such a break.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_otp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_otp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a missing child is
      // reported before a wrong root type could raise ClassCastException.
      return new OtpDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, etEmail, etOtp,
          tilEmail, tilOtp, tvDe, view);
    }
    // getResourceName turns the numeric id into its package:type/name form; for example, a missing
    // et_otp gives a message ending in id/et_otp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
