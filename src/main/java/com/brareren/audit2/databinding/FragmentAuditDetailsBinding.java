/*
 * Binds the fragment_audit_details layout, mixing direct widgets (three buttons, six CardViews, a
 * CircleImageView and two TextViews) with four included sub-layouts. Each included sub-layout is
 * exposed as its own binding object. bind locates every view by id in a fixed order. For each
 * include, it locates the include's root and passes it to that sub-layout's bind, so the returned
 * object reaches nested views through fields such as includeContactDetail. The first missing id
 * stops the process with a NullPointerException naming it.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAuditDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAudit;

  @NonNull
  public final Button btnDownReport;

  @NonNull
  public final Button btnReached;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv22;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final CardView cvPayment;

  @NonNull
  public final CardView cvPaymentBtn;

  /**
   * This field is a nested binding, not a View. Reach the included views through its own fields.
   */
  @NonNull
  public final ContactDetailsNewBinding includeContactDetail;

  @NonNull
  public final MeetPaymentDetailsBinding includeMeetPayment;

  @NonNull
  public final MeetingScheduleDetailsBinding includeMeetingScheduleDetail;

  @NonNull
  public final VisitorDetailsBinding includeVisitorDetail;

  @NonNull
  public final CircleImageView ivCustPic;

  /**
   * Declared as a TextView despite its name, because bind looks it up under iv_replace_fp with
   * TextView as the target type.
   */
  @NonNull
  public final TextView ivReplaceFp;

  @NonNull
  public final TextView tvUserName;

  private FragmentAuditDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAudit, @NonNull Button btnDownReport, @NonNull Button btnReached,
      @NonNull CardView cv1, @NonNull CardView cv2, @NonNull CardView cv22, @NonNull CardView cv3,
      @NonNull CardView cvPayment, @NonNull CardView cvPaymentBtn,
      @NonNull ContactDetailsNewBinding includeContactDetail,
      @NonNull MeetPaymentDetailsBinding includeMeetPayment,
      @NonNull MeetingScheduleDetailsBinding includeMeetingScheduleDetail,
      @NonNull VisitorDetailsBinding includeVisitorDetail, @NonNull CircleImageView ivCustPic,
      @NonNull TextView ivReplaceFp, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnAudit = btnAudit;
    this.btnDownReport = btnDownReport;
    this.btnReached = btnReached;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv22 = cv22;
    this.cv3 = cv3;
    this.cvPayment = cvPayment;
    this.cvPaymentBtn = cvPaymentBtn;
    this.includeContactDetail = includeContactDetail;
    this.includeMeetPayment = includeMeetPayment;
    this.includeMeetingScheduleDetail = includeMeetingScheduleDetail;
    this.includeVisitorDetail = includeVisitorDetail;
    this.ivCustPic = ivCustPic;
    this.ivReplaceFp = ivReplaceFp;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so parent affects only layout params until
    // the addView step below.
    View root = inflater.inflate(R.layout.fragment_audit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuditDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The thirteen direct lookups and four include lookups run in declaration order. Any one of
    // them breaking skips every later lookup and all nested bind calls.
    missingId: {
      id = R.id.btn_audit;
      Button btnAudit = ViewBindings.findChildViewById(rootView, id);
      if (btnAudit == null) {
        break missingId;
      }

      id = R.id.btn_down_report;
      Button btnDownReport = ViewBindings.findChildViewById(rootView, id);
      if (btnDownReport == null) {
        break missingId;
      }

      id = R.id.btn_reached;
      Button btnReached = ViewBindings.findChildViewById(rootView, id);
      if (btnReached == null) {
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

      id = R.id.cv_22;
      CardView cv22 = ViewBindings.findChildViewById(rootView, id);
      if (cv22 == null) {
        break missingId;
      }

      id = R.id.cv_3;
      CardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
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

      // For an include, only the include's root is looked up here. It is typed as View because the
      // nested binding, not this class, knows its structure.
      id = R.id.includeContactDetail;
      View includeContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeContactDetail == null) {
        break missingId;
      }
      // Runs only after the include root was found. Any exception thrown inside the nested bind
      // leaves this method directly, without passing through the missingId path.
      ContactDetailsNewBinding binding_includeContactDetail = ContactDetailsNewBinding.bind(includeContactDetail);

      id = R.id.includeMeetPayment;
      View includeMeetPayment = ViewBindings.findChildViewById(rootView, id);
      if (includeMeetPayment == null) {
        break missingId;
      }
      MeetPaymentDetailsBinding binding_includeMeetPayment = MeetPaymentDetailsBinding.bind(includeMeetPayment);

      id = R.id.includeMeetingScheduleDetail;
      View includeMeetingScheduleDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeMeetingScheduleDetail == null) {
        break missingId;
      }
      // The result goes to the field includeMeetingScheduleDetail. Its nested bind runs before the
      // visitor-detail include is even looked up.
      MeetingScheduleDetailsBinding binding_includeMeetingScheduleDetail = MeetingScheduleDetailsBinding.bind(includeMeetingScheduleDetail);

      id = R.id.includeVisitorDetail;
      View includeVisitorDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeVisitorDetail == null) {
        break missingId;
      }
      VisitorDetailsBinding binding_includeVisitorDetail = VisitorDetailsBinding.bind(includeVisitorDetail);

      id = R.id.iv_cust_pic;
      CircleImageView ivCustPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCustPic == null) {
        break missingId;
      }

      id = R.id.iv_replace_fp;
      // Checked after all four includes, so a missing include is reported before a missing
      // iv_replace_fp or tv_user_name.
      TextView ivReplaceFp = ViewBindings.findChildViewById(rootView, id);
      if (ivReplaceFp == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every lookup has succeeded and each nested bind has returned. The root is cast to
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentAuditDetailsBinding((ConstraintLayout) rootView, btnAudit, btnDownReport,
          btnReached, cv1, cv2, cv22, cv3, cvPayment, cvPaymentBtn, binding_includeContactDetail,
          binding_includeMeetPayment, binding_includeMeetingScheduleDetail,
          binding_includeVisitorDetail, ivCustPic, ivReplaceFp, tvUserName);
    }
    // id is the value from the last assignment before the break. For example, a missing
    // includeMeetPayment yields a message naming includeMeetPayment, even though
    // includeContactDetail was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
