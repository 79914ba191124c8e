/*
 * Exposes the views of the task_list_item layout, a CardView root holding six TextViews, as typed
 * fields. inflate builds the layout and calls bind. bind takes the root itself as cvItem, then
 * finds tv_assign_to, tv_created_by, tv_msg, tv_status, tv_time and tv_title in that order,
 * throwing for the first one absent.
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

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as the root that getRoot returns; it is not found by id.
   */
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final TextView tvAssignTo;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private TaskListItemBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
      @NonNull TextView tvAssignTo, @NonNull TextView tvCreatedBy, @NonNull TextView tvMsg,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.tvAssignTo = tvAssignTo;
    this.tvCreatedBy = tvCreatedBy;
    this.tvMsg = tvMsg;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The card is added to parent by addView below
    // when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.task_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any id is checked, and cvItem can never be the missing view.
      CardView cvItem = (CardView) rootView;

      id = R.id.tv_assign_to;
      TextView tvAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTo == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TaskListItemBinding((CardView) rootView, cvItem, tvAssignTo, tvCreatedBy, tvMsg,
          tvStatus, tvTime, tvTitle);
    }
    // If tv_msg is absent, tv_assign_to and tv_created_by were found, id is R.id.tv_msg here, and
    // the message reads Missing required view with ID: com.brareren.audit2:id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
