/*
 * Binds the group_list layout, whose root is a CardView, to an arrow image, a LinearLayout
 * container and a text view. inflate builds the tree and passes it to bind. bind finds the three
 * children by id and returns the binding only if all of them exist; otherwise it throws with the
 * missing id's resource name.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class GroupListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvCompName;

  private GroupListBinding(@NonNull CardView rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llList, @NonNull TextView tvCompName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llList = llList;
    this.tvCompName = tvCompName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so the view returned here stays the CardView
    // that bind casts.
    View root = inflater.inflate(R.layout.group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Lookup order is ivArrow, ll_list, tv_comp_name, and the first null stops the search, so when
    // two views are missing only the earlier one is reported.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tv_comp_name;
      TextView tvCompName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompName == null) {
        break missingId;
      }

      // A layout root that is not a CardView fails this cast.
      return new GroupListBinding((CardView) rootView, ivArrow, llList, tvCompName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
