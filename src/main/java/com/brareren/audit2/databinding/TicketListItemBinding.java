/*
 * Exposes the views of the ticket_list_item layout, whose root must be a CardView, as typed
 * fields: the root again as cvItem, plus eight TextViews. inflate creates the layout and hands its
 * root to bind. bind casts the root first, then looks up tv_author_name, tv_cust_name, tv_id,
 * tv_priority, tv_status, tv_time, tv_update and tv_view in that order. It throws a
 * NullPointerException for the first one absent, so a returned instance has every field set.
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

public final class TicketListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root from getRoot, taken by cast rather than by id lookup.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvView;

  private TicketListItemBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull TextView tvAuthorName, @NonNull TextView tvCustName, @NonNull TextView tvId,
      @NonNull TextView tvPriority, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvUpdate, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.tvAuthorName = tvAuthorName;
    this.tvCustName = tvCustName;
    this.tvId = tvId;
    this.tvPriority = tvPriority;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUpdate = tvUpdate;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the card layout parameters suited to parent
    // without adding it; the addView below attaches it only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ticket_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Casting before the lookups means a root that is not a CardView fails with
      // ClassCastException before any id is checked, and cvItem itself can never be reported
      // missing.
      CardView cvItem = (CardView) rootView;

      id = R.id.tv_author_name;
      // A view with this id that is not a TextView makes this assignment throw ClassCastException,
      // since the returned type is inferred from the variable.
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_cust_name;
      TextView tvCustName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_priority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // For example, if only tv_update is absent, the six lookups before it succeed, id holds
      // R.id.tv_update, and tv_view is never searched for.
      return new TicketListItemBinding((CardView) rootView, cvItem, tvAuthorName, tvCustName, tvId,
          tvPriority, tvStatus, tvTime, tvUpdate, tvView);
    }
    // The error names the id in the form package:type/entry, for example
    // "com.brareren.audit2:id/tv_priority".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
