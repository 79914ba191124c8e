/*
 * Gives typed access to a table cell layout: a LinearLayout with two text views, appliedFilter and
 * cellText, and the image view icnCal. Inflate delegates to bind, which requires all three
 * children and throws NullPointerException naming the first one it cannot find.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class PestTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appliedFilter;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final ImageView icnCal;

  private PestTableCellBinding(@NonNull LinearLayout rootView, @NonNull TextView appliedFilter,
      @NonNull TextView cellText, @NonNull ImageView icnCal) {
    this.rootView = rootView;
    this.appliedFilter = appliedFilter;
    this.cellText = cellText;
    this.icnCal = icnCal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PestTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the root detached with no parent, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PestTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pest_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PestTableCellBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after the block knows which view was missing.
    // If only icn_cal is absent, the first two lookups pass and the message names icn_cal.
    missingId: {
      id = R.id.applied_filter;
      TextView appliedFilter = ViewBindings.findChildViewById(rootView, id);
      if (appliedFilter == null) {
        break missingId;
      }

      id = R.id.cell_text;
      TextView cellText = ViewBindings.findChildViewById(rootView, id);
      if (cellText == null) {
        break missingId;
      }

      id = R.id.icn_cal;
      ImageView icnCal = ViewBindings.findChildViewById(rootView, id);
      if (icnCal == null) {
        break missingId;
      }

      return new PestTableCellBinding((LinearLayout) rootView, appliedFilter, cellText, icnCal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
