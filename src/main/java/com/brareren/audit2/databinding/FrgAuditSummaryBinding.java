/*
 * Binds the frg_audit_summary layout to typed fields, so callers reach its buttons, cards, list,
 * refresh container and text views without repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves each child by id in a fixed order and builds the
 * instance only when every one is found. The include view is wrapped through ToolbarBinding.bind,
 * so callers reach its children through that nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class FrgAuditSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cvBtn;

  /**
   * The included layout is held as its own binding rather than a raw View, so callers reach its
   * children through this object.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNew;

  private FrgAuditSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull CardView cv2, @NonNull CardView cvBtn,
      @NonNull ToolbarBinding include, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvError,
      @NonNull TextView tvHeader, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cv2 = cv2;
    this.cvBtn = cvBtn;
    this.include = include;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgAuditSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, so a caller
    // that adds it to a parent later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAuditSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so inflate returns the layout's own root
    // rather than the parent, which is what bind casts to ConstraintLayout; attaching is done
    // below instead.
    View root = inflater.inflate(R.layout.frg_audit_summary, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAuditSummaryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Each step stores the id before its lookup, so a break reports the right view: if btn_back is
    // found but btn_next is not, id still holds R.id.btn_next when control leaves the block.
    missingId: {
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

      id = R.id.cv_2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_btn;
      CardView cvBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvBtn == null) {
        break missingId;
      }

      id = R.id.include;
      // This is fetched as a plain View because only the nested binding needs its concrete type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FrgAuditSummaryBinding((ConstraintLayout) rootView, btnBack, btnNext, cv2, cvBtn,
          binding_include, rvList, srlRefresh, tvError, tvHeader, tvNew);
    }
    // This is reached only after a break, and getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
