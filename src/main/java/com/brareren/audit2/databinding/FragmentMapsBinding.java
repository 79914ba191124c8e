/*
 * Binds the fragment_maps layout, whose root is a RelativeLayout, to typed fields for two
 * CardViews and a TextView. The inflate overloads build the tree from R.layout.fragment_maps and
 * pass it to bind. bind looks up cv_1, cv_map and tv_user_name in that order and returns a binding
 * only when all three exist. Otherwise it throws a NullPointerException carrying the first missing
 * ID's resource name.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class FragmentMapsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final TextView tvUserName;

  private FragmentMapsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv1,
      @NonNull CardView cvMap, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.cvMap = cvMap;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_map;
      CardView cvMap = ViewBindings.findChildViewById(rootView, id);
      if (cvMap == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Unlike the home binding, the root is not also a card field here: it is a RelativeLayout,
      // and both cards are children found below it.
      return new FragmentMapsBinding((RelativeLayout) rootView, cv1, cvMap, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
