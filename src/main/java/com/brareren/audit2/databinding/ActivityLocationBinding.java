package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code activity_location.xml}.
 * <p>
 * Instances of this class can be obtained from a {@link #bind(View)} call
 * or static methods like {@link #inflate(LayoutInflater)}, depending on how the binding
 * should be provided.
 */
public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityLocationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to the step below so it
    // happens at most once.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This layout has no required child views, so binding checks only that the root is non-null.
   */
  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the NonNull annotation; the message names the offending argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityLocationBinding((ConstraintLayout) rootView);
  }
}
