/*
 * Holds the views of the audit_distance_selfie layout, whose root is a CoordinatorLayout, as two
 * nested bindings: one for the content area and one for the toolbar. inflate creates the layout
 * and delegates to bind. bind finds each of the two included roots by id, wraps each in its own
 * binding and passes both to the private constructor. A missing id stops binding with an exception
 * that names it.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class AuditDistanceSelfieBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentAuditDistanceSelfieBinding content;

  @NonNull
  public final ToolbarWhiteCustomBinding toolbar;

  private AuditDistanceSelfieBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentAuditDistanceSelfieBinding content,
      @NonNull ToolbarWhiteCustomBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditDistanceSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditDistanceSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_distance_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditDistanceSelfieBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // content is wrapped only after its null check. The toolbar lookup comes afterwards, so a
      // missing content id is the one reported even if the toolbar is absent too.
      ContentAuditDistanceSelfieBinding binding_content = ContentAuditDistanceSelfieBinding.bind(content);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarWhiteCustomBinding binding_toolbar = ToolbarWhiteCustomBinding.bind(toolbar);

      // The cast requires the layout's top element to be a CoordinatorLayout.
      return new AuditDistanceSelfieBinding((CoordinatorLayout) rootView, binding_content,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
