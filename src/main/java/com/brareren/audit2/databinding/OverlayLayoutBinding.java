/*
 * Binds the overlay layout into one object with a field per view: a LinearLayout carrying a title,
 * a message, a checkbox, and two text views, dialogPositiveButton and dialogNegativeButton. The
 * inflate methods create the root and delegate to bind, which checks the five children in order
 * and throws, naming the first absent one.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class OverlayLayoutBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBoxView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogNegativeButton;

  @NonNull
  public final TextView dialogPositiveButton;

  @NonNull
  public final TextView dialogTitle;

  private OverlayLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBoxView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogNegativeButton,
      @NonNull TextView dialogPositiveButton, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.checkBoxView = checkBoxView;
    this.dialogMessage = dialogMessage;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent,
    // while this method decides whether to attach.
    View root = inflater.inflate(R.layout.overlay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches field order: checkBoxView, dialog_message, negative button, positive
    // button, title. If both the title and the message were missing, the message would be the one
    // reported.
    missingId: {
      id = R.id.checkBoxView;
      CheckBox checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_negative_button;
      TextView dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      TextView dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new OverlayLayoutBinding((LinearLayout) rootView, checkBoxView, dialogMessage,
          dialogNegativeButton, dialogPositiveButton, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
