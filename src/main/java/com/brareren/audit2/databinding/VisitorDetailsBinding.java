/*
 * Binds the visitor details layout: a ConstraintLayout root with an image, a RecyclerView, an
 * included header, a Group, a separator view and a text label. The header is not stored as a raw
 * view but wrapped in its own ItemHeVisitInfoBinding, so callers reach its children through that
 * nested binding. Both inflate methods end in bind. bind looks up the children in order, builds
 * the nested binding, and throws NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class VisitorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeVisit;

  @NonNull
  public final RecyclerView lastAuditRv;

  /**
   * Nested binding for the included header, built in bind from the view with id
   * last_visit_rv_header.
   */
  @NonNull
  public final ItemHeVisitInfoBinding lastVisitRvHeader;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references together.
   */
  @NonNull
  public final Group recyclerViewGroup;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvDe;

  private VisitorDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeVisit,
      @NonNull RecyclerView lastAuditRv, @NonNull ItemHeVisitInfoBinding lastVisitRvHeader,
      @NonNull Group recyclerViewGroup, @NonNull View separator, @NonNull TextView tvDe) {
    this.rootView = rootView;
    this.ivHeVisit = ivHeVisit;
    this.lastAuditRv = lastAuditRv;
    this.lastVisitRvHeader = lastVisitRvHeader;
    this.recyclerViewGroup = recyclerViewGroup;
    this.separator = separator;
    this.tvDe = tvDe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is consulted for layout params only. When attachToParent is true the view is added
    // afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.visitor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_he_visit;
      ImageView ivHeVisit = ViewBindings.findChildViewById(rootView, id);
      if (ivHeVisit == null) {
        break missingId;
      }

      id = R.id.last_audit_rv;
      RecyclerView lastAuditRv = ViewBindings.findChildViewById(rootView, id);
      if (lastAuditRv == null) {
        break missingId;
      }

      id = R.id.last_visit_rv_header;
      // Looked up as a plain View and then handed to ItemHeVisitInfoBinding.bind. Anything that
      // bind throws propagates out of this method instead of producing the missing-id message
      // below.
      View lastVisitRvHeader = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitRvHeader == null) {
        break missingId;
      }
      ItemHeVisitInfoBinding binding_lastVisitRvHeader = ItemHeVisitInfoBinding.bind(lastVisitRvHeader);

      id = R.id.recycler_view_group;
      Group recyclerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      return new VisitorDetailsBinding((ConstraintLayout) rootView, ivHeVisit, lastAuditRv,
          binding_lastVisitRvHeader, recyclerViewGroup, separator, tvDe);
    }
    // Reached only by a break, so id names the lookup that returned null; for example, it is
    // R.id.tv_de if every earlier view was present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
