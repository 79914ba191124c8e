/*
 * Binds fragment_calendar_dwm: a LinearLayout root holding a TabLayout and a ViewPager2 that
 * callers reach through the public fields. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and returns a binding only when both are found.
 * Otherwise it throws, naming the first id it could not resolve.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brareren.audit2.R;

public final class FragmentCalendarDwmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentCalendarDwmBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarDwmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached, so the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarDwmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_calendar_dwm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarDwmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // tab_layout is checked first, so if both views are absent only tab_layout is reported.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new FragmentCalendarDwmBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // Reached only through a break, with id still holding the lookup that failed; e.g. tab_layout
    // found but viewpager absent reports viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
