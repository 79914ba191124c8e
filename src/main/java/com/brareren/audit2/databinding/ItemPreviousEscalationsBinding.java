/*
 * Binds one item_previous_escalations row, a LinearLayoutCompat with text views for date, remark,
 * serial number and status. inflate creates the tree without attaching it, optionally adds it to
 * the parent, then passes the root to bind. bind resolves each id in turn and stops at the first
 * one missing.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class ItemPreviousEscalationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final TextView srNoTv;

  @NonNull
  public final TextView statusTv;

  private ItemPreviousEscalationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dateTv, @NonNull TextView remarkTv, @NonNull TextView srNoTv,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.remarkTv = remarkTv;
    this.srNoTv = srNoTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviousEscalationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviousEscalationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.item_previous_escalations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviousEscalationsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // Ids are resolved in the order date_tv, remark_tv, sr_no_tv, status_tv, and the first one not
    // found ends the block with id set to it.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      // sr_no_tv and status_tv are ids that other bindings in this package also use, but the
      // lookup is scoped to this row's root, so only its own children can match.
      id = R.id.sr_no_tv;
      TextView srNoTv = ViewBindings.findChildViewById(rootView, id);
      if (srNoTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      return new ItemPreviousEscalationsBinding((LinearLayoutCompat) rootView, dateTv, remarkTv,
          srNoTv, statusTv);
    }
    // This runs only after a break, and the message holds the resource name of the missing id
    // rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
