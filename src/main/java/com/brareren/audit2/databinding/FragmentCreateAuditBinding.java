/*
 * Binds fragment_create_audit, a form inside a ScrollView root, and exposes its buttons, text
 * fields, date and time icons, radio group, spinners and TextInputLayouts as final fields for
 * other code to wire up. inflate builds the view tree and hands it to bind. bind resolves 28
 * children by id in a fixed order and takes the root itself as the 29th field. It calls the
 * private constructor only once every lookup succeeds. Otherwise it leaves the labeled block early
 * and throws a NullPointerException naming the first missing id.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.brareren.audit2.R;
import com.brareren.audit2.components.SearchableSpinner;

import fr.ganfra.materialspinner.MaterialSpinner;

public final class FragmentCreateAuditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etEndTime;

  @NonNull
  public final EditText etNewCustContractEndDate;

  @NonNull
  public final EditText etStartTime;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivEndTime;

  @NonNull
  public final ImageView ivNewCustContractEndDate;

  @NonNull
  public final ImageView ivStartTime;

  @NonNull
  public final MaterialAutoCompleteTextView mactvCustId;

  @NonNull
  public final ProgressBar pbCustId;

  @NonNull
  public final RadioButton rbCust;

  @NonNull
  public final RadioButton rbNewCustOnboarding;

  @NonNull
  public final RadioButton rbRtm;

  @NonNull
  public final RadioButton rbTm;

  @NonNull
  public final RadioButton rbTse;

  @NonNull
  public final RadioGroup rgWith;

  /**
   * Refers to the same object as the private rootView, because bind takes it straight from the
   * root instead of looking up an id; getRoot and this field return one view.
   */
  @NonNull
  public final ScrollView scrollView2;

  /**
   * spCustomer uses the app's SearchableSpinner while spUser and spWith use the imported
   * MaterialSpinner, so callers configure them through different classes.
   */
  @NonNull
  public final SearchableSpinner spCustomer;

  @NonNull
  public final MaterialSpinner spUser;

  @NonNull
  public final MaterialSpinner spWith;

  @NonNull
  public final TextInputLayout tilCustId;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilEndTime;

  @NonNull
  public final TextInputLayout tilNewCustContractEndDate;

  @NonNull
  public final TextInputLayout tilNewCustLocSize;

  @NonNull
  public final TextInputLayout tilStartTime;

  /**
   * Private, so only bind creates instances and every field is non-null afterward. Several
   * parameters share a type: six TextInputLayouts, five RadioButtons, four EditTexts and four
   * ImageViews. If the argument order in bind drifts from this order, the code still compiles but
   * binds the wrong views.
   */
  private FragmentCreateAuditBinding(@NonNull ScrollView rootView, @NonNull Button btnBack,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout cl2, @NonNull EditText etDate,
      @NonNull EditText etEndTime, @NonNull EditText etNewCustContractEndDate,
      @NonNull EditText etStartTime, @NonNull ImageView ivDate, @NonNull ImageView ivEndTime,
      @NonNull ImageView ivNewCustContractEndDate, @NonNull ImageView ivStartTime,
      @NonNull MaterialAutoCompleteTextView mactvCustId, @NonNull ProgressBar pbCustId,
      @NonNull RadioButton rbCust, @NonNull RadioButton rbNewCustOnboarding,
      @NonNull RadioButton rbRtm, @NonNull RadioButton rbTm, @NonNull RadioButton rbTse,
      @NonNull RadioGroup rgWith, @NonNull ScrollView scrollView2,
      @NonNull SearchableSpinner spCustomer, @NonNull MaterialSpinner spUser,
      @NonNull MaterialSpinner spWith, @NonNull TextInputLayout tilCustId,
      @NonNull TextInputLayout tilDate, @NonNull TextInputLayout tilEndTime,
      @NonNull TextInputLayout tilNewCustContractEndDate,
      @NonNull TextInputLayout tilNewCustLocSize, @NonNull TextInputLayout tilStartTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cl2 = cl2;
    this.etDate = etDate;
    this.etEndTime = etEndTime;
    this.etNewCustContractEndDate = etNewCustContractEndDate;
    this.etStartTime = etStartTime;
    this.ivDate = ivDate;
    this.ivEndTime = ivEndTime;
    this.ivNewCustContractEndDate = ivNewCustContractEndDate;
    this.ivStartTime = ivStartTime;
    this.mactvCustId = mactvCustId;
    this.pbCustId = pbCustId;
    this.rbCust = rbCust;
    this.rbNewCustOnboarding = rbNewCustOnboarding;
    this.rbRtm = rbRtm;
    this.rbTm = rbTm;
    this.rbTse = rbTse;
    this.rgWith = rgWith;
    this.scrollView2 = scrollView2;
    this.spCustomer = spCustomer;
    this.spUser = spUser;
    this.spWith = spWith;
    this.tilCustId = tilCustId;
    this.tilDate = tilDate;
    this.tilEndTime = tilEndTime;
    this.tilNewCustContractEndDate = tilNewCustContractEndDate;
    this.tilNewCustLocSize = tilNewCustLocSize;
    this.tilStartTime = tilStartTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and stays detached; the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with attach false so the
    // returned view is the layout root. If attach were true, the parent itself would be returned,
    // and bind would cast it and search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_create_audit, parent, false);
    if (attachToParent) {
      // Attaching is done here only on request, so parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a ScrollView and every id
   * looked up below resolves to a view of the declared type.
   */
  @NonNull
  public static FragmentCreateAuditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Lookups stop at the first null, so with both btn_back and til_start_time absent, only
      // btn_back appears in the error.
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

      id = R.id.et_new_cust_contract_end_date;
      EditText etNewCustContractEndDate = ViewBindings.findChildViewById(rootView, id);
      if (etNewCustContractEndDate == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      EditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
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

      id = R.id.iv_new_cust_contract_end_date;
      ImageView ivNewCustContractEndDate = ViewBindings.findChildViewById(rootView, id);
      if (ivNewCustContractEndDate == null) {
        break missingId;
      }

      id = R.id.iv_start_time;
      ImageView ivStartTime = ViewBindings.findChildViewById(rootView, id);
      if (ivStartTime == null) {
        break missingId;
      }

      // The field type must match the view class in the layout; findChildViewById returns a
      // generic type, so a mismatch surfaces as a ClassCastException here rather than the
      // missing-view error.
      id = R.id.mactv_cust_id;
      MaterialAutoCompleteTextView mactvCustId = ViewBindings.findChildViewById(rootView, id);
      if (mactvCustId == null) {
        break missingId;
      }

      id = R.id.pb_custId;
      ProgressBar pbCustId = ViewBindings.findChildViewById(rootView, id);
      if (pbCustId == null) {
        break missingId;
      }

      id = R.id.rb_cust;
      RadioButton rbCust = ViewBindings.findChildViewById(rootView, id);
      if (rbCust == null) {
        break missingId;
      }

      id = R.id.rb_new_cust_onboarding;
      RadioButton rbNewCustOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (rbNewCustOnboarding == null) {
        break missingId;
      }

      id = R.id.rb_rtm;
      RadioButton rbRtm = ViewBindings.findChildViewById(rootView, id);
      if (rbRtm == null) {
        break missingId;
      }

      id = R.id.rb_tm;
      RadioButton rbTm = ViewBindings.findChildViewById(rootView, id);
      if (rbTm == null) {
        break missingId;
      }

      id = R.id.rb_tse;
      RadioButton rbTse = ViewBindings.findChildViewById(rootView, id);
      if (rbTse == null) {
        break missingId;
      }

      id = R.id.rg_with;
      RadioGroup rgWith = ViewBindings.findChildViewById(rootView, id);
      if (rgWith == null) {
        break missingId;
      }

      // No id is assigned and no null check follows, so this step cannot break out and id keeps
      // rg_with. A root that is not a ScrollView throws ClassCastException instead.
      ScrollView scrollView2 = (ScrollView) rootView;

      // Lookups resume after the root step; from here on the missing-view error can name spinner
      // and TextInputLayout ids.
      id = R.id.sp_customer;
      SearchableSpinner spCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spCustomer == null) {
        break missingId;
      }

      id = R.id.sp_user;
      MaterialSpinner spUser = ViewBindings.findChildViewById(rootView, id);
      if (spUser == null) {
        break missingId;
      }

      id = R.id.sp_with;
      MaterialSpinner spWith = ViewBindings.findChildViewById(rootView, id);
      if (spWith == null) {
        break missingId;
      }

      id = R.id.til_cust_id;
      TextInputLayout tilCustId = ViewBindings.findChildViewById(rootView, id);
      if (tilCustId == null) {
        break missingId;
      }

      id = R.id.til_date;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.til_end_time;
      TextInputLayout tilEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tilEndTime == null) {
        break missingId;
      }

      id = R.id.til_new_cust_contract_end_date;
      TextInputLayout tilNewCustContractEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tilNewCustContractEndDate == null) {
        break missingId;
      }

      id = R.id.til_new_cust_loc_size;
      TextInputLayout tilNewCustLocSize = ViewBindings.findChildViewById(rootView, id);
      if (tilNewCustLocSize == null) {
        break missingId;
      }

      // til_start_time is the final lookup, so getting past it means all 28 ids resolved and the
      // constructor call below is reached.
      id = R.id.til_start_time;
      TextInputLayout tilStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tilStartTime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one; scrollView2 and the cast
      // root are the same ScrollView passed twice.
      return new FragmentCreateAuditBinding((ScrollView) rootView, btnBack, btnSubmit, cl2, etDate,
          etEndTime, etNewCustContractEndDate, etStartTime, ivDate, ivEndTime,
          ivNewCustContractEndDate, ivStartTime, mactvCustId, pbCustId, rbCust, rbNewCustOnboarding,
          rbRtm, rbTm, rbTse, rgWith, scrollView2, spCustomer, spUser, spWith, tilCustId, tilDate,
          tilEndTime, tilNewCustContractEndDate, tilNewCustLocSize, tilStartTime);
    }
    // Only reached through a break, with id holding the lookup that just failed; e.g. a null
    // sp_user yields its resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for every missing view, so callers catching it cannot tell
    // which one failed except from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
