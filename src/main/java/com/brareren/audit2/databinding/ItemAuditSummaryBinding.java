/*
 * Binds one row of the item_audit_summary layout, a LinearLayoutCompat holding five cells. Each
 * cell is wrapped in its own ItemTableCellBinding. inflate produces the tree, and bind locates
 * each cell root by id and hands it to ItemTableCellBinding.bind, so callers reach the cell's
 * children through the nested binding. ItemAuditSummaryHeaderBinding uses the same five ids but
 * wraps most of them in other cell bindings.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class ItemAuditSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * All five fields share one binding type, so every cell in a row exposes the same kind of child
   * views.
   */
  @NonNull
  public final ItemTableCellBinding auditDateTv;

  @NonNull
  public final ItemTableCellBinding newAuditTv;

  @NonNull
  public final ItemTableCellBinding pestTv;

  @NonNull
  public final ItemTableCellBinding statusTv;

  @NonNull
  public final ItemTableCellBinding suAreaTv;

  private ItemAuditSummaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemTableCellBinding auditDateTv, @NonNull ItemTableCellBinding newAuditTv,
      @NonNull ItemTableCellBinding pestTv, @NonNull ItemTableCellBinding statusTv,
      @NonNull ItemTableCellBinding suAreaTv) {
    this.rootView = rootView;
    this.auditDateTv = auditDateTv;
    this.newAuditTv = newAuditTv;
    this.pestTv = pestTv;
    this.statusTv = statusTv;
    this.suAreaTv = suAreaTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuditSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching happens below, so the view passed
    // to bind is the row root itself.
    View root = inflater.inflate(R.layout.item_audit_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditSummaryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.audit_date_tv;
      // Each cell root is fetched as a plain View and wrapped only afterwards, so a missing cell
      // breaks out before its nested bind runs.
      View auditDateTv = ViewBindings.findChildViewById(rootView, id);
      if (auditDateTv == null) {
        break missingId;
      }
      ItemTableCellBinding binding_auditDateTv = ItemTableCellBinding.bind(auditDateTv);

      id = R.id.new_audit_tv;
      View newAuditTv = ViewBindings.findChildViewById(rootView, id);
      if (newAuditTv == null) {
        break missingId;
      }
      ItemTableCellBinding binding_newAuditTv = ItemTableCellBinding.bind(newAuditTv);

      id = R.id.pest_tv;
      View pestTv = ViewBindings.findChildViewById(rootView, id);
      if (pestTv == null) {
        break missingId;
      }
      ItemTableCellBinding binding_pestTv = ItemTableCellBinding.bind(pestTv);

      id = R.id.status_tv;
      View statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      ItemTableCellBinding binding_statusTv = ItemTableCellBinding.bind(statusTv);

      id = R.id.su_area_tv;
      View suAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (suAreaTv == null) {
        break missingId;
      }
      ItemTableCellBinding binding_suAreaTv = ItemTableCellBinding.bind(suAreaTv);

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ItemAuditSummaryBinding((LinearLayoutCompat) rootView, binding_auditDateTv,
          binding_newAuditTv, binding_pestTv, binding_statusTv, binding_suAreaTv);
    }
    // For example, if audit_date_tv and new_audit_tv resolve but pest_tv does not, id is
    // R.id.pest_tv here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
