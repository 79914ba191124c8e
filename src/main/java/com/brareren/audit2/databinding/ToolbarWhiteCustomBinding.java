/*
 * Holds typed references into the white custom toolbar layout: a LinearLayout root with a close
 * icon, a done label and a title label. The inflate methods produce the view tree and hand it to
 * bind, which looks up the three children in order and throws on the first one missing. The root
 * also serves as the llToolbar field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class ToolbarWhiteCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same LinearLayout as rootView, so the two fields can be used interchangeably.
   */
  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvToolbarTitle;

  private ToolbarWhiteCustomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llToolbar, @NonNull TextView tvDone,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llToolbar = llToolbar;
    this.tvDone = tvDone;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWhiteCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWhiteCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment happens in the next step and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_white_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWhiteCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it has no null check and leaves id
      // unchanged. A root that is not a LinearLayout fails here with ClassCastException, before
      // tv_done is checked.
      LinearLayout llToolbar = (LinearLayout) rootView;

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarWhiteCustomBinding((LinearLayout) rootView, ivClose, llToolbar, tvDone,
          tvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
