/*
 * Binds the progress layout, a ConstraintLayout holding a SpinKitView named avi and an
 * AppCompatTextView for the title, into one object. The inflate methods create the root and call
 * bind, which requires both children and throws NullPointerException naming the first missing id.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.brareren.audit2.R;

public final class ProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts whatever view has id avi to SpinKitView, so the layout must declare that class or a
   * subclass there, or a ClassCastException follows.
   */
  @NonNull
  public final SpinKitView avi;

  @NonNull
  public final AppCompatTextView progressTitle;

  private ProgressBarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView avi,
      @NonNull AppCompatTextView progressTitle) {
    this.rootView = rootView;
    this.avi = avi;
    this.progressTitle = progressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avi;
      SpinKitView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      // Reached only when avi was found; if both children are missing, the message names avi
      // because it is checked first.
      id = R.id.progress_title;
      AppCompatTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      return new ProgressBarLayoutBinding((ConstraintLayout) rootView, avi, progressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
