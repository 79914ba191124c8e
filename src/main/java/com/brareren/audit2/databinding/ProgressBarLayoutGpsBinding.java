/*
 * Binds the GPS progress layout, a ConstraintLayout with a single SpinKitView child with id avi.
 * Inflate creates the root and calls bind, which returns the binding when that child exists and
 * otherwise throws NullPointerException naming it.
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

import com.github.ybq.android.spinkit.SpinKitView;
import com.brareren.audit2.R;

public final class ProgressBarLayoutGpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView avi;

  private ProgressBarLayoutGpsBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView avi) {
    this.rootView = rootView;
    this.avi = avi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarLayoutGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar_layout_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutGpsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block follows the same pattern: a null avi breaks out
    // with id set, and the exception message ends in id/avi.
    missingId: {
      id = R.id.avi;
      SpinKitView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      return new ProgressBarLayoutGpsBinding((ConstraintLayout) rootView, avi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
