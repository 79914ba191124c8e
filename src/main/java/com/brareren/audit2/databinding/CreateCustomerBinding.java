/*
 * Keeps one reference to each view of the create_customer form layout so callers can read and fill
 * the customer fields without looking them up again. Both inflate overloads build the layout and
 * pass its root to bind. bind finds every required child by id and stops at the first absent one.
 * When all are found it returns one instance whose public fields are final and never change.
 * getRoot returns the top ScrollView, which scrollView2 also holds.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareren.audit2.R;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.ganfra.materialspinner.MaterialSpinner;

public final class CreateCustomerBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot. bind casts the incoming view to ScrollView
   * before building the binding, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etBccEmail;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etContPerson;

  /**
   * bind looks this field up under the id et_cutomer_id exactly as spelled, while the input layout
   * beside it uses til_customer_id. The layout resource must keep both ids as they are, or bind
   * throws.
   */
  @NonNull
  public final EditText etCutomerId;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLocationSize;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etReplyToMail;

  @NonNull
  public final EditText etState;

  @NonNull
  public final EditText etWhatsappNumber;

  @NonNull
  public final CircleImageView ivCustPic;

  @NonNull
  public final LinearLayout llCustomerPic;

  /**
   * Same object as rootView. bind assigns the cast root here instead of searching for it, so this
   * field and getRoot always return one ScrollView.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * Both spinners come from the materialspinner library and are required views like the rest. A
   * layout without either id makes bind throw.
   */
  @NonNull
  public final MaterialSpinner spIndustry;

  @NonNull
  public final MaterialSpinner spOtpConfirm;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final TextInputLayout tilBccEmail;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilContPerson;

  @NonNull
  public final TextInputLayout tilCustomerId;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilLocationSize;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilPincode;

  @NonNull
  public final TextInputLayout tilReplyToMail;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilWhatsappNumber;

  /**
   * Private, so instances come only from bind after every reference has been checked non-null.
   * Many parameters share a type (thirteen EditText and thirteen TextInputLayout), so a swapped
   * argument in the call from bind would still compile; keep the order in step with the field
   * list.
   */
  private CreateCustomerBinding(@NonNull ScrollView rootView, @NonNull Button btnBack,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout cl2, @NonNull EditText etAddress,
      @NonNull EditText etBccEmail, @NonNull EditText etCity, @NonNull EditText etContPerson,
      @NonNull EditText etCutomerId, @NonNull EditText etEmail, @NonNull EditText etLocationSize,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etPincode,
      @NonNull EditText etReplyToMail, @NonNull EditText etState,
      @NonNull EditText etWhatsappNumber, @NonNull CircleImageView ivCustPic,
      @NonNull LinearLayout llCustomerPic, @NonNull ScrollView scrollView2,
      @NonNull MaterialSpinner spIndustry, @NonNull MaterialSpinner spOtpConfirm,
      @NonNull TextInputLayout tilAddress, @NonNull TextInputLayout tilBccEmail,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilContPerson,
      @NonNull TextInputLayout tilCustomerId, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilLocationSize, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilPincode,
      @NonNull TextInputLayout tilReplyToMail, @NonNull TextInputLayout tilState,
      @NonNull TextInputLayout tilWhatsappNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cl2 = cl2;
    this.etAddress = etAddress;
    this.etBccEmail = etBccEmail;
    this.etCity = etCity;
    this.etContPerson = etContPerson;
    this.etCutomerId = etCutomerId;
    this.etEmail = etEmail;
    this.etLocationSize = etLocationSize;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPincode = etPincode;
    this.etReplyToMail = etReplyToMail;
    this.etState = etState;
    this.etWhatsappNumber = etWhatsappNumber;
    this.ivCustPic = ivCustPic;
    this.llCustomerPic = llCustomerPic;
    this.scrollView2 = scrollView2;
    this.spIndustry = spIndustry;
    this.spOtpConfirm = spOtpConfirm;
    this.tilAddress = tilAddress;
    this.tilBccEmail = tilBccEmail;
    this.tilCity = tilCity;
    this.tilContPerson = tilContPerson;
    this.tilCustomerId = tilCustomerId;
    this.tilEmail = tilEmail;
    this.tilLocationSize = tilLocationSize;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilPincode = tilPincode;
    this.tilReplyToMail = tilReplyToMail;
    this.tilState = tilState;
    this.tilWhatsappNumber = tilWhatsappNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.create_customer, parent, false);
    // Attaching is done here by hand. When attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in field order and builds the binding only when all of them are
   * present. The view passed in must be the ScrollView root of the create_customer layout.
   */
  @NonNull
  public static CreateCustomerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a null result carries that id out of the
      // block. Example: if both et_city and til_city are absent, et_city is checked first and the
      // error names only it.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_bcc_email;
      EditText etBccEmail = ViewBindings.findChildViewById(rootView, id);
      if (etBccEmail == null) {
        break missingId;
      }

      id = R.id.et_city;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_cont_person;
      EditText etContPerson = ViewBindings.findChildViewById(rootView, id);
      if (etContPerson == null) {
        break missingId;
      }

      id = R.id.et_cutomer_id;
      EditText etCutomerId = ViewBindings.findChildViewById(rootView, id);
      if (etCutomerId == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_location_size;
      EditText etLocationSize = ViewBindings.findChildViewById(rootView, id);
      if (etLocationSize == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pincode;
      EditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.et_reply_to_mail;
      EditText etReplyToMail = ViewBindings.findChildViewById(rootView, id);
      if (etReplyToMail == null) {
        break missingId;
      }

      id = R.id.et_state;
      EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.et_whatsapp_number;
      EditText etWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsappNumber == null) {
        break missingId;
      }

      id = R.id.iv_cust_pic;
      CircleImageView ivCustPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCustPic == null) {
        break missingId;
      }

      id = R.id.ll_customer_pic;
      LinearLayout llCustomerPic = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerPic == null) {
        break missingId;
      }

      // No lookup here: the root itself is the scroll view, and findChildViewById searches only
      // beneath the view it is given.
      ScrollView scrollView2 = (ScrollView) rootView;

      id = R.id.sp_industry;
      MaterialSpinner spIndustry = ViewBindings.findChildViewById(rootView, id);
      if (spIndustry == null) {
        break missingId;
      }

      id = R.id.sp_otp_confirm;
      MaterialSpinner spOtpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (spOtpConfirm == null) {
        break missingId;
      }

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.til_bcc_email;
      TextInputLayout tilBccEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilBccEmail == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_cont_person;
      TextInputLayout tilContPerson = ViewBindings.findChildViewById(rootView, id);
      if (tilContPerson == null) {
        break missingId;
      }

      id = R.id.til_customer_id;
      TextInputLayout tilCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomerId == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_location_size;
      TextInputLayout tilLocationSize = ViewBindings.findChildViewById(rootView, id);
      if (tilLocationSize == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_pincode;
      TextInputLayout tilPincode = ViewBindings.findChildViewById(rootView, id);
      if (tilPincode == null) {
        break missingId;
      }

      id = R.id.til_reply_to_mail;
      TextInputLayout tilReplyToMail = ViewBindings.findChildViewById(rootView, id);
      if (tilReplyToMail == null) {
        break missingId;
      }

      id = R.id.til_state;
      TextInputLayout tilState = ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.til_whatsapp_number;
      TextInputLayout tilWhatsappNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilWhatsappNumber == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each view argument is non-null. The
      // root is cast again to match the constructor's ScrollView parameter.
      return new CreateCustomerBinding((ScrollView) rootView, btnBack, btnSubmit, cl2, etAddress,
          etBccEmail, etCity, etContPerson, etCutomerId, etEmail, etLocationSize, etName, etPhone,
          etPincode, etReplyToMail, etState, etWhatsappNumber, ivCustPic, llCustomerPic, scrollView2,
          spIndustry, spOtpConfirm, tilAddress, tilBccEmail, tilCity, tilContPerson, tilCustomerId,
          tilEmail, tilLocationSize, tilName, tilPhone, tilPincode, tilReplyToMail, tilState,
          tilWhatsappNumber);
    }
    // Converts the numeric id of the first missing view into its package-qualified resource name,
    // so the message names the exact layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully populated binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
