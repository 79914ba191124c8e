/*
 * Holds the views of one customer_list_item1 row: the clickable areas, the action layouts and the
 * text fields. The inflate overloads create the row and pass it to bind. bind checks every
 * required child by id and either returns a complete binding or throws, naming the first id it
 * could not find. getRoot returns the ConstraintLayout at the top of the row.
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
import com.brareren.audit2.utils.VerticalTextView;

public final class CustomerListItem1Binding implements ViewBinding {
  /**
   * Top of the row layout. bind casts the incoming view to ConstraintLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClick;

  @NonNull
  public final ConstraintLayout clCust;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompName;

  /**
   * Uses the app's VerticalTextView type rather than a plain TextView. The view at tv_con_uncon
   * must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final VerticalTextView tvConUncon;

  @NonNull
  public final TextView tvNameMob;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserMeet;

  /**
   * Private, so the only way to get an instance is through bind with every reference already
   * checked non-null. Its argument order must match the call in bind, since several parameters
   * share a type.
   */
  private CustomerListItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClick, @NonNull ConstraintLayout clCust,
      @NonNull LinearLayout llCall, @NonNull LinearLayout llList, @NonNull LinearLayout llMap,
      @NonNull LinearLayout llView, @NonNull TextView tvAddress, @NonNull TextView tvAmount,
      @NonNull TextView tvCompName, @NonNull VerticalTextView tvConUncon,
      @NonNull TextView tvNameMob, @NonNull TextView tvTime, @NonNull TextView tvUserMeet) {
    this.rootView = rootView;
    this.clClick = clClick;
    this.clCust = clCust;
    this.llCall = llCall;
    this.llList = llList;
    this.llMap = llMap;
    this.llView = llView;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvCompName = tvCompName;
    this.tvConUncon = tvConUncon;
    this.tvNameMob = tvNameMob;
    this.tvTime = tvTime;
    this.tvUserMeet = tvUserMeet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the row, while attachToRoot
    // false keeps the row itself as the returned view. When attachToParent is true a non-null
    // parent is required for the addView below.
    View root = inflater.inflate(R.layout.customer_list_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in field order beneath rootView. The first null result breaks out with
   * that id recorded.
   */
  @NonNull
  public static CustomerListItem1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters only for the error. If both cl_click and tv_time are absent, cl_click is
      // checked first, so it is the id named in the message.
      id = R.id.cl_click;
      ConstraintLayout clClick = ViewBindings.findChildViewById(rootView, id);
      if (clClick == null) {
        break missingId;
      }

      id = R.id.cl_cust;
      ConstraintLayout clCust = ViewBindings.findChildViewById(rootView, id);
      if (clCust == null) {
        break missingId;
      }

      id = R.id.ll_call;
      LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_map;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_comp_name;
      TextView tvCompName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompName == null) {
        break missingId;
      }

      id = R.id.tv_con_uncon;
      VerticalTextView tvConUncon = ViewBindings.findChildViewById(rootView, id);
      if (tvConUncon == null) {
        break missingId;
      }

      id = R.id.tv_name_mob;
      TextView tvNameMob = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMob == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_meet;
      TextView tvUserMeet = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMeet == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null.
      return new CustomerListItem1Binding((ConstraintLayout) rootView, clClick, clCust, llCall,
          llList, llMap, llView, tvAddress, tvAmount, tvCompName, tvConUncon, tvNameMob, tvTime,
          tvUserMeet);
    }
    // Resolves the id of the first missing view to its full resource name. The
    // NullPointerException then stops the caller from receiving a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
