/*
 * Binds the navigation_popup_layout layout: a LinearLayout root holding two LottieAnimationView
 * children, exposed as public final fields. inflate builds the tree and hands it to bind. bind
 * resolves activity_view_id, then navigation_view_id, and returns a binding only when both exist;
 * otherwise it throws, naming the one it could not find.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brareren.audit2.R;

public final class NavigationPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView activityViewId;

  @NonNull
  public final LottieAnimationView navigationViewId;

  /**
   * Private so that instances come only from bind, after both animation views have been found.
   */
  private NavigationPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView activityViewId,
      @NonNull LottieAnimationView navigationViewId) {
    this.rootView = rootView;
    this.activityViewId = activityViewId;
    this.navigationViewId = navigationViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is left to addView, which
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.navigation_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves id at that view's id when the block exits. If both are absent,
    // activity_view_id is reported because it is checked first.
    missingId: {
      id = R.id.activity_view_id;
      // Assigning the generic result casts it, so a view under this id that is not a
      // LottieAnimationView throws ClassCastException.
      LottieAnimationView activityViewId = ViewBindings.findChildViewById(rootView, id);
      if (activityViewId == null) {
        break missingId;
      }

      id = R.id.navigation_view_id;
      LottieAnimationView navigationViewId = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewId == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after both lookups, so a root of another class fails
      // here.
      return new NavigationPopupLayoutBinding((LinearLayout) rootView, activityViewId,
          navigationViewId);
    }
    // For example "com.brareren.audit2:id/navigation_view_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
