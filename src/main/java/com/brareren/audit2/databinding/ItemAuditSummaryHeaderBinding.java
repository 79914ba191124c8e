/*
 * Binds the item_audit_summary_header layout, which uses the same five cell ids as the summary
 * row. Four of the cells are wrapped in distinct bindings (CalendarTableCellBinding,
 * PestTableCellBinding, StatusTableCellBinding and SuAreaTableCellBinding), and only new_audit_tv
 * uses ItemTableCellBinding. bind looks each cell up in a fixed order, wraps it as soon as it is
 * found, and returns the header binding only when all five exist.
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

public final class ItemAuditSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is typed as CalendarTableCellBinding, unlike the plain cell used for the same id in
   * ItemAuditSummaryBinding, so header code reaches different child views through it.
   */
  @NonNull
  public final CalendarTableCellBinding auditDateTv;

  @NonNull
  public final ItemTableCellBinding newAuditTv;

  @NonNull
  public final PestTableCellBinding pestTv;

  @NonNull
  public final StatusTableCellBinding statusTv;

  @NonNull
  public final SuAreaTableCellBinding suAreaTv;

  private ItemAuditSummaryHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CalendarTableCellBinding auditDateTv, @NonNull ItemTableCellBinding newAuditTv,
      @NonNull PestTableCellBinding pestTv, @NonNull StatusTableCellBinding statusTv,
      @NonNull SuAreaTableCellBinding suAreaTv) {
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
  public static ItemAuditSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuditSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attachToParent is passed as false; addView follows
    // only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_audit_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuditSummaryHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Because these ids are shared with the row layout, the resource name in an error identifies
    // the cell but not which of the two layouts was being bound.
    missingId: {
      id = R.id.audit_date_tv;
      View auditDateTv = ViewBindings.findChildViewById(rootView, id);
      if (auditDateTv == null) {
        break missingId;
      }
      // Each cell is wrapped right after its lookup, before the next id is tried.
      CalendarTableCellBinding binding_auditDateTv = CalendarTableCellBinding.bind(auditDateTv);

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
      PestTableCellBinding binding_pestTv = PestTableCellBinding.bind(pestTv);

      id = R.id.status_tv;
      View statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }
      StatusTableCellBinding binding_statusTv = StatusTableCellBinding.bind(statusTv);

      id = R.id.su_area_tv;
      View suAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (suAreaTv == null) {
        break missingId;
      }
      SuAreaTableCellBinding binding_suAreaTv = SuAreaTableCellBinding.bind(suAreaTv);

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemAuditSummaryHeaderBinding((LinearLayoutCompat) rootView, binding_auditDateTv,
          binding_newAuditTv, binding_pestTv, binding_statusTv, binding_suAreaTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
