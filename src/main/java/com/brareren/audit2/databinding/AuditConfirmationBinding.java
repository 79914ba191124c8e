/*
 * Binds the audit_confirmation screen, which is made of three included layouts: a bottom layout, a
 * toolbar and a confirmation content layout. bind finds each include by ID and passes the found
 * view straight to that layout's own binding class. So this binding exposes nested bindings rather
 * than raw views. A missing include throws a NullPointerException naming its ID, and the three
 * nested bindings are built one at a time in field order.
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

public final class AuditConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final FragAuditConfirmation1Binding llContainer;

  private AuditConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull ToolbarBinding include,
      @NonNull FragAuditConfirmation1Binding llContainer) {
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
  public static AuditConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audit_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // Looked up as a plain View, because only the nested BottomLayoutBinding needs a concrete
      // type.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before include and ll_container are looked up, so any
      // exception from it surfaces before those later checks.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The field for this include is named include, after the ID, yet it holds a ToolbarBinding;
      // reach the toolbar's widgets through it.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.ll_container;
      View llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }
      // ll_container is bound through FragAuditConfirmation1Binding, so the view found here must
      // satisfy whatever that class's bind requires.
      FragAuditConfirmation1Binding binding_llContainer = FragAuditConfirmation1Binding.bind(llContainer);

      // The root is cast to ConstraintLayout only after all three includes are bound; another root
      // type throws ClassCastException here.
      return new AuditConfirmationBinding((ConstraintLayout) rootView, binding_bottomLayout,
          binding_include, binding_llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
