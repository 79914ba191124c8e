/*
 * Gives typed access to the simple_spinner_dropdown_item2 layout, whose root is itself a
 * CheckedTextView with no children. bind does no id lookup: it only casts the root, and it exposes
 * that same object both as the root and as text1.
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

public final class SimpleSpinnerDropdownItem2Binding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SimpleSpinnerDropdownItem2Binding(@NonNull CheckedTextView rootView,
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
  public static SimpleSpinnerDropdownItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDropdownItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As elsewhere, the inflater only borrows the parent's layout params; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.simple_spinner_dropdown_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDropdownItem2Binding bind(@NonNull View rootView) {
    // The explicit check runs before the cast and gives a null argument an exception whose message
    // is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root view itself, not a child, so text1 and getRoot() return the same
    // CheckedTextView instance.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SimpleSpinnerDropdownItem2Binding((CheckedTextView) rootView, text1);
  }
}
