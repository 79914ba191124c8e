/*
 * Wraps the _audit_question_new1 screen layout and exposes as final fields its back and next
 * buttons, question checkbox, header and question cards, list view, recycler view and scroll
 * container. Two fields, bottomLayout and include, are bindings for included layouts rather than
 * views. They are built by passing the found view to BottomLayoutBinding.bind and
 * ToolbarBinding.bind. Both inflate overloads route through bind, which throws before construction
 * if any ID it checks is absent.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;
import com.brareren.audit2.utils.NonScrollListView;

public final class AuditQuestionNew1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbQues;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvQues;

  /**
   * A nested binding for the included layout, not a view. Children of that layout are reached
   * through this object's fields.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final NonScrollListView lvList;

  @NonNull
  public final NestedScrollView nsvScroll;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvQues;

  private AuditQuestionNew1Binding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull Button btnBack, @NonNull Button btnNext,
      @NonNull CheckBox cbQues, @NonNull ConstraintLayout clHeader, @NonNull CardView cvBtn,
      @NonNull CardView cvHeader, @NonNull CardView cvQues, @NonNull ToolbarBinding include,
      @NonNull NonScrollListView lvList, @NonNull NestedScrollView nsvScroll,
      @NonNull RecyclerView rvList, @NonNull TextView tvHeader, @NonNull TextView tvQues) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cbQues = cbQues;
    this.clHeader = clHeader;
    this.cvBtn = cvBtn;
    this.cvHeader = cvHeader;
    this.cvQues = cvQues;
    this.include = include;
    this.lvList = lvList;
    this.nsvScroll = nsvScroll;
    this.rvList = rvList;
    this.tvHeader = tvHeader;
    this.tvQues = tvQues;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditQuestionNew1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditQuestionNew1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root itself. Attaching
    // afterwards, only on request, keeps bind working on that root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout._audit_question_new1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditQuestionNew1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // This method checks only that the included layout's root exists. Views inside it are left
      // to BottomLayoutBinding.bind.
      BottomLayoutBinding bindingBottomLayout = BottomLayoutBinding.bind(bottomLayout);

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

      id = R.id.cb_ques;
      CheckBox cbQues = ViewBindings.findChildViewById(rootView, id);
      if (cbQues == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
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

      id = R.id.cv_ques;
      CardView cvQues = ViewBindings.findChildViewById(rootView, id);
      if (cvQues == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Same pattern as bottom_layout: the view found under include becomes the root passed to
      // ToolbarBinding.bind.
      ToolbarBinding bindingInclude = ToolbarBinding.bind(include);

      id = R.id.lv_list;
      // The assignment casts the found view to NonScrollListView, so an ordinary ListView with
      // this ID would throw ClassCastException instead of reaching the missing-view error.
      NonScrollListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.nsv_scroll;
      NestedScrollView nsvScroll = ViewBindings.findChildViewById(rootView, id);
      if (nsvScroll == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_ques;
      TextView tvQues = ViewBindings.findChildViewById(rootView, id);
      if (tvQues == null) {
        break missingId;
      }

      // The two nested bindings go in where raw views would otherwise be, matching the
      // BottomLayoutBinding and ToolbarBinding constructor parameters.
      return new AuditQuestionNew1Binding((ConstraintLayout) rootView, bindingBottomLayout, btnBack,
          btnNext, cbQues, clHeader, cvBtn, cvHeader, cvQues, bindingInclude, lvList, nsvScroll,
          rvList, tvHeader, tvQues);
    }
    // Reached only after a break, with id still holding the failed lookup. For example, if
    // btn_back was found but btn_next was not, the name built here is that of btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
