/*
 * Gathers the audit-process screen's nav host container, its floating cancel-filter button and
 * four included sub-layouts, each sub-layout wrapped in its own binding class. inflate builds the
 * layout and passes the root to bind, which resolves the ids in order and throws on the first one
 * missing. The root must be a ConstraintLayout, since bind casts it.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code activity_audit_process.xml}.
 * <p>
 * Instances of this class can be obtained from a {@link #bind(View)} call
 * or static methods like {@link #inflate(LayoutInflater)}, depending on how the binding
 * should be provided.
 */
public final class ActivityAuditProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView auditProcessNavHostFragment;

  /**
   * Kept as a binding rather than a plain view, so callers reach the views inside the included
   * layout through this object.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final FloatingActionButton btnCancelFilter;

  @NonNull
  public final LayoutCustomerNameBinding layoutCustomerNameHeader;

  @NonNull
  public final LayoutTwoButtonViewBinding layoutTwoButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityAuditProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView auditProcessNavHostFragment,
      @NonNull BottomLayoutBinding bottomLayout,
      @NonNull FloatingActionButton btnCancelFilter,
      @NonNull LayoutCustomerNameBinding layoutCustomerNameHeader,
      @NonNull LayoutTwoButtonViewBinding layoutTwoButton, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.auditProcessNavHostFragment = auditProcessNavHostFragment;
    this.bottomLayout = bottomLayout;
    this.btnCancelFilter = btnCancelFilter;
    this.layoutCustomerNameHeader = layoutCustomerNameHeader;
    this.layoutTwoButton = layoutTwoButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout parameters on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the layout parameters while the
    // returned view stays the layout root; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audit_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditProcessBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.audit_process_nav_host_fragment;
      FragmentContainerView auditProcessNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (auditProcessNavHostFragment == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Binding an included layout runs that binding's own checks. A view missing inside the
      // bottom layout raises its exception from there, before the later ids here are looked at.
      BottomLayoutBinding bindingBottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btn_cancel_filter;
      FloatingActionButton btnCancelFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFilter == null) {
        break missingId;
      }

      id = R.id.layout_customer_name_header;
      View layoutCustomerNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerNameHeader == null) {
        break missingId;
      }
      LayoutCustomerNameBinding bindingLayoutCustomerNameHeader = LayoutCustomerNameBinding.bind(layoutCustomerNameHeader);

      id = R.id.layout_two_button;
      View layoutTwoButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoButton == null) {
        break missingId;
      }
      LayoutTwoButtonViewBinding bindingLayoutTwoButton = LayoutTwoButtonViewBinding.bind(layoutTwoButton);

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar lookup runs last, so a missing toolbar is reported only when every earlier
      // view was present.
      ToolbarBinding bindingToolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityAuditProcessBinding((ConstraintLayout) rootView,
          auditProcessNavHostFragment, bindingBottomLayout, btnCancelFilter,
          bindingLayoutCustomerNameHeader, bindingLayoutTwoButton, bindingToolbarLayout);
    }
    // For example, if only btn_cancel_filter is absent, id still holds R.id.btn_cancel_filter and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
