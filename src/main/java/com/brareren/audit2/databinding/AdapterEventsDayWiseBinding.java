/*
 * Gives typed access to an events row layout: a clickable container, three linear layouts named
 * for call, map and view, and seven text fields, one of them the app's VerticalTextView. bind
 * checks all eleven ids in the order the fields are declared and returns only if every one is
 * found. Otherwise it throws a NullPointerException naming the first absent id, and the ids after
 * it are not examined.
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

import com.brareren.audit2.utils.VerticalTextView;
import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code adapter_events_day_wise.xml}.
 */
public final class AdapterEventsDayWiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; getRoot() returns the
   * outer one.
   */
  @NonNull
  public final ConstraintLayout clClick;

  @NonNull
  public final LinearLayout llCall;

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
   * Declared as VerticalTextView, so the view at tv_con_uncon must be of that class. The lookup
   * result is cast on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final VerticalTextView tvConUncon;

  @NonNull
  public final TextView tvNameMob;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserMeet;

  private AdapterEventsDayWiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClick, @NonNull LinearLayout llCall, @NonNull LinearLayout llMap,
      @NonNull LinearLayout llView, @NonNull TextView tvAddress, @NonNull TextView tvAmount,
      @NonNull TextView tvCompName, @NonNull VerticalTextView tvConUncon,
      @NonNull TextView tvNameMob, @NonNull TextView tvTime, @NonNull TextView tvUserMeet) {
    this.rootView = rootView;
    this.clClick = clClick;
    this.llCall = llCall;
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
  public static AdapterEventsDayWiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the root's layout parameters be resolved
   * against that parent while the row stays unattached.
   */
  @NonNull
  public static AdapterEventsDayWiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_events_day_wise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEventsDayWiseBinding bind(@NonNull View rootView) {
    // The lookups run in declaration order. For example, if tv_amount were absent, cl_click
    // through tv_address would be found, the block would end at tv_amount, and the message would
    // name tv_amount.
    int id;
    missingId: {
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

      // Reached only after all eleven lookups succeed; the root is cast to ConstraintLayout.
      return new AdapterEventsDayWiseBinding((ConstraintLayout) rootView, clClick, llCall, llMap,
          llView, tvAddress, tvAmount, tvCompName, tvConUncon, tvNameMob, tvTime, tvUserMeet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
