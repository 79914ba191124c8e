/*
 * Binds the views of the frag_audit_question_2 layout to final typed fields: buttons, EditText
 * fields, TextInputLayout containers, two MaterialSpinner fields, a SeekBar, a NestedScrollView
 * and a NonScrollListView. The inflate overloads build the tree and forward its top view to bind,
 * and bind can also be called on a tree that is already inflated. bind checks thirty-four ids one
 * by one in a fixed order, stops at the first absent view and throws with that id's resource name,
 * or else passes every result to the private constructor. No field changes after construction.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareren.audit2.R;
import com.brareren.audit2.utils.NonScrollListView;

import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * Holding an instance guarantees that all thirty-four child views were found under one root; the
 * class has no setters and no state besides these references, so it stays tied to the tree it was
 * bound from.
 */
public final class FragAuditQuestion2Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPest;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRaiseComplaint;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final CardView complaintHeader;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final EditText etContactAudit;

  @NonNull
  public final EditText etEmailAudit;

  @NonNull
  public final EditText etNameAudit;

  @NonNull
  public final EditText etOtherEmailAudit;

  @NonNull
  public final EditText etPermissionSize;

  @NonNull
  public final EditText etRemark;

  /**
   * Typed TextView, not EditText like the other et fields, so code reading it gets only the
   * TextView API.
   */
  @NonNull
  public final TextView etRemarkText;

  @NonNull
  public final LinearLayout llScall;

  @NonNull
  public final LinearLayout llTable;

  /**
   * NonScrollListView comes from the app's utils package; the binding only stores the reference
   * and does not configure it.
   */
  @NonNull
  public final NonScrollListView lvTable;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SeekBar simpleSeekBar;

  @NonNull
  public final MaterialSpinner spObservation;

  @NonNull
  public final MaterialSpinner spRating;

  @NonNull
  public final TextInputLayout tilContactAuditCust;

  @NonNull
  public final TextInputLayout tilEmailAuditCust;

  @NonNull
  public final TextInputLayout tilNameAuditCust;

  @NonNull
  public final TextInputLayout tilOtherEmailAuditCust;

  @NonNull
  public final TextInputLayout tilPermissionSize;

  @NonNull
  public final TextView tvBad;

  @NonNull
  public final TextView tvComplaintHint;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvGreat;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRatingHint;

  /**
   * Private, called solely from bind once every lookup has returned a view; it just copies the
   * thirty-five arguments into fields.
   */
  private FragAuditQuestion2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddPest, @NonNull Button btnBack, @NonNull Button btnRaiseComplaint,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clImage,
      @NonNull CardView complaintHeader, @NonNull CardView cvBtn, @NonNull CardView cvHeader,
      @NonNull CardView cvImage, @NonNull EditText etContactAudit, @NonNull EditText etEmailAudit,
      @NonNull EditText etNameAudit, @NonNull EditText etOtherEmailAudit,
      @NonNull EditText etPermissionSize, @NonNull EditText etRemark,
      @NonNull TextView etRemarkText, @NonNull LinearLayout llScall, @NonNull LinearLayout llTable,
      @NonNull NonScrollListView lvTable, @NonNull NestedScrollView nsv,
      @NonNull SeekBar simpleSeekBar, @NonNull MaterialSpinner spObservation,
      @NonNull MaterialSpinner spRating, @NonNull TextInputLayout tilContactAuditCust,
      @NonNull TextInputLayout tilEmailAuditCust, @NonNull TextInputLayout tilNameAuditCust,
      @NonNull TextInputLayout tilOtherEmailAuditCust,
      @NonNull TextInputLayout tilPermissionSize, @NonNull TextView tvBad,
      @NonNull TextView tvComplaintHint, @NonNull TextView tvGood, @NonNull TextView tvGreat,
      @NonNull TextView tvHeader, @NonNull TextView tvRatingHint) {
    this.rootView = rootView;
    this.btnAddPest = btnAddPest;
    this.btnBack = btnBack;
    this.btnRaiseComplaint = btnRaiseComplaint;
    this.btnSubmit = btnSubmit;
    this.clImage = clImage;
    this.complaintHeader = complaintHeader;
    this.cvBtn = cvBtn;
    this.cvHeader = cvHeader;
    this.cvImage = cvImage;
    this.etContactAudit = etContactAudit;
    this.etEmailAudit = etEmailAudit;
    this.etNameAudit = etNameAudit;
    this.etOtherEmailAudit = etOtherEmailAudit;
    this.etPermissionSize = etPermissionSize;
    this.etRemark = etRemark;
    this.etRemarkText = etRemarkText;
    this.llScall = llScall;
    this.llTable = llTable;
    this.lvTable = lvTable;
    this.nsv = nsv;
    this.simpleSeekBar = simpleSeekBar;
    this.spObservation = spObservation;
    this.spRating = spRating;
    this.tilContactAuditCust = tilContactAuditCust;
    this.tilEmailAuditCust = tilEmailAuditCust;
    this.tilNameAuditCust = tilNameAuditCust;
    this.tilOtherEmailAuditCust = tilOtherEmailAuditCust;
    this.tilPermissionSize = tilPermissionSize;
    this.tvBad = tvBad;
    this.tvComplaintHint = tvComplaintHint;
    this.tvGood = tvGood;
    this.tvGreat = tvGreat;
    this.tvHeader = tvHeader;
    this.tvRatingHint = tvRatingHint;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use layout APIs
   * on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAuditQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching: the root's own layout attributes are
    // not turned into layout params, and the caller has to add the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAuditQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so LayoutInflater returns the layout's own top view, which bind
    // needs, rather than the parent; a non-null parent still lets the root's layout attributes
    // produce matching layout params.
    View root = inflater.inflate(R.layout.frag_audit_question_2, parent, false);
    // Attaching is done by hand. With attachToParent true a null parent makes addView throw
    // NullPointerException, and because the view is added before bind, it stays in the parent even
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAuditQuestion2Binding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Every step assigns id before calling findChildViewById, so whichever break fires, the label
    // exits with the id of the absent view; views found earlier are simply dropped.
    missingId: {
      id = R.id.btn_add_pest;
      Button btnAddPest = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPest == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_raise_complaint;
      Button btnRaiseComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btnRaiseComplaint == null) {
        break missingId;
      }

      // btn_submit, cv_btn, cv_header and tv_header are also looked up by the confirmation binding
      // above; each binding searches only under its own rootView, so the shared ids do not clash.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.complaint_header;
      CardView complaintHeader = ViewBindings.findChildViewById(rootView, id);
      if (complaintHeader == null) {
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

      id = R.id.cv_image;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.et_contact_audit;
      EditText etContactAudit = ViewBindings.findChildViewById(rootView, id);
      if (etContactAudit == null) {
        break missingId;
      }

      id = R.id.et_email_audit;
      EditText etEmailAudit = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAudit == null) {
        break missingId;
      }

      id = R.id.et_name_audit;
      EditText etNameAudit = ViewBindings.findChildViewById(rootView, id);
      if (etNameAudit == null) {
        break missingId;
      }

      id = R.id.et_other_email_audit;
      EditText etOtherEmailAudit = ViewBindings.findChildViewById(rootView, id);
      if (etOtherEmailAudit == null) {
        break missingId;
      }

      id = R.id.et_permission_size;
      EditText etPermissionSize = ViewBindings.findChildViewById(rootView, id);
      if (etPermissionSize == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      // The lookup's result type comes from the variable it is assigned to, so et_remark_text is
      // taken as a TextView; a view of an unrelated type there would fail with ClassCastException
      // rather than with the missing-id error.
      id = R.id.et_remark_text;
      TextView etRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkText == null) {
        break missingId;
      }

      id = R.id.ll_scall;
      LinearLayout llScall = ViewBindings.findChildViewById(rootView, id);
      if (llScall == null) {
        break missingId;
      }

      id = R.id.ll_table;
      LinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.lv_table;
      NonScrollListView lvTable = ViewBindings.findChildViewById(rootView, id);
      if (lvTable == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.simpleSeekBar;
      SeekBar simpleSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleSeekBar == null) {
        break missingId;
      }

      id = R.id.sp_observation;
      MaterialSpinner spObservation = ViewBindings.findChildViewById(rootView, id);
      if (spObservation == null) {
        break missingId;
      }

      id = R.id.sp_rating;
      MaterialSpinner spRating = ViewBindings.findChildViewById(rootView, id);
      if (spRating == null) {
        break missingId;
      }

      id = R.id.til_contact_audit_cust;
      TextInputLayout tilContactAuditCust = ViewBindings.findChildViewById(rootView, id);
      if (tilContactAuditCust == null) {
        break missingId;
      }

      id = R.id.til_email_audit_cust;
      TextInputLayout tilEmailAuditCust = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailAuditCust == null) {
        break missingId;
      }

      id = R.id.til_name_audit_cust;
      TextInputLayout tilNameAuditCust = ViewBindings.findChildViewById(rootView, id);
      if (tilNameAuditCust == null) {
        break missingId;
      }

      id = R.id.til_other_email_audit_cust;
      TextInputLayout tilOtherEmailAuditCust = ViewBindings.findChildViewById(rootView, id);
      if (tilOtherEmailAuditCust == null) {
        break missingId;
      }

      id = R.id.til_permission_size;
      TextInputLayout tilPermissionSize = ViewBindings.findChildViewById(rootView, id);
      if (tilPermissionSize == null) {
        break missingId;
      }

      // Checks keep the same order as the field declarations, so when several views are absent
      // only the first in this order is named, e.g. btn_add_pest before tv_bad.
      id = R.id.tv_bad;
      TextView tvBad = ViewBindings.findChildViewById(rootView, id);
      if (tvBad == null) {
        break missingId;
      }

      id = R.id.tv_complaint_hint;
      TextView tvComplaintHint = ViewBindings.findChildViewById(rootView, id);
      if (tvComplaintHint == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = ViewBindings.findChildViewById(rootView, id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_great;
      TextView tvGreat = ViewBindings.findChildViewById(rootView, id);
      if (tvGreat == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_rating_hint;
      TextView tvRatingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingHint == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even after all thirty-four children were found.
      return new FragAuditQuestion2Binding((ConstraintLayout) rootView, btnAddPest, btnBack,
          btnRaiseComplaint, btnSubmit, clImage, complaintHeader, cvBtn, cvHeader, cvImage,
          etContactAudit, etEmailAudit, etNameAudit, etOtherEmailAudit, etPermissionSize, etRemark,
          etRemarkText, llScall, llTable, lvTable, nsv, simpleSeekBar, spObservation, spRating,
          tilContactAuditCust, tilEmailAuditCust, tilNameAuditCust, tilOtherEmailAuditCust,
          tilPermissionSize, tvBad, tvComplaintHint, tvGood, tvGreat, tvHeader, tvRatingHint);
    }
    // Only reachable through a break. Example: if everything up to ll_scall is found but ll_table
    // is missing, id holds R.id.ll_table and getResourceName turns it into the full name string
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so a caller catching it learns which view was
    // missing only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
