/*
 * Gives typed access to the simple_spinner_item2 layout, whose only view is a TextView acting as
 * root. bind checks the argument for null and casts it. It returns a binding in which text1 and
 * the root are the same instance.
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

public final class SimpleSpinnerItem2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SimpleSpinnerItem2Binding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching happens below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.simple_spinner_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerItem2Binding bind(@NonNull View rootView) {
    // Guards the cast below, turning a null argument into an exception whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any View that is a TextView passes this cast, since there is no id check on the single-view
    // layout.
    TextView text1 = (TextView) rootView;

    return new SimpleSpinnerItem2Binding((TextView) rootView, text1);
  }
}
