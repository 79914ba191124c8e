/*
 * Binds the content_audit_distance_selfie layout's capture button and profile image in the same
 * way. inflate hands the root to bind, which looks up btn_capture and then iv_profile and throws
 * naming the first one that is absent. The root must be a ConstraintLayout.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class ContentAuditDistanceSelfieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCapture;

  /**
   * Typed as AppCompatImageView, so the view with id iv_profile must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivProfile;

  private ContentAuditDistanceSelfieBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCapture, @NonNull AppCompatImageView ivProfile) {
    this.rootView = rootView;
    this.btnCapture = btnCapture;
    this.ivProfile = ivProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAuditDistanceSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAuditDistanceSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the root manually below, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.content_audit_distance_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAuditDistanceSelfieBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_capture;
      Button btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a wrong root type surfaces as ClassCastException.
      return new ContentAuditDistanceSelfieBinding((ConstraintLayout) rootView, btnCapture,
          ivProfile);
    }
    // The failed lookup's id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
