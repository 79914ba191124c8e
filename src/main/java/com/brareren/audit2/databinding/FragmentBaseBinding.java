/*
 * Wraps the inflated fragment_base layout, whose root must be a FrameLayout. Both inflate
 * overloads end in bind, which only null-checks and casts the root, since this layout exposes no
 * child views.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareren.audit2.R;

public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBaseBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that container, while
    // false keeps the root as the returned view; it is added by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBaseBinding((FrameLayout) rootView);
  }
}
