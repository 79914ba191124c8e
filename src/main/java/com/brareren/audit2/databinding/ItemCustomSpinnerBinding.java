/*
 * Binds the item_custom_spinner layout, whose root is itself the single CheckedTextView, so no
 * child lookup by id is needed.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareren.audit2.R;

public final class ItemCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * text1 and the root are the same object: both fields point at one view.
   */
  @NonNull
  public final CheckedTextView text1;

  private ItemCustomSpinnerBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSpinnerBinding bind(@NonNull View rootView) {
    // This is checked explicitly because there is no id lookup that would otherwise fail on a null
    // root; the exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a layout root that is not a CheckedTextView throws
    // ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ItemCustomSpinnerBinding((CheckedTextView) rootView, text1);
  }
}
