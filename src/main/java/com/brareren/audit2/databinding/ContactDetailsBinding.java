/*
 * Binds the views of the contact_details layout to typed public fields, giving callers direct
 * references to its container, guideline, image and text children. Both inflate methods inflate
 * the layout and end in bind, which can also wrap a root inflated elsewhere. bind checks nineteen
 * required children by id, in the same order as the fields are declared. It builds the binding
 * only if none is missing; otherwise it throws a NullPointerException naming the first absent id.
 * The root is kept only in the private rootView field and is reached through getRoot.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class ContactDetailsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is cast to ConstraintLayout only when the binding is
   * built, after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id among the root's children like the other fields, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clContactDetails;

  /**
   * Looked up and null-checked like the visible views, so a layout that lacks this guideline also
   * fails to bind.
   */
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
  public final ImageView ivSecondaryCall;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContactPerson;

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

  /**
   * Typed only as View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind after all of its null checks; the arguments are
   * stored as given.
   */
  private ContactDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContactDetails, @NonNull Guideline guidelineCc,
      @NonNull ImageView ivAddress, @NonNull ImageView ivCall, @NonNull ImageView ivContactDetails,
      @NonNull ImageView ivMap, @NonNull ImageView ivSecondaryCall, @NonNull TextView textView5,
      @NonNull TextView tvAddress, @NonNull TextView tvContactPerson, @NonNull TextView tvDe,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneText, @NonNull TextView tvRenew,
      @NonNull TextView tvSecondaryPerson, @NonNull TextView tvSecondaryPersonText,
      @NonNull TextView tvSecondaryPhone, @NonNull TextView tvSecondaryPhoneText,
      @NonNull View view) {
    this.rootView = rootView;
    this.clContactDetails = clContactDetails;
    this.guidelineCc = guidelineCc;
    this.ivAddress = ivAddress;
    this.ivCall = ivCall;
    this.ivContactDetails = ivContactDetails;
    this.ivMap = ivMap;
    this.ivSecondaryCall = ivSecondaryCall;
    this.textView5 = textView5;
    this.tvAddress = tvAddress;
    this.tvContactPerson = tvContactPerson;
    this.tvDe = tvDe;
    this.tvPhone = tvPhone;
    this.tvPhoneText = tvPhoneText;
    this.tvRenew = tvRenew;
    this.tvSecondaryPerson = tvSecondaryPerson;
    this.tvSecondaryPersonText = tvSecondaryPersonText;
    this.tvSecondaryPhone = tvSecondaryPhone;
    this.tvSecondaryPhoneText = tvSecondaryPhoneText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent is used only for layout params; when attachToParent
    // is true, parent must not be null, or the addView below fails.
    View root = inflater.inflate(R.layout.contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing id surfaces before the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static ContactDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById returns the type of the receiving variable, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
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

      id = R.id.iv_secondary_call;
      ImageView ivSecondaryCall = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryCall == null) {
        break missingId;
      }

      // Lookups follow declaration order: for a layout missing both textView5 and tv_address, the
      // error names textView5.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact_person;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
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

      // Last lookup; because the variable is a plain View, only absence can stop binding at this
      // step.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; a root that is not a ConstraintLayout is
      // detected only here, after every child has been found.
      return new ContactDetailsBinding((ConstraintLayout) rootView, clContactDetails, guidelineCc,
          ivAddress, ivCall, ivContactDetails, ivMap, ivSecondaryCall, textView5, tvAddress,
          tvContactPerson, tvDe, tvPhone, tvPhoneText, tvRenew, tvSecondaryPerson,
          tvSecondaryPersonText, tvSecondaryPhone, tvSecondaryPhoneText, view);
    }
    // If tv_secondary_phone_text is the first absent view, the message reads "Missing required
    // view with ID: com.brareren.audit2:id/tv_secondary_phone_text". Views later in the lookup order
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException when the id cannot be resolved, which
    // would then replace this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
