/*
 * Binds the views of the calendar_view_frag2 layout to typed public fields so that callers can
 * reach them without doing their own id lookups. Both inflate methods inflate the layout and hand
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * sixteen required children by id in a fixed order. It builds the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first missing id. The object
 * holds only final view references and keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public final class CalendarViewFrag2Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final RecyclerView gvDayList;

  @NonNull
  public final RecyclerView gvList;

  @NonNull
  public final ImageView ivCalendarDay;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final NestedScrollView nsw;

  /**
   * Not looked up by id: bind fills it with rootView itself, cast to ConstraintLayout, so it
   * always refers to the same view as getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final MaterialSpinner sp1;

  @NonNull
  public final MaterialSpinner sp2;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * references are stored without further checks.
   */
  private CalendarViewFrag2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBottom,
      @NonNull CardView cvHeader, @NonNull RecyclerView gvDayList, @NonNull RecyclerView gvList,
      @NonNull ImageView ivCalendarDay, @NonNull ImageView ivInfo, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout llFilter, @NonNull NestedScrollView nsw,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvList, @NonNull MaterialSpinner sp1,
      @NonNull MaterialSpinner sp2, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvError, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.cvBottom = cvBottom;
    this.cvHeader = cvHeader;
    this.gvDayList = gvDayList;
    this.gvList = gvList;
    this.ivCalendarDay = ivCalendarDay;
    this.ivInfo = ivInfo;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llFilter = llFilter;
    this.nsw = nsw;
    this.root = root;
    this.rvList = rvList;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.srlRefresh = srlRefresh;
    this.tvError = tvError;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewFrag2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container against which to resolve the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewFrag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater still uses parent only to build layout params,
    // and any attach happens below as a plain addView. Passing attachToParent true with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.calendar_view_frag2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails before the caller
    // gets a binding.
    return bind(root);
  }

  @NonNull
  public static CalendarViewFrag2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById returns whatever type the variable expects, so a view with this id but
      // of another class fails with ClassCastException rather than breaking out.
      id = R.id.cv_bottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.gv_day_list;
      RecyclerView gvDayList = ViewBindings.findChildViewById(rootView, id);
      if (gvDayList == null) {
        break missingId;
      }

      id = R.id.gv_list;
      RecyclerView gvList = ViewBindings.findChildViewById(rootView, id);
      if (gvList == null) {
        break missingId;
      }

      id = R.id.iv_calendar_day;
      ImageView ivCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarDay == null) {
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

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.nsw;
      NestedScrollView nsw = ViewBindings.findChildViewById(rootView, id);
      if (nsw == null) {
        break missingId;
      }

      // Taken from rootView itself, so it needs no null check; a root that is not a
      // ConstraintLayout fails here with ClassCastException, before rv_list and the later ids are
      // checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sp1;
      MaterialSpinner sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      MaterialSpinner sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups above have returned a view.
      return new CalendarViewFrag2Binding((ConstraintLayout) rootView, cvBottom, cvHeader,
          gvDayList, gvList, ivCalendarDay, ivInfo, ivLeft, ivRight, llFilter, nsw, root, rvList,
          sp1, sp2, srlRefresh, tvError, tvMonth);
    }
    // If tv_month alone is absent, the message reads "Missing required view with ID:
    // com.brareren.audit2:id/tv_month". If several are absent, only the earliest in lookup order is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into the package:type/name form, and it throws
    // Resources.NotFoundException instead if the id cannot be resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
