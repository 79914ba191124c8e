/*
 * Wraps the layout_two_button_view layout so callers reach its LinearLayoutCompat root and two
 * buttons through typed final fields instead of repeated findViewById calls. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves both button ids and constructs
 * the instance, and it can also be called directly on a tree inflated elsewhere.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class LayoutTwoButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private LayoutTwoButtonViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwoButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwoButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters. Attaching is
    // done by the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_two_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwoButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found,
    // so the first absent view in lookup order is the one reported.
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after both lookups succeed, so a root of
      // another class fails here with ClassCastException.
      return new LayoutTwoButtonViewBinding((LinearLayoutCompat) rootView, primaryButton,
          secondaryButton);
    }
    // For example "com.brareren.audit2:id/secondary_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
