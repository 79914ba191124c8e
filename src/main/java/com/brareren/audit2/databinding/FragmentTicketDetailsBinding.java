/*
 * Connects the views of the fragment_ticket_details layout to typed fields so callers can use them
 * without their own ID lookups. The inflate methods build the layout from its resource and pass
 * the root to bind. bind finds each required child by ID under that root and hands them all to the
 * private constructor, which stores them once. The binding keeps no other state. If any looked-up
 * ID is absent, bind throws instead of returning a partial binding, so a binding that exists
 * always has every field set.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentTicketDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAuditDetails;

  @NonNull
  public final ConstraintLayout clTicketDetails;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final Guideline guidelineCc;

  @NonNull
  public final Guideline guidelineCc2;

  @NonNull
  public final ImageView ivAuditDetails;

  @NonNull
  public final ImageView ivTicketDetails;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAssignTo;

  @NonNull
  public final TextView tvAuditDate;

  @NonNull
  public final TextView tvAuditId;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvAuditTime;

  /**
   * Typed as ImageView despite its prefix, so only ImageView methods are available on it without a
   * cast.
   */
  @NonNull
  public final ImageView tvContactCall;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvCustAddress;

  @NonNull
  public final TextView tvCustIdname;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvDe2;

  @NonNull
  public final TextView tvIndustryType;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvTicketDate;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvTicketStatus;

  @NonNull
  public final TextView tvTicketTitle;

  /**
   * view and view2 are typed as plain View, so any view class under those IDs is accepted and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private, so the only way to get an instance is through bind, whose null checks guarantee every
   * argument here is non-null.
   */
  private FragmentTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAuditDetails, @NonNull ConstraintLayout clTicketDetails,
      @NonNull CardView cv1, @NonNull CardView cv2, @NonNull Guideline guidelineCc,
      @NonNull Guideline guidelineCc2, @NonNull ImageView ivAuditDetails,
      @NonNull ImageView ivTicketDetails, @NonNull TextView textView5, @NonNull TextView tvAssignTo,
      @NonNull TextView tvAuditDate, @NonNull TextView tvAuditId, @NonNull TextView tvAuditStatus,
      @NonNull TextView tvAuditTime, @NonNull ImageView tvContactCall,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone,
      @NonNull TextView tvCustAddress, @NonNull TextView tvCustIdname, @NonNull TextView tvDe,
      @NonNull TextView tvDe2, @NonNull TextView tvIndustryType, @NonNull TextView tvPhoneText,
      @NonNull TextView tvPriority, @NonNull TextView tvTicketDate, @NonNull TextView tvTicketId,
      @NonNull TextView tvTicketStatus, @NonNull TextView tvTicketTitle, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.clAuditDetails = clAuditDetails;
    this.clTicketDetails = clTicketDetails;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.guidelineCc = guidelineCc;
    this.guidelineCc2 = guidelineCc2;
    this.ivAuditDetails = ivAuditDetails;
    this.ivTicketDetails = ivTicketDetails;
    this.textView5 = textView5;
    this.tvAssignTo = tvAssignTo;
    this.tvAuditDate = tvAuditDate;
    this.tvAuditId = tvAuditId;
    this.tvAuditStatus = tvAuditStatus;
    this.tvAuditTime = tvAuditTime;
    this.tvContactCall = tvContactCall;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
    this.tvCustAddress = tvCustAddress;
    this.tvCustIdname = tvCustIdname;
    this.tvDe = tvDe;
    this.tvDe2 = tvDe2;
    this.tvIndustryType = tvIndustryType;
    this.tvPhoneText = tvPhoneText;
    this.tvPriority = tvPriority;
    this.tvTicketDate = tvTicketDate;
    this.tvTicketId = tvTicketId;
    this.tvTicketStatus = tvTicketStatus;
    this.tvTicketTitle = tvTicketTitle;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to ConstraintLayout, so callers get
   * the concrete root type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params from, so the root's
   * layout_ attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching. With true, LayoutInflater would return the
    // parent rather than the inflated root, and bind would then search the wrong tree. The parent
    // is still passed so the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.fragment_ticket_details, parent, false);
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs on the inflated root whether or not it was attached, so the lookups search only this
    // layout's views.
    return bind(root);
  }

  /**
   * Expects the root of this layout, which must be a ConstraintLayout. The lookups search the
   * children of rootView and their subtrees, not rootView itself.
   */
  @NonNull
  public static FragmentTicketDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // ends the lookup and its ID is reported in the exception below.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that failed. For example, if cv_2 is absent, id equals R.id.cv_2 at the
    // break and the message names that entry.
    missingId: {
      // Lookups run in field order, so when several IDs are absent only the earliest is reported.
      // If both tv_de and view2 are missing, the message names tv_de alone.
      id = R.id.cl_audit_details;
      ConstraintLayout clAuditDetails = ViewBindings.findChildViewById(rootView, id);
      if (clAuditDetails == null) {
        break missingId;
      }

      id = R.id.cl_ticket_details;
      ConstraintLayout clTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (clTicketDetails == null) {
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

      id = R.id.guideline_cc;
      Guideline guidelineCc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCc == null) {
        break missingId;
      }

      id = R.id.guideline_cc2;
      Guideline guidelineCc2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCc2 == null) {
        break missingId;
      }

      id = R.id.iv_audit_details;
      ImageView ivAuditDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivAuditDetails == null) {
        break missingId;
      }

      id = R.id.iv_ticket_details;
      ImageView ivTicketDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketDetails == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_assign_to;
      TextView tvAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTo == null) {
        break missingId;
      }

      id = R.id.tv_audit_date;
      TextView tvAuditDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDate == null) {
        break missingId;
      }

      id = R.id.tv_audit_id;
      TextView tvAuditId = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditId == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_audit_time;
      TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTime == null) {
        break missingId;
      }

      id = R.id.tv_contact_call;
      // The view found under this ID is cast to ImageView on assignment. A different view class
      // under the same ID raises ClassCastException here instead of taking the missing-ID path.
      ImageView tvContactCall = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCall == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_cust_address;
      TextView tvCustAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustAddress == null) {
        break missingId;
      }

      id = R.id.tv_cust_idname;
      TextView tvCustIdname = ViewBindings.findChildViewById(rootView, id);
      if (tvCustIdname == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_de2;
      TextView tvDe2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDe2 == null) {
        break missingId;
      }

      id = R.id.tv_industry_type;
      TextView tvIndustryType = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryType == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_ticket_date;
      TextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDate == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      TextView tvTicketId = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = R.id.tv_ticket_status;
      TextView tvTicketStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket_title;
      TextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view class satisfies this and the next lookup, since the target type is View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has succeeded. A root that is not a
      // ConstraintLayout but still contains all the IDs fails here with ClassCastException.
      return new FragmentTicketDetailsBinding((ConstraintLayout) rootView, clAuditDetails,
          clTicketDetails, cv1, cv2, guidelineCc, guidelineCc2, ivAuditDetails, ivTicketDetails,
          textView5, tvAssignTo, tvAuditDate, tvAuditId, tvAuditStatus, tvAuditTime, tvContactCall,
          tvContactName, tvContactPhone, tvCustAddress, tvCustIdname, tvDe, tvDe2, tvIndustryType,
          tvPhoneText, tvPriority, tvTicketDate, tvTicketId, tvTicketStatus, tvTicketTitle, view,
          view2);
    }
    // Turns the numeric ID into its full package:type/entry name, for example
    // com.brareren.audit2:id/cv_2, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null because every field is declared non-null and callers use
    // them without checking.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
