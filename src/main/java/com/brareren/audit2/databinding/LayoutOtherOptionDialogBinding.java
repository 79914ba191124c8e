/*
 * Binds the layout_other_option_dialog layout: a LinearLayoutCompat root holding an included
 * two-button layout and an edit text for another option. bind first finds the include and wraps it
 * with LayoutTwoButtonViewBinding.bind, then finds the edit text. The first missing ID ends
 * binding with a NullPointerException naming it. inflate inflates the layout and delegates to
 * bind.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class LayoutOtherOptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the included button layout, not the raw included view.
   */
  @NonNull
  public final LayoutTwoButtonViewBinding layoutTwoButton;

  @NonNull
  public final AppCompatEditText otherOptionEt;

  private LayoutOtherOptionDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutTwoButtonViewBinding layoutTwoButton,
      @NonNull AppCompatEditText otherOptionEt) {
    this.rootView = rootView;
    this.layoutTwoButton = layoutTwoButton;
    this.otherOptionEt = otherOptionEt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_other_option_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherOptionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_two_button;
      View layoutTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoButton == null) {
        break missingId;
      }
      // The nested binding is built before other_option_et is checked, so it is constructed even
      // when the edit text later turns out to be missing. Any exception from it leaves this method
      // directly rather than through the error path.
      LayoutTwoButtonViewBinding binding_layoutTwoButton = LayoutTwoButtonViewBinding.bind(layoutTwoButton);

      id = R.id.other_option_et;
      AppCompatEditText otherOptionEt = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionEt == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat for the cast to succeed.
      return new LayoutOtherOptionDialogBinding((LinearLayoutCompat) rootView,
          binding_layoutTwoButton, otherOptionEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
