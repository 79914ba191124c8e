/*
 * Binds the lastauditlayout layout, whose root CardView also serves as the list header card, along
 * with two text views inside it. bind needs no lookup for the header because it is the root
 * itself. It then finds tv_audit and tv_option and throws, naming the first that is missing.
 * inflate creates the card and delegates to bind.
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

public final class LastauditlayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind casts the root for both fields.
   */
  @NonNull
  public final CardView cvListHeader;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvOption;

  private LastauditlayoutBinding(@NonNull CardView rootView, @NonNull CardView cvListHeader,
      @NonNull TextView tvAudit, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.cvListHeader = cvListHeader;
    this.tvAudit = tvAudit;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LastauditlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastauditlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lastauditlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastauditlayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The header is taken from the root by a cast rather than by ID, so it cannot be missing. A
      // root that is not a CardView throws ClassCastException before any ID is checked.
      CardView cvListHeader = (CardView) rootView;

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cvListHeader.
      return new LastauditlayoutBinding((CardView) rootView, cvListHeader, tvAudit, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
