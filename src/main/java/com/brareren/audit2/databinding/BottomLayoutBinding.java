/*
 * Gives typed access to the bottom bar layout, a LinearLayout holding two TextViews, tvSpyfox and
 * tvVersion. The login and notification bindings in this package call bind on the view found at
 * their bottom_layout id, so a bar lacking either text view makes those screens' bind throw as
 * well.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code bottom_layout.xml}.
 */
public final class BottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpyfox;

  @NonNull
  public final TextView tvVersion;

  private BottomLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpyfox,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvSpyfox = tvSpyfox;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_spyfox is checked before tv_version, so when both are absent the message names
      // tv_spyfox.
      id = R.id.tv_spyfox;
      TextView tvSpyfox = ViewBindings.findChildViewById(rootView, id);
      if (tvSpyfox == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new BottomLayoutBinding((LinearLayout) rootView, tvSpyfox, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
