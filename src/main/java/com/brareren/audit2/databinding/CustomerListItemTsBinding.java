/*
 * Holds the views of one customer_list_item_ts row. The inflate overloads build the row and pass
 * it to bind. bind checks every required child and returns a complete, unchanging binding or
 * throws, naming the first id that is absent.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class CustomerListItemTsBinding implements ViewBinding {
  /**
   * Top of the row, returned by getRoot. bind casts the incoming view to ConstraintLayout, so any
   * other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClick;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvNameMob;

  @NonNull
  public final TextView tvRenew;

  /**
   * Private, so instances come only from bind once every view is known to be non-null. Six
   * parameters are TextView, so the call in bind must keep their order in step with the field
   * list.
   */
  private CustomerListItemTsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClick, @NonNull LinearLayout llCall, @NonNull LinearLayout llMap,
      @NonNull TextView tvAddress, @NonNull TextView tvCompName, @NonNull TextView tvEmail,
      @NonNull TextView tvEndDate, @NonNull TextView tvNameMob, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.clClick = clClick;
    this.llCall = llCall;
    this.llMap = llMap;
    this.tvAddress = tvAddress;
    this.tvCompName = tvCompName;
    this.tvEmail = tvEmail;
    this.tvEndDate = tvEndDate;
    this.tvNameMob = tvNameMob;
    this.tvRenew = tvRenew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerListItemTsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerListItemTsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToRoot false, inflate returns the row
    // itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.customer_list_item_ts, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child beneath rootView in field order, and the first null result ends
   * the search.
   */
  @NonNull
  public static CustomerListItemTsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The id is set before each lookup so the error can name it. If both tv_email and tv_renew
      // are absent, tv_email is checked first and is the only one reported.
      id = R.id.cl_click;
      ConstraintLayout clClick = ViewBindings.findChildViewById(rootView, id);
      if (clClick == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_comp_name;
      TextView tvCompName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_name_mob;
      TextView tvNameMob = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMob == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so every field of the new binding is non-null.
      return new CustomerListItemTsBinding((ConstraintLayout) rootView, clClick, llCall, llMap,
          tvAddress, tvCompName, tvEmail, tvEndDate, tvNameMob, tvRenew);
    }
    // Turns the missing view's numeric id into its resource name for the message. Throwing then
    // means the caller never receives a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
