/*
 * Binds the unconfirmed meeting screen layout: a RelativeLayout root with an expandable list, a
 * floating action button and an error label. Callers get a binding either by inflating the layout
 * or by passing an existing root to bind. bind resolves the three children in a fixed order and,
 * at the first absent one, throws NullPointerException naming its resource.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareren.audit2.R;

public final class UnconfirmedMeetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView exLvList;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so instances come only from bind, which ensures all three views were found.
   */
  private UnconfirmedMeetingBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView exLvList, @NonNull FloatingActionButton fabBtn,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.exLvList = exLvList;
    this.fabBtn = fabBtn;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnconfirmedMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnconfirmedMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view, so attachToParent alone
    // decides whether it is added. A true value with a null parent throws at addView.
    View root = inflater.inflate(R.layout.unconfirmed_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnconfirmedMeetingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ex_lv_list;
      ExpandableListView exLvList = ViewBindings.findChildViewById(rootView, id);
      if (exLvList == null) {
        break missingId;
      }

      id = R.id.fab_btn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new UnconfirmedMeetingBinding((RelativeLayout) rootView, exLvList, fabBtn, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
