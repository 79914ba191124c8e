/*
 * Binds the audit_static_question_bottom_response layout, a LinearLayout holding a close icon, the
 * rbNa, rbNo and rbYes radio buttons, the tvDe text and a plain view. bind looks up those six IDs
 * in order and builds the binding only when all are present. Otherwise it throws, naming the first
 * ID that was missing.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class AuditStaticQuestionBottomResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadioButton rbNa;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final View view;

  private AuditStaticQuestionBottomResponseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RadioButton rbNa, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull TextView tvDe, @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rbNa = rbNa;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvDe = tvDe;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditStaticQuestionBottomResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditStaticQuestionBottomResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only on request and only after inflation, so bind always receives the layout root;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.audit_static_question_bottom_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditStaticQuestionBottomResponseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // rb_na is checked before rb_no and rb_yes, so if all three were absent the error would name
      // rb_na.
      id = R.id.rb_na;
      RadioButton rbNa = ViewBindings.findChildViewById(rootView, id);
      if (rbNa == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so whatever widget has the view ID passes this check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new AuditStaticQuestionBottomResponseBinding((LinearLayout) rootView, ivClose, rbNa,
          rbNo, rbYes, tvDe, view);
    }
    // id still holds the failed lookup here, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
