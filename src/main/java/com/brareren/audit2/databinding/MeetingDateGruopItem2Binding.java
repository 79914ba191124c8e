/*
 * Binds the meeting_date_gruop_item2 layout, exposing its ConstraintLayout root, one CardView,
 * three ImageViews and one TextView as final fields. inflate produces the tree and delegates to
 * bind. bind checks the five ids in the order cv1, iv_close, iv_delete, iv_edit, tv_date and
 * builds the binding only when every one resolves. It needs iv_delete and iv_edit beyond what
 * MeetingDateGruopItemBinding requires, so a tree lacking them fails here.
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

public final class MeetingDateGruopItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvDate;

  /**
   * Private so that only bind creates instances, after every lookup has returned a non-null view.
   */
  private MeetingDateGruopItem2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cv1,
      @NonNull ImageView ivClose, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDateGruopItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDateGruopItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. When attachToParent is true, the addView below does it,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.meeting_date_gruop_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingDateGruopItem2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null lookup jump straight to the error path while id still holds
    // the id that failed. For a tree lacking both iv_delete and iv_edit, the message names
    // iv_delete because it is checked first.
    missingId: {
      id = R.id.cv1;
      // Assigning the generic result casts it implicitly, so a view with this id that is not a
      // CardView throws ClassCastException.
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast runs only once all five children are found, so a non-ConstraintLayout root
      // with complete children throws ClassCastException rather than the missing-view error.
      return new MeetingDateGruopItem2Binding((ConstraintLayout) rootView, cv1, ivClose, ivDelete,
          ivEdit, tvDate);
    }
    // For example "com.brareren.audit2:id/iv_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
