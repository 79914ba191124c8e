/*
 * Gives typed access to an audit summary row: a LinearLayout root holding five TextViews, tvArea,
 * tvDate, tvPest, tvStatus and tvView. bind looks them up in that order and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance holds all five.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code audit_summary_item.xml}.
 */
public final class AuditSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPest;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvView;

  /**
   * Private constructor; bind has already checked every argument for null.
   */
  private AuditSummaryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvDate, @NonNull TextView tvPest, @NonNull TextView tvStatus,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvDate = tvDate;
    this.tvPest = tvPest;
    this.tvStatus = tvStatus;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditSummaryItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break, it is the id reported in the exception.
    int id;
    missingId: {
      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPest;
      TextView tvPest = ViewBindings.findChildViewById(rootView, id);
      if (tvPest == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      return new AuditSummaryItemBinding((LinearLayout) rootView, tvArea, tvDate, tvPest, tvStatus,
          tvView);
    }
    // getResourceName yields the full package-qualified name of the failed id, for example a name
    // ending in id/tvStatus when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
