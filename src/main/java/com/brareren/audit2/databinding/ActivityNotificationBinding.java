/*
 * Gives typed access to the notification screen, which is built from three included layouts: the
 * bottom bar, a toolbar and a list container. Each include is looked up by id and wrapped in its
 * own binding, in the order bottom bar, toolbar, list container. The first one not found is the
 * one named in the thrown NullPointerException.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code activity_notification.xml}.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  /**
   * Binding of the toolbar include, whose view id is include.
   */
  @NonNull
  public final ToolbarBinding include;

  /**
   * A FragListAllFragBinding for the included list layout rather than a bare layout view; its own
   * views are reached through it.
   */
  @NonNull
  public final FragListAllFragBinding llContainer;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull ToolbarBinding include,
      @NonNull FragListAllFragBinding llContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.include = include;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only on request. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.ll_container;
      View llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }
      // Each nested bind checks its own layout's required views and throws for those before this
      // binding is built.
      FragListAllFragBinding binding_llContainer = FragListAllFragBinding.bind(llContainer);

      return new ActivityNotificationBinding((ConstraintLayout) rootView, binding_bottomLayout,
          binding_include, binding_llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
