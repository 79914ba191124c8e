/*
 * Binds the last_three_meeting_list_item layout: a CardView root with text views for an amount, a
 * date, a name and a reason. inflate inflates the card and passes it to bind. bind resolves the
 * four text views by ID and throws a NullPointerException naming the first one that is absent, so
 * a returned binding always has all four fields set.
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

public final class LastThreeMeetingListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  private LastThreeMeetingListItemBinding(@NonNull CardView rootView, @NonNull TextView tvAmt,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.tvAmt = tvAmt;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LastThreeMeetingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false, so the card is created
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastThreeMeetingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.last_three_meeting_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since the view is added with
      // parent.addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastThreeMeetingListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order tv_amt, tv_date, tv_name, tv_reason; a break from any of them skips
    // the constructor call.
    missingId: {
      id = R.id.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // Casts the root to CardView and passes the four text views in the same order as the
      // constructor parameters.
      return new LastThreeMeetingListItemBinding((CardView) rootView, tvAmt, tvDate, tvName,
          tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
