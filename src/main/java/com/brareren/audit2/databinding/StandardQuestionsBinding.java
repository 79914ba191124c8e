/*
 * Gives typed access to the standard_questions layout, a ConstraintLayout with buttons, cards,
 * seven edit texts, a header text view and two included sub-layouts. The inflate overloads build
 * the tree and pass it to bind. bind looks up fourteen children in a fixed order and stops at the
 * first id missing. For the two included layouts, it wraps the found view in that layout's own
 * binding via its bind method, so their inner views are checked there. The result bundles plain
 * views and the two nested bindings in one object whose fields never change.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class StandardQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; the included root is reachable through its getRoot,
   * and its children through its own fields.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final EditText etCmsCmt;

  @NonNull
  public final EditText etCmsDrinage;

  @NonNull
  public final EditText etFmsDoors;

  @NonNull
  public final EditText etFmsIfk;

  @NonNull
  public final EditText etFmsIlt;

  @NonNull
  public final EditText etMms;

  @NonNull
  public final EditText etRms;

  /**
   * Also a nested binding, built from the view with the include id by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TextView tvHeader;

  private StandardQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull Button btnBack, @NonNull Button btnNext,
      @NonNull CardView cvBtn, @NonNull CardView cvHeader, @NonNull EditText etCmsCmt,
      @NonNull EditText etCmsDrinage, @NonNull EditText etFmsDoors, @NonNull EditText etFmsIfk,
      @NonNull EditText etFmsIlt, @NonNull EditText etMms, @NonNull EditText etRms,
      @NonNull ToolbarBinding include, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cvBtn = cvBtn;
    this.cvHeader = cvHeader;
    this.etCmsCmt = etCmsCmt;
    this.etCmsDrinage = etCmsDrinage;
    this.etFmsDoors = etFmsDoors;
    this.etFmsIfk = etFmsIfk;
    this.etFmsIlt = etFmsIlt;
    this.etMms = etMms;
    this.etRms = etRms;
    this.include = include;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params; the root is added to parent in the next
    // step when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.standard_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardQuestionsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so whichever one fails leaves its id for the shared error path
    // below the block.
    missingId: {
      id = R.id.bottom_layout;
      // Looked up as a plain View, because the included layout's root type is owned by
      // BottomLayoutBinding, which does the typed work.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // This nested bind runs before btn_back is even checked, so a missing view inside the
      // included layout throws from BottomLayoutBinding with that view's id. A missing id later in
      // this method would not be reached in that case.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.et_cms_cmt;
      EditText etCmsCmt = ViewBindings.findChildViewById(rootView, id);
      if (etCmsCmt == null) {
        break missingId;
      }

      id = R.id.et_cms_drinage;
      EditText etCmsDrinage = ViewBindings.findChildViewById(rootView, id);
      if (etCmsDrinage == null) {
        break missingId;
      }

      id = R.id.et_fms_doors;
      EditText etFmsDoors = ViewBindings.findChildViewById(rootView, id);
      if (etFmsDoors == null) {
        break missingId;
      }

      id = R.id.et_fms_ifk;
      EditText etFmsIfk = ViewBindings.findChildViewById(rootView, id);
      if (etFmsIfk == null) {
        break missingId;
      }

      id = R.id.et_fms_ilt;
      EditText etFmsIlt = ViewBindings.findChildViewById(rootView, id);
      if (etFmsIlt == null) {
        break missingId;
      }

      id = R.id.et_mms;
      EditText etMms = ViewBindings.findChildViewById(rootView, id);
      if (etMms == null) {
        break missingId;
      }

      id = R.id.et_rms;
      EditText etRms = ViewBindings.findChildViewById(rootView, id);
      if (etRms == null) {
        break missingId;
      }

      id = R.id.include;
      // Same pattern as bottom_layout: find the included root as a View, then let
      // ToolbarBinding.bind check its inner views.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // A failure inside ToolbarBinding.bind is reported by that method, not by the error path
      // below, so the message names the toolbar's inner id.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups and both nested binds succeed; the root cast needs
      // the layout's top element to be a ConstraintLayout.
      return new StandardQuestionsBinding((ConstraintLayout) rootView, binding_bottomLayout, btnBack,
          btnNext, cvBtn, cvHeader, etCmsCmt, etCmsDrinage, etFmsDoors, etFmsIfk, etFmsIlt, etMms,
          etRms, binding_include, tvHeader);
    }
    // Reached only through a break, so id is always one of this layout's own ids and
    // getResourceName can turn it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
