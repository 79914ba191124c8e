/*
 * Gives typed access to a month view layout: an expandable list, four image views, a header layout
 * and two text views under a RelativeLayout root. bind looks up the eight views in field order,
 * from ex_lv_list to tv_error1. It throws a NullPointerException naming the first one missing, so
 * no later id is examined once one fails.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code fragment_month.xml}.
 */
public final class FragmentMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ExpandableListView; its groups and children come from whatever adapter the owner sets, not
   * from this class.
   */
  @NonNull
  public final ExpandableListView exLvList;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * A RelativeLayout nested in the layout, separate from the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvDwm;

  @NonNull
  public final TextView tvError1;

  /**
   * Private; only bind creates instances, after all eight lookups succeed.
   */
  private FragmentMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView exLvList, @NonNull ImageView ivCalender,
      @NonNull ImageView ivInfo, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvDwm, @NonNull TextView tvError1) {
    this.rootView = rootView;
    this.exLvList = exLvList;
    this.ivCalender = ivCalender;
    this.ivInfo = ivInfo;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlHeader = rlHeader;
    this.tvDwm = tvDwm;
    this.tvError1 = tvError1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout keeps its own root. A requested attach is done with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthBinding bind(@NonNull View rootView) {
    // Holds the id being tried. For example, if iv_info were absent, ex_lv_list and iv_calender
    // would be found, the block would end at iv_info, and the message would name iv_info.
    int id;
    missingId: {
      id = R.id.ex_lv_list;
      ExpandableListView exLvList = ViewBindings.findChildViewById(rootView, id);
      if (exLvList == null) {
        break missingId;
      }

      id = R.id.iv_calender;
      ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_dwm;
      TextView tvDwm = ViewBindings.findChildViewById(rootView, id);
      if (tvDwm == null) {
        break missingId;
      }

      id = R.id.tv_error1;
      TextView tvError1 = ViewBindings.findChildViewById(rootView, id);
      if (tvError1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentMonthBinding((RelativeLayout) rootView, exLvList, ivCalender, ivInfo,
          ivLeft, ivRight, rlHeader, tvDwm, tvError1);
    }
    // Reached only through a break out of the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
