/*
 * Binds the audit_question2 layout, whose ConstraintLayout root holds three included sections: a
 * bottom layout, a toolbar and a container, each exposed as its own binding rather than a raw
 * view. The inflate overloads create the view tree and hand it to bind. bind finds each section's
 * root by id, wraps it, and passes the three bindings to the private constructor. If a lookup
 * fails, it throws with the missing id's name.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class AuditQuestion2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final ToolbarBinding include;

  /**
   * The container under ll_container is itself bound with FragAuditQuestion2Binding, so its views
   * are reached one level down through llContainer's fields.
   */
  @NonNull
  public final FragAuditQuestion2Binding llContainer;

  private AuditQuestion2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull ToolbarBinding include,
      @NonNull FragAuditQuestion2Binding llContainer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.include = include;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditQuestion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditQuestion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_question2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditQuestion2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.ll_container;
      View llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }
      // This is the last lookup, and bind reaches the constructor only after all three succeed.
      FragAuditQuestion2Binding binding_llContainer = FragAuditQuestion2Binding.bind(llContainer);

      return new AuditQuestion2Binding((ConstraintLayout) rootView, binding_bottomLayout,
          binding_include, binding_llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
