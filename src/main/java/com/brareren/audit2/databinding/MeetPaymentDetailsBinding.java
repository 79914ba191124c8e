/*
 * Binds the meet_payment_details layout: a ConstraintLayout root plus ten required child views,
 * held in public final fields so callers can set text, images and listeners directly. inflate
 * builds the tree from the layout resource and passes it to bind. bind looks up each child id in a
 * fixed order and constructs the binding only when all ten are present; otherwise it throws,
 * naming the first missing id.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class MeetPaymentDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPaymentDetails;

  @NonNull
  public final Guideline guidelineCc;

  @NonNull
  public final ImageView ivPaymentDetails;

  @NonNull
  public final TextView totalSizeText;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvIndustryLeft;

  @NonNull
  public final TextView tvIndustryType;

  @NonNull
  public final TextView tvServiceType;

  @NonNull
  public final TextView tvTotalSize;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances only come from bind, which passes non-null views for every argument.
   */
  private MeetPaymentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPaymentDetails, @NonNull Guideline guidelineCc,
      @NonNull ImageView ivPaymentDetails, @NonNull TextView totalSizeText, @NonNull TextView tvDe,
      @NonNull TextView tvIndustryLeft, @NonNull TextView tvIndustryType,
      @NonNull TextView tvServiceType, @NonNull TextView tvTotalSize, @NonNull View view) {
    this.rootView = rootView;
    this.clPaymentDetails = clPaymentDetails;
    this.guidelineCc = guidelineCc;
    this.ivPaymentDetails = ivPaymentDetails;
    this.totalSizeText = totalSizeText;
    this.tvDe = tvDe;
    this.tvIndustryLeft = tvIndustryLeft;
    this.tvIndustryType = tvIndustryType;
    this.tvServiceType = tvServiceType;
    this.tvTotalSize = tvTotalSize;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form inflates with no parent, so nothing is attached and the root's layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static MeetPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // parent's type while leaving the add to the next step. If attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.meet_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetPaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_payment_details;
      // findChildViewById returns a generic type, so the assignment casts implicitly. A view found
      // under this id but of another class fails with ClassCastException, not with the missing-id
      // exception below.
      ConstraintLayout clPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentDetails == null) {
        break missingId;
      }

      id = R.id.guideline_cc;
      Guideline guidelineCc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCc == null) {
        break missingId;
      }

      id = R.id.iv_payment_details;
      ImageView ivPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentDetails == null) {
        break missingId;
      }

      id = R.id.total_size_text;
      TextView totalSizeText = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeText == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_industry_left;
      TextView tvIndustryLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryLeft == null) {
        break missingId;
      }

      id = R.id.tv_industry_type;
      TextView tvIndustryType = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryType == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      id = R.id.tv_total_size;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all ten lookups succeed, so a
      // root of another type surfaces as ClassCastException here.
      return new MeetPaymentDetailsBinding((ConstraintLayout) rootView, clPaymentDetails,
          guidelineCc, ivPaymentDetails, totalSizeText, tvDe, tvIndustryLeft, tvIndustryType,
          tvServiceType, tvTotalSize, view);
    }
    // For example "com.brareren.audit2:id/tv_de".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
