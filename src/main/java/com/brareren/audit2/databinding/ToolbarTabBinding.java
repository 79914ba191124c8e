/*
 * Binds the tab toolbar layout, an AppBarLayout root containing a TabLayout, and exposes the
 * TabLayout as a field. Inflation and direct binding both end in bind. bind performs one child
 * lookup and either builds the binding or throws NullPointerException carrying the missing view's
 * resource name.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.brareren.audit2.R;

public final class ToolbarTabBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  private ToolbarTabBinding(@NonNull AppBarLayout rootView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout params are not worked out
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ToolbarTabBinding((AppBarLayout) rootView, tabLayout);
    }
    // Reached only through the break, so id still holds R.id.tab_layout. getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
