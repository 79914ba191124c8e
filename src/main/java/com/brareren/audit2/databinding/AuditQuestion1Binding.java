/*
 * Binds the audit_question1 layout: a question card with a checkbox and text, back and next
 * buttons, a custom non-scrolling list, a RecyclerView and a NestedScrollView, plus included
 * toolbar and bottom layouts wrapped in their own bindings. Both inflate overloads funnel into
 * bind. bind resolves each id in a fixed order, then either builds the object through the private
 * constructor or throws with the name of the first id it could not find. Fields are final and
 * public, so callers read widgets directly after binding but cannot replace them.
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

public final class AuditQuestion1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built by BottomLayoutBinding.bind from the view under bottom_layout, so that
   * layout's views are reached through this field.
   */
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
   * Named after the id include and holds a ToolbarBinding wrapped around that included view.
   */
  @NonNull
  public final ToolbarBinding include;

  /**
   * A NonScrollListView from the app's utils package, while rvList is a RecyclerView. Both are
   * required, so the layout must contain each of them.
   */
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

  private AuditQuestion1Binding(@NonNull ConstraintLayout rootView,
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
  public static AuditQuestion1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditQuestion1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added with addView only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.audit_question1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditQuestion1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottom_layout is checked first. The order of the checks decides which missing id the
      // exception names when several are absent.
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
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
      // The toolbar binding is created only after its view is confirmed non-null. The remaining
      // lookups still run after it, so a later missing id can abort bind even though this wrapper
      // was already built.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.lv_list;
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

      // Every argument is non-null here, because each null result broke out of the block above.
      // The root cast requires a ConstraintLayout at the top of the layout.
      return new AuditQuestion1Binding((ConstraintLayout) rootView, binding_bottomLayout, btnBack,
          btnNext, cbQues, clHeader, cvBtn, cvHeader, cvQues, binding_include, lvList, nsvScroll,
          rvList, tvHeader, tvQues);
    }
    // getResourceName turns the last id tried into a readable name, such as
    // com.brareren.audit2:id/tv_ques, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
