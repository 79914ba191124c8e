/*
 * Gives typed access to the six views of the test layout, a LinearLayout root: three buttons, the
 * EditText slot, the TimePicker startTimePicker and the TextView text. inflate builds the layout
 * and passes its root to bind. bind finds those ids in that order and returns an instance only
 * when none is missing; otherwise it throws a NullPointerException for the first absent one.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancleButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText slot;

  @NonNull
  public final TimePicker startTimePicker;

  @NonNull
  public final TextView text;

  private TestBinding(@NonNull LinearLayout rootView, @NonNull Button cancleButton,
      @NonNull Button closeButton, @NonNull Button confirmButton, @NonNull EditText slot,
      @NonNull TimePicker startTimePicker, @NonNull TextView text) {
    this.rootView = rootView;
    this.cancleButton = cancleButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.slot = slot;
    this.startTimePicker = startTimePicker;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes its layout parameters from parent but is attached only by the addView below,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cancleButton;
      // Each lookup's type comes from its variable, so a view with this id that is not a Button
      // fails with ClassCastException rather than at the null check.
      Button cancleButton = ViewBindings.findChildViewById(rootView, id);
      if (cancleButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.slot;
      EditText slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      id = R.id.startTimePicker;
      // Checked after slot, so if both slot and startTimePicker are absent, only slot is named in
      // the error.
      TimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a LinearLayout throws ClassCastException
      // even after all six lookups succeeded.
      return new TestBinding((LinearLayout) rootView, cancleButton, closeButton, confirmButton,
          slot, startTimePicker, text);
    }
    // The message carries the full resource name, for example "com.brareren.audit2:id/slot", not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
