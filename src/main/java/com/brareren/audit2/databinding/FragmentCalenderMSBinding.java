/*
 * Binds fragment_calender_m_s: a ConstraintLayout root holding a CompactCalendarView, a
 * RecyclerView, an image, two FrameLayouts named for month steps, a LinearLayout and a TextView,
 * each exposed as a final field. The inflate overloads create the tree and delegate to bind. bind
 * resolves the seven children in declaration order and builds the binding only when every lookup
 * succeeds. Otherwise it throws, using the resource name of the first missing id.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.brareren.audit2.R;

public final class FragmentCalenderMSBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CompactCalendarView calView;

  @NonNull
  public final RecyclerView gvDayList;

  @NonNull
  public final ImageView ivCalendarDay;

  @NonNull
  public final FrameLayout nextMonth;

  @NonNull
  public final FrameLayout prevMonth;

  @NonNull
  public final LinearLayout subRoot;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so bind is the only caller and every field is non-null once a binding exists;
   * nextMonth and prevMonth share a type, so swapping their arguments would still compile but bind
   * the wrong views.
   */
  private FragmentCalenderMSBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompactCalendarView calView, @NonNull RecyclerView gvDayList,
      @NonNull ImageView ivCalendarDay, @NonNull FrameLayout nextMonth,
      @NonNull FrameLayout prevMonth, @NonNull LinearLayout subRoot, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.calView = calView;
    this.gvDayList = gvDayList;
    this.ivCalendarDay = ivCalendarDay;
    this.nextMonth = nextMonth;
    this.prevMonth = prevMonth;
    this.subRoot = subRoot;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalenderMSBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; callers that need it in a container
    // must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalenderMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the returned view is the
    // layout root; addView then attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calender_m_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalenderMSBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: calView
      // is tried first and wins over every later one.
      id = R.id.calView;
      CompactCalendarView calView = ViewBindings.findChildViewById(rootView, id);
      if (calView == null) {
        break missingId;
      }

      id = R.id.gv_day_list;
      RecyclerView gvDayList = ViewBindings.findChildViewById(rootView, id);
      if (gvDayList == null) {
        break missingId;
      }

      id = R.id.iv_calendar_day;
      ImageView ivCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarDay == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      FrameLayout nextMonth = ViewBindings.findChildViewById(rootView, id);
      if (nextMonth == null) {
        break missingId;
      }

      id = R.id.prevMonth;
      FrameLayout prevMonth = ViewBindings.findChildViewById(rootView, id);
      if (prevMonth == null) {
        break missingId;
      }

      id = R.id.subRoot;
      LinearLayout subRoot = ViewBindings.findChildViewById(rootView, id);
      if (subRoot == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentCalenderMSBinding((ConstraintLayout) rootView, calView, gvDayList,
          ivCalendarDay, nextMonth, prevMonth, subRoot, tvMonth);
    }
    // id still holds the failed lookup, e.g. prevMonth when nextMonth was found but prevMonth was
    // not; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
