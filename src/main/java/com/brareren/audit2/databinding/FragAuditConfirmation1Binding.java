/*
 * Binds the views of the frag_audit_confirmation_1 layout to typed, final fields so callers reach
 * them without their own lookups. Control enters through one of the inflate overloads, which build
 * the view tree and pass its top view to bind, or through bind directly with a tree that already
 * exists. bind looks up every required id in a fixed order, then either hands all the results to
 * the private constructor or throws with the first id it could not find. Nothing changes after
 * construction, and headerLayout is exposed as a nested binding rather than as a bare view.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;
import com.brareren.audit2.utils.NonScrollExpandableListView;

/**
 * Each instance is built only by bind, so holding one means every listed view was found under the
 * same root; the references are fixed for the instance's life and point into that one tree.
 */
public final class FragAuditConfirmation1Binding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; it is the very view passed to bind, cast there,
   * and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clMmHeader;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvMinutesOfMeetings;

  @NonNull
  public final NonScrollExpandableListView exLvList;

  @NonNull
  public final Guideline guideline;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the view under header_layout
   * and wraps it with AuditConfirmationItemChildBinding.bind, so its children are reached through
   * this object's fields.
   */
  @NonNull
  public final AuditConfirmationItemChildBinding headerLayout;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvAuditDate;

  @NonNull
  public final TextView tvAuditStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMinutesOfMeeting;

  @NonNull
  public final TextView tvMmHeader;

  @NonNull
  public final TextView tvOverallRating;

  @NonNull
  public final TextView tvPermissionSize;

  @NonNull
  public final TextView tvPersonContact;

  @NonNull
  public final TextView tvPersonEmail;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final View view;

  @NonNull
  public final View viewMm;

  /**
   * Private so that bind, once all of its lookups have succeeded, is the only caller; it only
   * stores its arguments, which is why every field can be marked non-null.
   */
  private FragAuditConfirmation1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clMmHeader, @NonNull CardView cvBtn, @NonNull CardView cvHeader,
      @NonNull CardView cvMinutesOfMeetings, @NonNull NonScrollExpandableListView exLvList,
      @NonNull Guideline guideline, @NonNull AuditConfirmationItemChildBinding headerLayout,
      @NonNull LinearLayout llLayout, @NonNull TextView tvAuditDate,
      @NonNull TextView tvAuditStartTime, @NonNull TextView tvEndTime, @NonNull TextView tvHeader,
      @NonNull TextView tvMinutesOfMeeting, @NonNull TextView tvMmHeader,
      @NonNull TextView tvOverallRating, @NonNull TextView tvPermissionSize,
      @NonNull TextView tvPersonContact, @NonNull TextView tvPersonEmail,
      @NonNull TextView tvPersonName, @NonNull TextView tvRemark, @NonNull View view,
      @NonNull View viewMm) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clHeader = clHeader;
    this.clMmHeader = clMmHeader;
    this.cvBtn = cvBtn;
    this.cvHeader = cvHeader;
    this.cvMinutesOfMeetings = cvMinutesOfMeetings;
    this.exLvList = exLvList;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.llLayout = llLayout;
    this.tvAuditDate = tvAuditDate;
    this.tvAuditStartTime = tvAuditStartTime;
    this.tvEndTime = tvEndTime;
    this.tvHeader = tvHeader;
    this.tvMinutesOfMeeting = tvMinutesOfMeeting;
    this.tvMmHeader = tvMmHeader;
    this.tvOverallRating = tvOverallRating;
    this.tvPermissionSize = tvPermissionSize;
    this.tvPersonContact = tvPersonContact;
    this.tvPersonEmail = tvPersonEmail;
    this.tvPersonName = tvPersonName;
    this.tvRemark = tvRemark;
    this.view = view;
    this.viewMm = viewMm;
  }

  /**
   * Returns the stored root as ConstraintLayout, narrowing the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAuditConfirmation1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is not attached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAuditConfirmation1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the layout's top view, and bind needs the top view; a non-null parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.frag_audit_confirmation_1, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException; the view is added before bind runs, so if bind then throws, the view
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAuditConfirmation1Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // A labelled block instead of nested ifs: each step sets id before its lookup, so a break
    // carries exactly the id that failed and the code after the block needs no extra state.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_mm_header;
      ConstraintLayout clMmHeader = ViewBindings.findChildViewById(rootView, id);
      if (clMmHeader == null) {
        break missingId;
      }

      id = R.id.cv_btn;
      CardView cvBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvBtn == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.cv_minutes_of_meetings;
      CardView cvMinutesOfMeetings = ViewBindings.findChildViewById(rootView, id);
      if (cvMinutesOfMeetings == null) {
        break missingId;
      }

      id = R.id.ex_lv_list;
      NonScrollExpandableListView exLvList = ViewBindings.findChildViewById(rootView, id);
      if (exLvList == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs before the lookups that follow it, so whatever it throws leaves this
      // method before any later id is checked.
      AuditConfirmationItemChildBinding binding_headerLayout = AuditConfirmationItemChildBinding.bind(headerLayout);

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_audit_date;
      TextView tvAuditDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDate == null) {
        break missingId;
      }

      id = R.id.tv_audit_start_time;
      TextView tvAuditStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_minutes_of_meeting;
      TextView tvMinutesOfMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesOfMeeting == null) {
        break missingId;
      }

      id = R.id.tv_mm_header;
      TextView tvMmHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMmHeader == null) {
        break missingId;
      }

      id = R.id.tv_overall_rating;
      TextView tvOverallRating = ViewBindings.findChildViewById(rootView, id);
      if (tvOverallRating == null) {
        break missingId;
      }

      id = R.id.tv_permission_size;
      TextView tvPermissionSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSize == null) {
        break missingId;
      }

      id = R.id.tv_person_contact;
      TextView tvPersonContact = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonContact == null) {
        break missingId;
      }

      id = R.id.tv_person_email;
      TextView tvPersonEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonEmail == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_mm;
      View viewMm = ViewBindings.findChildViewById(rootView, id);
      if (viewMm == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other view type makes this cast throw
      // ClassCastException even when all children were found.
      return new FragAuditConfirmation1Binding((ConstraintLayout) rootView, btnSubmit, clHeader,
          clMmHeader, cvBtn, cvHeader, cvMinutesOfMeetings, exLvList, guideline,
          binding_headerLayout, llLayout, tvAuditDate, tvAuditStartTime, tvEndTime, tvHeader,
          tvMinutesOfMeeting, tvMmHeader, tvOverallRating, tvPermissionSize, tvPersonContact,
          tvPersonEmail, tvPersonName, tvRemark, view, viewMm);
    }
    // Reached only by a break. Example: if btn_submit, cl_header and cl_mm_header are found but
    // cv_btn is not, id still holds R.id.cv_btn, so the message carries that id's full resource
    // name; later missing ids are never reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
