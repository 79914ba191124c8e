/*
 * Binds the meeting_date_gruop_item layout to a ConstraintLayout root, with a CardView, an
 * ImageView and a TextView as public final fields. Both inflate overloads end in bind, which
 * resolves cv1, iv_close and tv_date in that order. It either returns a complete binding or throws
 * for the first id it cannot find.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class MeetingDateGruopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDate;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private MeetingDateGruopItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv1,
      @NonNull ImageView ivClose, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.ivClose = ivClose;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDateGruopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDateGruopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. Attaching happens in the next step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.meeting_date_gruop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingDateGruopItemBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits the block with id set to the failing id. For example, if cv1 is
    // present but iv_close and tv_date are not, iv_close is reported.
    missingId: {
      id = R.id.cv1;
      // A view with this id but of another class fails the implicit generic cast with
      // ClassCastException.
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three children are found.
      return new MeetingDateGruopItemBinding((ConstraintLayout) rootView, cv1, ivClose, tvDate);
    }
    // For example "com.brareren.audit2:id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
