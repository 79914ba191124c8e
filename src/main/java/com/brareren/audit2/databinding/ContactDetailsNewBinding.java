/*
 * Gives typed access to the views of the contact_details_new layout, so callers use fields instead
 * of repeated findViewById calls. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each child id in a fixed order, stops at the first one that is absent and
 * throws a NullPointerException naming it. The root must be a ConstraintLayout, because bind casts
 * it when building the instance. All fields are final and are set only by the private constructor,
 * so a binding never changes after bind returns it.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

/**
 * Instances can only be obtained through bind, either directly or through inflate, because the
 * constructor is private.
 */
public final class ContactDetailsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContactDetails;

  @NonNull
  public final Guideline guidelineCc;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivContactDetails;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final LinearLayout llServiceAndFreq;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaData;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneText;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvSecondaryPerson;

  @NonNull
  public final TextView tvSecondaryPersonText;

  @NonNull
  public final TextView tvSecondaryPhone;

  @NonNull
  public final TextView tvSecondaryPhoneText;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final View view;

  /**
   * Parameter order must match the single call in bind. Every argument is non-null because bind
   * only reaches this call after all of its lookups succeed.
   */
  private ContactDetailsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactDetails, @NonNull Guideline guidelineCc,
      @NonNull ImageView ivAddress, @NonNull ImageView ivCall, @NonNull ImageView ivContactDetails,
      @NonNull ImageView ivMap, @NonNull LinearLayout llServiceAndFreq,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView tvAddress,
      @NonNull TextView tvArea, @NonNull TextView tvAreaData, @NonNull TextView tvContactPerson,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDe, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneText, @NonNull TextView tvRenew, @NonNull TextView tvSecondaryPerson,
      @NonNull TextView tvSecondaryPersonText, @NonNull TextView tvSecondaryPhone,
      @NonNull TextView tvSecondaryPhoneText, @NonNull TextView tvService, @NonNull View view) {
    this.rootView = rootView;
    this.clContactDetails = clContactDetails;
    this.guidelineCc = guidelineCc;
    this.ivAddress = ivAddress;
    this.ivCall = ivCall;
    this.ivContactDetails = ivContactDetails;
    this.ivMap = ivMap;
    this.llServiceAndFreq = llServiceAndFreq;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvAreaData = tvAreaData;
    this.tvContactPerson = tvContactPerson;
    this.tvCustomerName = tvCustomerName;
    this.tvDe = tvDe;
    this.tvPhone = tvPhone;
    this.tvPhoneText = tvPhoneText;
    this.tvRenew = tvRenew;
    this.tvSecondaryPerson = tvSecondaryPerson;
    this.tvSecondaryPersonText = tvSecondaryPersonText;
    this.tvSecondaryPhone = tvSecondaryPhone;
    this.tvSecondaryPhoneText = tvSecondaryPhoneText;
    this.tvService = tvService;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to produce
    // LayoutParams. The caller attaches the root later itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams generated from its layout_ attributes, but
    // always passes false so the root is added by the explicit addView below. If attachToParent is
    // true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.contact_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so inflated and pre-existing views are validated the same way.
    return bind(root);
  }

  @NonNull
  public static ContactDetailsNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return below and falls through to the throw, with
    // id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.cl_contact_details;
      ConstraintLayout clContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (clContactDetails == null) {
        break missingId;
      }

      id = R.id.guideline_cc;
      Guideline guidelineCc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCc == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_contact_details;
      ImageView ivContactDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivContactDetails == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ll_service_and_freq;
      LinearLayout llServiceAndFreq = ViewBindings.findChildViewById(rootView, id);
      if (llServiceAndFreq == null) {
        break missingId;
      }

      id = R.id.textView5;
      // Each result is assigned to a declared type, so a view whose class does not match fails
      // with ClassCastException here rather than being reported as missing.
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_data;
      TextView tvAreaData = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaData == null) {
        break missingId;
      }

      id = R.id.tv_contact_person;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_secondary_person;
      TextView tvSecondaryPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryPerson == null) {
        break missingId;
      }

      id = R.id.tv_secondary_person_text;
      TextView tvSecondaryPersonText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryPersonText == null) {
        break missingId;
      }

      id = R.id.tv_secondary_phone;
      TextView tvSecondaryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryPhone == null) {
        break missingId;
      }

      id = R.id.tv_secondary_phone_text;
      TextView tvSecondaryPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup. Reaching the return means all 23 child views were found.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not the missing-view exception.
      return new ContactDetailsNewBinding((ConstraintLayout) rootView, clContactDetails,
          guidelineCc, ivAddress, ivCall, ivContactDetails, ivMap, llServiceAndFreq, textView5,
          textView6, tvAddress, tvArea, tvAreaData, tvContactPerson, tvCustomerName, tvDe, tvPhone,
          tvPhoneText, tvRenew, tvSecondaryPerson, tvSecondaryPersonText, tvSecondaryPhone,
          tvSecondaryPhoneText, tvService, view);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so a missing
    // tv_phone is reported by that entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
