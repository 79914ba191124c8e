/*
 * Wraps the item_table_cell layout, whose root is itself the only TextView, so rootView and
 * cellText refer to the same view. inflate creates the view and passes it to bind, which does no
 * child lookup, only a null check and a cast.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brareren.audit2.R;

public final class ItemTableCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cellText;

  private ItemTableCellBinding(@NonNull TextView rootView, @NonNull TextView cellText) {
    this.rootView = rootView;
    this.cellText = cellText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableCellBinding bind(@NonNull View rootView) {
    // The only failure reported here is a null root, named by the parameter. A root that is not a
    // TextView instead fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView cellText = (TextView) rootView;

    return new ItemTableCellBinding((TextView) rootView, cellText);
  }
}
