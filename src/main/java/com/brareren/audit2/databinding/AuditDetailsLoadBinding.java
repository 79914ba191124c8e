/*
 * Wraps the view tree of the audit_details_load layout in one object with typed references to its
 * views, so callers reach each widget through a field instead of repeated lookups. Callers either
 * inflate the layout through an inflate overload or hand an existing root to bind, and both paths
 * end in bind. bind looks up every required child by id and passes the results to the private
 * constructor. Four included sub-layouts are not stored as raw views but wrapped in their own
 * binding objects. If any required id is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding stays tied to the one view tree it was bound to.
 */
public final class AuditDetailsLoadBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root view to ConstraintLayout, so a
   * layout whose top element is some other class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button auditdwnld;

  @NonNull
  public final ConstraintLayout clAuditStatus;

  @NonNull
  public final ConstraintLayout clk;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvPayment;

  @NonNull
  public final CardView cvPaymentBtn;

  /**
   * Held as the app's NonScrollExpandableListView type. The lookup result is assigned to this
   * type, so the view under ex_lv_list must be that class or a subclass.
   */
  @NonNull
  public final NonScrollExpandableListView exLvList;

  @NonNull
  public final Guideline guideline;

  /**
   * Holds a binding for an included layout rather than a raw view. bind wraps the child found
   * under header_layout with LastauditlayoutBinding.bind, so that layout's views are reached one
   * level down through this field.
   */
  @NonNull
  public final LastauditlayoutBinding headerLayout;

  @NonNull
  public final ContactDetailsBinding includeContactDetail;

  @NonNull
  public final MeetingScheduleDetailsBinding includeMeetingDetail;

  @NonNull
  public final MeetPaymentDetailsBinding includePremisesDetails;

  @NonNull
  public final ImageView ivAuditStatus;

  /**
   * Held as a TextView, so the view under iv_replace_fp must be a TextView or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TextView ivReplaceFp;

  @NonNull
  public final TextView tvAuditDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvHeader;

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
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View view;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null here, and each
   * reference is stored without further checks.
   */
  private AuditDetailsLoadBinding(@NonNull ConstraintLayout rootView, @NonNull Button auditdwnld,
      @NonNull ConstraintLayout clAuditStatus, @NonNull ConstraintLayout clk, @NonNull CardView cv1,
      @NonNull CardView cv2, @NonNull CardView cv3, @NonNull CardView cvHeader,
      @NonNull CardView cvPayment, @NonNull CardView cvPaymentBtn,
      @NonNull NonScrollExpandableListView exLvList, @NonNull Guideline guideline,
      @NonNull LastauditlayoutBinding headerLayout,
      @NonNull ContactDetailsBinding includeContactDetail,
      @NonNull MeetingScheduleDetailsBinding includeMeetingDetail,
      @NonNull MeetPaymentDetailsBinding includePremisesDetails, @NonNull ImageView ivAuditStatus,
      @NonNull TextView ivReplaceFp, @NonNull TextView tvAuditDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvHeader, @NonNull TextView tvOverallRating,
      @NonNull TextView tvPermissionSize, @NonNull TextView tvPersonContact,
      @NonNull TextView tvPersonEmail, @NonNull TextView tvPersonName, @NonNull TextView tvRemark,
      @NonNull TextView tvStartTime, @NonNull TextView tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.auditdwnld = auditdwnld;
    this.clAuditStatus = clAuditStatus;
    this.clk = clk;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cvHeader = cvHeader;
    this.cvPayment = cvPayment;
    this.cvPaymentBtn = cvPaymentBtn;
    this.exLvList = exLvList;
    this.guideline = guideline;
    this.headerLayout = headerLayout;
    this.includeContactDetail = includeContactDetail;
    this.includeMeetingDetail = includeMeetingDetail;
    this.includePremisesDetails = includePremisesDetails;
    this.ivAuditStatus = ivAuditStatus;
    this.ivReplaceFp = ivReplaceFp;
    this.tvAuditDate = tvAuditDate;
    this.tvEndTime = tvEndTime;
    this.tvHeader = tvHeader;
    this.tvOverallRating = tvOverallRating;
    this.tvPermissionSize = tvPermissionSize;
    this.tvPersonContact = tvPersonContact;
    this.tvPersonEmail = tvPersonEmail;
    this.tvPersonName = tvPersonName;
    this.tvRemark = tvRemark;
    this.tvStartTime = tvStartTime;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  /**
   * Returns the top view as ViewBinding requires, so callers can pass it to setContentView or
   * return it from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout params are not
   * resolved against any container.
   */
  @NonNull
  public static AuditDetailsLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditDetailsLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so it returns the layout's own root rather than the parent. Any
    // attaching is done afterwards by addView, and passing parent still lets the root's layout
    // params be built for that parent type.
    View root = inflater.inflate(R.layout.audit_details_load, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditDetailsLoadBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it still names the missing
    // view for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below. Only a complete pass returns a binding.
    missingId: {
      id = R.id.auditdwnld;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view carries this id. The result is assigned to the declared widget type.
      Button auditdwnld = ViewBindings.findChildViewById(rootView, id);
      if (auditdwnld == null) {
        break missingId;
      }

      id = R.id.cl_audit_status;
      ConstraintLayout clAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (clAuditStatus == null) {
        break missingId;
      }

      id = R.id.clk;
      ConstraintLayout clk = ViewBindings.findChildViewById(rootView, id);
      if (clk == null) {
        break missingId;
      }

      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_3;
      CardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.cv_payment;
      CardView cvPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvPayment == null) {
        break missingId;
      }

      id = R.id.cv_payment_btn;
      CardView cvPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvPaymentBtn == null) {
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

      // Included layouts are first found as plain views and then wrapped. The child binding is
      // built only after this null check, so it never receives null.
      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      LastauditlayoutBinding binding_headerLayout = LastauditlayoutBinding.bind(headerLayout);

      id = R.id.includeContactDetail;
      View includeContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeContactDetail == null) {
        break missingId;
      }
      ContactDetailsBinding binding_includeContactDetail = ContactDetailsBinding.bind(includeContactDetail);

      id = R.id.includeMeetingDetail;
      View includeMeetingDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeMeetingDetail == null) {
        break missingId;
      }
      MeetingScheduleDetailsBinding binding_includeMeetingDetail = MeetingScheduleDetailsBinding.bind(includeMeetingDetail);

      id = R.id.includePremisesDetails;
      View includePremisesDetails = ViewBindings.findChildViewById(rootView, id);
      if (includePremisesDetails == null) {
        break missingId;
      }
      MeetPaymentDetailsBinding binding_includePremisesDetails = MeetPaymentDetailsBinding.bind(includePremisesDetails);

      id = R.id.iv_audit_status;
      ImageView ivAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditStatus == null) {
        break missingId;
      }

      id = R.id.iv_replace_fp;
      TextView ivReplaceFp = ViewBindings.findChildViewById(rootView, id);
      if (ivReplaceFp == null) {
        break missingId;
      }

      id = R.id.tv_audit_date;
      TextView tvAuditDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDate == null) {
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

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The view under the id view is also required. It is kept only as a View, so no narrower
      // type is assumed for it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast to ConstraintLayout assumes the layout's
      // root element is one.
      return new AuditDetailsLoadBinding((ConstraintLayout) rootView, auditdwnld, clAuditStatus,
          clk, cv1, cv2, cv3, cvHeader, cvPayment, cvPaymentBtn, exLvList, guideline,
          binding_headerLayout, binding_includeContactDetail, binding_includeMeetingDetail,
          binding_includePremisesDetails, ivAuditStatus, ivReplaceFp, tvAuditDate, tvEndTime,
          tvHeader, tvOverallRating, tvPermissionSize, tvPersonContact, tvPersonEmail, tvPersonName,
          tvRemark, tvStartTime, tvUserName, view);
    }
    // Turns the failing id into its resource name, for example com.brareren.audit2:id/tv_remark,
    // for the message. The checks run in a fixed order, so only the first missing id is reported
    // even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout and binding that disagree fail at bind time, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
