/*
 * Gives typed access to the applied_filter, cell_text and icn_cal views of the status_table_cell
 * layout, whose root must be a LinearLayout. inflate builds the layout and hands its root to bind.
 * bind looks the three ids up in that order and returns an instance only when all are found;
 * otherwise it throws at the first gap.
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

public final class StatusTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appliedFilter;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final ImageView icnCal;

  private StatusTableCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appliedFilter, @NonNull TextView cellText, @NonNull ImageView icnCal) {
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
  public static StatusTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters suited to it. Attachment is done by
    // hand below, and attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.status_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusTableCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.applied_filter;
      // The view's type is taken from the variable, so a view with this id that is not a TextView
      // ends in ClassCastException rather than in the missing-id error.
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

      // The root is cast here, after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when all three ids were found.
      return new StatusTableCellBinding((LinearLayout) rootView, appliedFilter, cellText, icnCal);
    }
    // The name has the form package:type/entry, for example "com.brareren.audit2:id/cell_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
