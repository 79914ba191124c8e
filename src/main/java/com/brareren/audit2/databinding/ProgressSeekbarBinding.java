/*
 * Gives typed access to the views of the progress_seekbar layout, a ConstraintLayout root holding
 * one CircularSeekBar. The inflate overloads build the view tree and pass its root to bind. bind
 * finds the seek bar by id, throws naming that id if it is absent, and otherwise wraps root and
 * child in an object whose fields never change.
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
import com.seosh817.circularseekbar.CircularSeekBar;

public final class ProgressSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  private ProgressSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularSeekBar circularSeekBar) {
    this.rootView = rootView;
    this.circularSeekBar = circularSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root picks up layout params from it; attaching happens in
    // the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressSeekbarBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.circular_seek_bar;
      CircularSeekBar circularSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (circularSeekBar == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout: any other root class makes this cast throw
      // ClassCastException instead of the missing-view error.
      return new ProgressSeekbarBinding((ConstraintLayout) rootView, circularSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
