/*
 * Binds the item_he_visit_info layout, a LinearLayout with four text views: last_visit_date,
 * last_visit_duration, last_visit_he and last_visit_service. inflate builds the tree, and bind
 * resolves the four ids in that order. The binding is created only when all four are found;
 * otherwise a NullPointerException names the first missing id.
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

public final class ItemHeVisitInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lastVisitDate;

  @NonNull
  public final TextView lastVisitDuration;

  @NonNull
  public final TextView lastVisitHe;

  @NonNull
  public final TextView lastVisitService;

  /**
   * The constructor is private, so instances come only from bind, which calls it after every
   * lookup has succeeded, leaving no field null.
   */
  private ItemHeVisitInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView lastVisitDate,
      @NonNull TextView lastVisitDuration, @NonNull TextView lastVisitHe,
      @NonNull TextView lastVisitService) {
    this.rootView = rootView;
    this.lastVisitDate = lastVisitDate;
    this.lastVisitDuration = lastVisitDuration;
    this.lastVisitHe = lastVisitHe;
    this.lastVisitService = lastVisitService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeVisitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeVisitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if any, affects only layout params here, so the view handed to bind is the
    // layout's LinearLayout root.
    View root = inflater.inflate(R.layout.item_he_visit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeVisitInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // If both last_visit_date and last_visit_he are absent, the break happens at the date lookup,
    // so only last_visit_date is reported.
    missingId: {
      id = R.id.last_visit_date;
      TextView lastVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitDate == null) {
        break missingId;
      }

      id = R.id.last_visit_duration;
      TextView lastVisitDuration = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitDuration == null) {
        break missingId;
      }

      id = R.id.last_visit_he;
      TextView lastVisitHe = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitHe == null) {
        break missingId;
      }

      id = R.id.last_visit_service;
      TextView lastVisitService = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitService == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new ItemHeVisitInfoBinding((LinearLayout) rootView, lastVisitDate, lastVisitDuration,
          lastVisitHe, lastVisitService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
