/*
 * Wraps a layout whose root is itself a ProgressBar, so there are no children to find; bind only
 * checks the root for null and casts it.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareren.audit2.R;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same object as rootView: it is the root cast to ProgressBar, not a looked-up child.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ProgressBarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only test before the cast; a root that is not
    // a ProgressBar fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progressBar = (ProgressBar) rootView;

    return new ProgressBarBinding((ProgressBar) rootView, progressBar);
  }
}
