/*
 * Binds a CardView-rooted item layout that holds three TextViews. Only the three TextViews are
 * looked up by ID. The CardView field is the root itself, taken by casting, so cvListHeader1 and
 * getRoot() return the same object. A missing TextView throws a NullPointerException naming its
 * ID, and the private constructor only stores what bind resolved.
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

public final class AuditConfirmationItemChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvListHeader1;

  @NonNull
  public final TextView tvCurrentAudit;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvPerAudit;

  private AuditConfirmationItemChildBinding(@NonNull CardView rootView,
      @NonNull CardView cvListHeader1, @NonNull TextView tvCurrentAudit,
      @NonNull TextView tvOption, @NonNull TextView tvPerAudit) {
    this.rootView = rootView;
    this.cvListHeader1 = cvListHeader1;
    this.tvCurrentAudit = tvCurrentAudit;
    this.tvOption = tvOption;
    this.tvPerAudit = tvPerAudit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditConfirmationItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditConfirmationItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_confirmation_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditConfirmationItemChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      // findChildViewById looks among the root's children, so the root's own ID could not be found
      // that way. The cast runs before any lookup, so a non-CardView root throws
      // ClassCastException without reporting an ID.
      CardView cvListHeader1 = (CardView) rootView;

      // After the root, lookups go in field order; if tv_current_audit and tv_per_audit were both
      // missing, the message would name tv_current_audit.
      id = R.id.tv_current_audit;
      TextView tvCurrentAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAudit == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_per_audit;
      TextView tvPerAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvPerAudit == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two constructor arguments are the same CardView
      // instance.
      return new AuditConfirmationItemChildBinding((CardView) rootView, cvListHeader1,
          tvCurrentAudit, tvOption, tvPerAudit);
    }
    // id holds the last ID assigned before the break, for example R.id.tv_option if that lookup
    // failed, and is turned into a name such as com.brareren.audit2:id/tv_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
