/*
 * Binds one user list item layout: a ConstraintLayout root with an inner ConstraintLayout, call
 * and map containers, and three text views. Whether created through inflate or by binding an
 * existing root, the object always comes from bind. bind finds the six children in order and stops
 * at the first missing one. The public fields then let callers reach each view without further
 * lookups.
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

public final class UserListItemTsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClick;

  @NonNull
  public final LinearLayout llCall;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompName;

  @NonNull
  public final TextView tvNameMob;

  private UserListItemTsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClick, @NonNull LinearLayout llCall, @NonNull LinearLayout llMap,
      @NonNull TextView tvAmount, @NonNull TextView tvCompName, @NonNull TextView tvNameMob) {
    this.rootView = rootView;
    this.clClick = clClick;
    this.llCall = llCall;
    this.llMap = llMap;
    this.tvAmount = tvAmount;
    this.tvCompName = tvCompName;
    this.tvNameMob = tvNameMob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListItemTsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListItemTsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. The item is added to parent below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.user_list_item_ts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListItemTsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If, say, ll_call and ll_map are both missing, only ll_call is
      // reported, because the block exits at the first null.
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

      id = R.id.tv_name_mob;
      TextView tvNameMob = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMob == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new UserListItemTsBinding((ConstraintLayout) rootView, clClick, llCall, llMap,
          tvAmount, tvCompName, tvNameMob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
