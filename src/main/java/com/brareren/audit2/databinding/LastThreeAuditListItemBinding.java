/*
 * Binds the last_three_audit_list_item layout, a CardView containing four text views. bind looks
 * them up as tv_1 through tv_4 in that order and fails on the first one absent, reporting its
 * resource name. inflate creates the card and delegates to bind. The card root is kept for
 * getRoot, and the text views are exposed as public final fields.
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

public final class LastThreeAuditListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  private LastThreeAuditListItemBinding(@NonNull CardView rootView, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LastThreeAuditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes from the XML have no parent to be
    // resolved against, so the returned card has no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastThreeAuditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_three_audit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastThreeAuditListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Once a lookup fails, none of the later ones run. For example, a layout missing both tv_2 and
    // tv_4 reports only tv_2.
    missingId: {
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new LastThreeAuditListItemBinding((CardView) rootView, tv1, tv2, tv3, tv4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
