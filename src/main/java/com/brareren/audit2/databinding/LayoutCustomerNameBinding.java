/*
 * Binds the layout_customer_name layout: a CardView root, also exposed as cv1, and a header text
 * view inside it. inflate inflates the card and hands it to bind, which casts the root and looks
 * up only tv_header, throwing with its resource name when it is absent.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class LayoutCustomerNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final CardView cv1;

  @NonNull
  public final TextView tvHeader;

  private LayoutCustomerNameBinding(@NonNull CardView rootView, @NonNull CardView cv1,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_customer_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomerNameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Because cv1 is the root itself, only tv_header can trigger the error path. So whenever the
      // exception is built, id is R.id.tv_header.
      CardView cv1 = (CardView) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new LayoutCustomerNameBinding((CardView) rootView, cv1, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
