/*
 * Gives typed access to the applied_filter, cell_text and icn_cal views of the su_area_table_cell
 * layout, using the same ids and types as StatusTableCellBinding but a different layout. inflate
 * creates the view tree and hands its root to bind. bind checks the ids in that order and builds
 * an instance only if all three exist.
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

public final class SuAreaTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appliedFilter;

  @NonNull
  public final TextView cellText;

  @NonNull
  public final ImageView icnCal;

  private SuAreaTableCellBinding(@NonNull LinearLayout rootView,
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
  public static SuAreaTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuAreaTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout parameters to the new root here; the root joins parent through
    // addView below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.su_area_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuAreaTableCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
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
      // An icn_cal that is present but is not an ImageView fails with ClassCastException on this
      // assignment instead of reaching the null check.
      ImageView icnCal = ViewBindings.findChildViewById(rootView, id);
      if (icnCal == null) {
        break missingId;
      }

      return new SuAreaTableCellBinding((LinearLayout) rootView, appliedFilter, cellText, icnCal);
    }
    // When this is reached, id still holds the id that failed. For example, if cell_text is
    // absent, applied_filter was found, id equals R.id.cell_text, and icn_cal is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
