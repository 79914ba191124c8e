/*
 * Wraps the notification list item layout, a CardView holding a read-state image and message, time
 * and title text views, in one object with a typed field per view. Both inflate methods end in
 * bind, which finds each child by id and builds the object only if every child exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind casts the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private NotificationListItemBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivRead, @NonNull TextView tvMsg, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivRead = ivRead;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before missing children are checked.
    CardView cvItem = (CardView) rootView;

    int id;
    // Each lookup stores its id first, so a null result breaks out with id holding that view's id;
    // only the first missing view is reported.
    missingId: {
      id = R.id.iv_read;
      ImageView ivRead = ViewBindings.findChildViewById(rootView, id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotificationListItemBinding((CardView) rootView, cvItem, ivRead, tvMsg, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
