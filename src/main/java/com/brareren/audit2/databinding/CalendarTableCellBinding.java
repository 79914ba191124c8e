/*
 * Gives typed access to one calendar cell layout: a LinearLayout root with two TextViews and an
 * ImageView. bind looks up applied_filter, cell_text and icn_cal in that order and throws a
 * NullPointerException naming the first one it does not find.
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

/**
 * A view binding class for the layout {@code calendar_table_cell.xml}.
 */
public final class CalendarTableCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appliedFilter;

  @NonNull
  public final TextView cellText;

  /**
   * icnCal must be an ImageView or a subclass; another view class at icn_cal throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView icnCal;

  private CalendarTableCellBinding(@NonNull LinearLayout rootView, @NonNull TextView appliedFilter,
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
  public static CalendarTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the cell is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarTableCellBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the code after the labelled block knows which id failed.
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
      ImageView icnCal = ViewBindings.findChildViewById(rootView, id);
      if (icnCal == null) {
        break missingId;
      }

      // Only reached when all three views exist.
      return new CalendarTableCellBinding((LinearLayout) rootView, appliedFilter, cellText, icnCal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
