/*
 * Binds the summary_details layout, whose root must be a ConstraintLayout, to fourteen typed
 * fields: two nested bindings, two buttons, three cards, five spinners, a TextView and an
 * EditText. Both inflate methods build the layout and pass its root to bind. bind looks the ids up
 * one by one and wraps the bottom_layout and include views in BottomLayoutBinding and
 * ToolbarBinding along the way. It leaves through the missingId label at the first absent id, so
 * it either returns a fully filled instance or throws.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class SummaryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with id bottom_layout, not the raw view.
   */
  @NonNull
  public final BottomLayoutBinding bottomLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final CardView cvHeader;

  /**
   * Like bottomLayout, a nested binding, here built by ToolbarBinding.bind from the view with id
   * include.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final Spinner spActionByBrareren;

  @NonNull
  public final Spinner spArea;

  @NonNull
  public final Spinner spObservation;

  @NonNull
  public final Spinner spPest;

  @NonNull
  public final Spinner spRecommended;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final EditText tvStatus;

  private SummaryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomLayoutBinding bottomLayout, @NonNull Button btnBack, @NonNull Button btnUpdate,
      @NonNull CardView cv2, @NonNull CardView cvBtn, @NonNull CardView cvHeader,
      @NonNull ToolbarBinding include, @NonNull Spinner spActionByBrareren, @NonNull Spinner spArea,
      @NonNull Spinner spObservation, @NonNull Spinner spPest, @NonNull Spinner spRecommended,
      @NonNull TextView tvHeader, @NonNull EditText tvStatus) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnBack = btnBack;
    this.btnUpdate = btnUpdate;
    this.cv2 = cv2;
    this.cvBtn = cvBtn;
    this.cvHeader = cvHeader;
    this.include = include;
    this.spActionByBrareren = spActionByBrareren;
    this.spArea = spArea;
    this.spObservation = spObservation;
    this.spPest = spPest;
    this.spRecommended = spRecommended;
    this.tvHeader = tvHeader;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters are resolved against parent, but the root is added to parent
    // only below, when attachToParent is true; a null parent with true throws from addView.
    View root = inflater.inflate(R.layout.summary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Kept as a plain View because only its presence is checked here; the typed wrapping is left
      // to BottomLayoutBinding.bind in the next step.
      View bottomLayout;
      id = R.id.bottom_layout;
      bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested binding is made before the later lookups, so if any later id is missing it is
      // simply dropped when the exception is thrown.
      BottomLayoutBinding binding_bottomLayout = BottomLayoutBinding.bind(bottomLayout);

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cv_2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_btn;
      CardView cvBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvBtn == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      View include;
      id = R.id.include;
      include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.spActionByBrareren;
      Spinner spActionByBrareren = ViewBindings.findChildViewById(rootView, id);
      if (spActionByBrareren == null) {
        break missingId;
      }

      id = R.id.spArea;
      Spinner spArea = ViewBindings.findChildViewById(rootView, id);
      if (spArea == null) {
        break missingId;
      }

      id = R.id.spObservation;
      Spinner spObservation = ViewBindings.findChildViewById(rootView, id);
      if (spObservation == null) {
        break missingId;
      }

      id = R.id.spPest;
      Spinner spPest = ViewBindings.findChildViewById(rootView, id);
      if (spPest == null) {
        break missingId;
      }

      id = R.id.spRecommended;
      Spinner spRecommended = ViewBindings.findChildViewById(rootView, id);
      if (spRecommended == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      // Declared as an EditText, so the view with id tvStatus must be an EditText or a subclass,
      // or this assignment throws ClassCastException.
      EditText tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type, so swapping
      // two spinners would still compile but bind the wrong views. For example, if spArea were
      // absent, bind would have found everything from bottom_layout through spActionByBrareren,
      // set id to R.id.spArea, and broken out before spObservation.
      return new SummaryDetailsBinding((ConstraintLayout) rootView, binding_bottomLayout, btnBack,
          btnUpdate, cv2, cvBtn, cvHeader, binding_include, spActionByBrareren, spArea, spObservation,
          spPest, spRecommended, tvHeader, tvStatus);
    }
    // Turns the numeric id into a readable name, for example "com.brareren.audit2:id/spPest", for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
