/*
 * Wraps the reschedule popup layout in one object with a field per view. The LinearLayout root
 * holds date, start time, end time and remark inputs with their icons and TextInputLayout
 * wrappers, plus a checkbox, close and ok buttons, a ConstraintLayout, a Guideline, a text view, a
 * plain view and a nested bottom layout. Both inflate methods pass the new root to bind. Bind
 * looks up nineteen children in field order and wraps the bottom_layout child in its own
 * BottomLayoutBinding. It builds the object only once every lookup has returned a view; otherwise
 * it throws NullPointerException naming the first missing id.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareren.audit2.R;

public final class PopupRescheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding for the nested bottom layout rather than a raw view, so that layout's views
   * are reached through that binding object.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbMeet;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etEndTime;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etStartTime;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilRemark;

  @NonNull
  public final TextInputLayout tilTime;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final View view;

  private PopupRescheduleBinding(@NonNull LinearLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull Button btnClose, @NonNull Button btnOk,
      @NonNull CheckBox cbMeet, @NonNull ConstraintLayout cl2, @NonNull EditText etDate,
      @NonNull EditText etEndTime, @NonNull EditText etRemark, @NonNull EditText etStartTime,
      @NonNull Guideline guideline1, @NonNull ImageView ivClose, @NonNull ImageView ivDate,
      @NonNull ImageView ivEndTime, @NonNull ImageView ivStartTime, @NonNull TextInputLayout tilDate,
      @NonNull TextInputLayout tilRemark, @NonNull TextInputLayout tilTime, @NonNull TextView tvDe,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.cbMeet = cbMeet;
    this.cl2 = cl2;
    this.etDate = etDate;
    this.etEndTime = etEndTime;
    this.etRemark = etRemark;
    this.etStartTime = etStartTime;
    this.guideline1 = guideline1;
    this.ivClose = ivClose;
    this.ivDate = ivDate;
    this.ivEndTime = ivEndTime;
    this.ivStartTime = ivStartTime;
    this.tilDate = tilDate;
    this.tilRemark = tilRemark;
    this.tilTime = tilTime;
    this.tvDe = tvDe;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRescheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_reschedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRescheduleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a null result breaks out with id naming exactly that
    // view; later views are not searched once one is missing.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The bottom_layout view becomes its own binding right away, before the remaining lookups.
      // This runs only after the null check above, so BottomLayoutBinding.bind never receives a
      // null view.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cb_meet;
      CheckBox cbMeet = ViewBindings.findChildViewById(rootView, id);
      if (cbMeet == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.et_date;
      EditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.et_end_time;
      EditText etEndTime = ViewBindings.findChildViewById(rootView, id);
      if (etEndTime == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      EditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      // The Guideline is looked up and kept like any other child, so a layout without guideline_1
      // fails to bind even though a Guideline only positions other views.
      id = R.id.guideline_1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_end_time;
      ImageView ivEndTime = ViewBindings.findChildViewById(rootView, id);
      if (ivEndTime == null) {
        break missingId;
      }

      id = R.id.iv_start_time;
      ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      id = R.id.til_date;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.til_remark;
      TextInputLayout tilRemark = ViewBindings.findChildViewById(rootView, id);
      if (tilRemark == null) {
        break missingId;
      }

      id = R.id.til_time;
      TextInputLayout tilTime = ViewBindings.findChildViewById(rootView, id);
      if (tilTime == null) {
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

      // All nineteen views are non-null here. The root is cast to LinearLayout only now, so a
      // missing child is reported before a wrong root type would raise ClassCastException.
      return new PopupRescheduleBinding((LinearLayout) rootView, binding_bottomLayout, btnClose,
          btnOk, cbMeet, cl2, etDate, etEndTime, etRemark, etStartTime, guideline1, ivClose, ivDate,
          ivEndTime, ivStartTime, tilDate, tilRemark, tilTime, tvDe, view);
    }
    // For example, if et_remark is absent, bottom_layout through et_end_time pass, id holds the
    // et_remark id, and the message ends with id/et_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
