/*
 * Binds the add_observation_fragment layout's widgets to typed final fields, so callers can reach
 * them without repeated lookups. Callers either use inflate, which builds the layout and hands the
 * new view to bind, or call bind directly on an existing view. bind looks up each widget by ID in
 * field order, wraps the image_loader include in a ProgressBarBinding, and passes everything to
 * the private constructor. If any lookup returns null, bind throws a NullPointerException naming
 * the first missing ID. So an instance only exists when all twenty-seven child views were found,
 * and its fields never change afterwards.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

/**
 * Holds references only, with no other state or logic, so any state shown on screen lives in the
 * widgets themselves.
 */
public final class AddObservationFragmentBinding implements ViewBinding {
  /**
   * The layout's own root, cast to ScrollView in bind; it is reached only through getRoot(), while
   * the child widgets are public fields.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout auditActionFrame;

  @NonNull
  public final Spinner auditActionSp;

  @NonNull
  public final TextView auditActionText;

  @NonNull
  public final Spinner auditAreaSp;

  @NonNull
  public final FrameLayout auditAreaSpFrame;

  @NonNull
  public final TextView auditAreaText;

  @NonNull
  public final TextView auditImageText;

  @NonNull
  public final AppCompatImageView auditIv;

  @NonNull
  public final FrameLayout auditObservationFrame;

  @NonNull
  public final TextView auditObservationText;

  @NonNull
  public final FrameLayout auditPestFrame;

  @NonNull
  public final TextView auditPestText;

  @NonNull
  public final FrameLayout auditPriorityFrame;

  @NonNull
  public final Spinner auditPrioritySp;

  @NonNull
  public final TextView auditPriorityText;

  @NonNull
  public final FrameLayout auditRecommendationFrame;

  @NonNull
  public final Spinner auditRecommendationSp;

  @NonNull
  public final TextView auditRecommendationText;

  @NonNull
  public final FrameLayout auditResponsibilityFrame;

  @NonNull
  public final Spinner auditResponsibilitySp;

  @NonNull
  public final TextView auditResponsibilityText;

  @NonNull
  public final FrameLayout auditStatusFrame;

  @NonNull
  public final Spinner auditStatusSp;

  @NonNull
  public final TextView auditStatusText;

  /**
   * A nested binding over the included progress-bar layout rather than a plain View, so that
   * layout's widgets are reached through this object.
   */
  @NonNull
  public final ProgressBarBinding imageLoader;

  @NonNull
  public final Spinner observationSp;

  @NonNull
  public final Spinner pestSp;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; each argument is stored unchanged in the field of the same name.
   */
  private AddObservationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout auditActionFrame, @NonNull Spinner auditActionSp,
      @NonNull TextView auditActionText, @NonNull Spinner auditAreaSp,
      @NonNull FrameLayout auditAreaSpFrame, @NonNull TextView auditAreaText,
      @NonNull TextView auditImageText, @NonNull AppCompatImageView auditIv,
      @NonNull FrameLayout auditObservationFrame, @NonNull TextView auditObservationText,
      @NonNull FrameLayout auditPestFrame, @NonNull TextView auditPestText,
      @NonNull FrameLayout auditPriorityFrame, @NonNull Spinner auditPrioritySp,
      @NonNull TextView auditPriorityText, @NonNull FrameLayout auditRecommendationFrame,
      @NonNull Spinner auditRecommendationSp, @NonNull TextView auditRecommendationText,
      @NonNull FrameLayout auditResponsibilityFrame, @NonNull Spinner auditResponsibilitySp,
      @NonNull TextView auditResponsibilityText, @NonNull FrameLayout auditStatusFrame,
      @NonNull Spinner auditStatusSp, @NonNull TextView auditStatusText,
      @NonNull ProgressBarBinding imageLoader, @NonNull Spinner observationSp,
      @NonNull Spinner pestSp) {
    this.rootView = rootView;
    this.auditActionFrame = auditActionFrame;
    this.auditActionSp = auditActionSp;
    this.auditActionText = auditActionText;
    this.auditAreaSp = auditAreaSp;
    this.auditAreaSpFrame = auditAreaSpFrame;
    this.auditAreaText = auditAreaText;
    this.auditImageText = auditImageText;
    this.auditIv = auditIv;
    this.auditObservationFrame = auditObservationFrame;
    this.auditObservationText = auditObservationText;
    this.auditPestFrame = auditPestFrame;
    this.auditPestText = auditPestText;
    this.auditPriorityFrame = auditPriorityFrame;
    this.auditPrioritySp = auditPrioritySp;
    this.auditPriorityText = auditPriorityText;
    this.auditRecommendationFrame = auditRecommendationFrame;
    this.auditRecommendationSp = auditRecommendationSp;
    this.auditRecommendationText = auditRecommendationText;
    this.auditResponsibilityFrame = auditResponsibilityFrame;
    this.auditResponsibilitySp = auditResponsibilitySp;
    this.auditResponsibilityText = auditResponsibilityText;
    this.auditStatusFrame = auditStatusFrame;
    this.auditStatusSp = auditStatusSp;
    this.auditStatusText = auditStatusText;
    this.imageLoader = imageLoader;
    this.observationSp = observationSp;
    this.pestSp = pestSp;
  }

  /**
   * Returns the exact view that was passed to bind, not a new lookup, so it is the view to add to
   * a container or hand back as the fragment's content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so there is no parent to turn the root's XML layout attributes into
   * layout params, and nothing is attached.
   */
  @NonNull
  public static AddObservationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddObservationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than parent,
    // which bind then casts; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.add_observation_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a view is missing the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static AddObservationFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // Lookups run in field order and the first null stops the rest, so only one missing ID is
    // reported even when several views are absent.
    missingId: {
      id = R.id.audit_action_frame;
      FrameLayout auditActionFrame = ViewBindings.findChildViewById(rootView, id);
      if (auditActionFrame == null) {
        break missingId;
      }

      id = R.id.audit_action_sp;
      Spinner auditActionSp = ViewBindings.findChildViewById(rootView, id);
      if (auditActionSp == null) {
        break missingId;
      }

      id = R.id.audit_action_text;
      TextView auditActionText = ViewBindings.findChildViewById(rootView, id);
      if (auditActionText == null) {
        break missingId;
      }

      id = R.id.audit_area_sp;
      Spinner auditAreaSp = ViewBindings.findChildViewById(rootView, id);
      if (auditAreaSp == null) {
        break missingId;
      }

      id = R.id.audit_area_sp_frame;
      FrameLayout auditAreaSpFrame = ViewBindings.findChildViewById(rootView, id);
      if (auditAreaSpFrame == null) {
        break missingId;
      }

      id = R.id.audit_area_text;
      TextView auditAreaText = ViewBindings.findChildViewById(rootView, id);
      if (auditAreaText == null) {
        break missingId;
      }

      id = R.id.audit_image_text;
      TextView auditImageText = ViewBindings.findChildViewById(rootView, id);
      if (auditImageText == null) {
        break missingId;
      }

      id = R.id.audit_iv;
      AppCompatImageView auditIv = ViewBindings.findChildViewById(rootView, id);
      if (auditIv == null) {
        break missingId;
      }

      id = R.id.audit_observation_frame;
      FrameLayout auditObservationFrame = ViewBindings.findChildViewById(rootView, id);
      if (auditObservationFrame == null) {
        break missingId;
      }

      id = R.id.audit_observation_text;
      TextView auditObservationText = ViewBindings.findChildViewById(rootView, id);
      if (auditObservationText == null) {
        break missingId;
      }

      id = R.id.audit_pest_frame;
      FrameLayout auditPestFrame = ViewBindings.findChildViewById(rootView, id);
      if (auditPestFrame == null) {
        break missingId;
      }

      id = R.id.audit_pest_text;
      TextView auditPestText = ViewBindings.findChildViewById(rootView, id);
      if (auditPestText == null) {
        break missingId;
      }

      id = R.id.audit_priority_frame;
      FrameLayout auditPriorityFrame = ViewBindings.findChildViewById(rootView, id);
      if (auditPriorityFrame == null) {
        break missingId;
      }

      id = R.id.audit_priority_sp;
      Spinner auditPrioritySp = ViewBindings.findChildViewById(rootView, id);
      if (auditPrioritySp == null) {
        break missingId;
      }

      id = R.id.audit_priority_text;
      TextView auditPriorityText = ViewBindings.findChildViewById(rootView, id);
      if (auditPriorityText == null) {
        break missingId;
      }

      id = R.id.audit_recommendation_frame;
      FrameLayout auditRecommendationFrame = ViewBindings.findChildViewById(rootView, id);
      if (auditRecommendationFrame == null) {
        break missingId;
      }

      id = R.id.audit_recommendation_sp;
      Spinner auditRecommendationSp = ViewBindings.findChildViewById(rootView, id);
      if (auditRecommendationSp == null) {
        break missingId;
      }

      id = R.id.audit_recommendation_text;
      TextView auditRecommendationText = ViewBindings.findChildViewById(rootView, id);
      if (auditRecommendationText == null) {
        break missingId;
      }

      id = R.id.audit_responsibility_frame;
      FrameLayout auditResponsibilityFrame = ViewBindings.findChildViewById(rootView, id);
      if (auditResponsibilityFrame == null) {
        break missingId;
      }

      id = R.id.audit_responsibility_sp;
      Spinner auditResponsibilitySp = ViewBindings.findChildViewById(rootView, id);
      if (auditResponsibilitySp == null) {
        break missingId;
      }

      id = R.id.audit_responsibility_text;
      TextView auditResponsibilityText = ViewBindings.findChildViewById(rootView, id);
      if (auditResponsibilityText == null) {
        break missingId;
      }

      id = R.id.audit_status_frame;
      FrameLayout auditStatusFrame = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusFrame == null) {
        break missingId;
      }

      id = R.id.audit_status_sp;
      Spinner auditStatusSp = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusSp == null) {
        break missingId;
      }

      id = R.id.audit_status_text;
      TextView auditStatusText = ViewBindings.findChildViewById(rootView, id);
      if (auditStatusText == null) {
        break missingId;
      }

      // The include is found as a plain View because only its nested binding needs a concrete
      // type.
      id = R.id.image_loader;
      View imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }
      // The nested bind runs before observation_sp and pest_sp are checked, so any exception it
      // raises surfaces ahead of those later lookups.
      ProgressBarBinding binding_imageLoader = ProgressBarBinding.bind(imageLoader);

      id = R.id.observation_sp;
      Spinner observationSp = ViewBindings.findChildViewById(rootView, id);
      if (observationSp == null) {
        break missingId;
      }

      id = R.id.pest_sp;
      Spinner pestSp = ViewBindings.findChildViewById(rootView, id);
      if (pestSp == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every lookup has succeeded, so a root of another
      // type passes all checks and then throws ClassCastException here.
      return new AddObservationFragmentBinding((ScrollView) rootView, auditActionFrame,
          auditActionSp, auditActionText, auditAreaSp, auditAreaSpFrame, auditAreaText,
          auditImageText, auditIv, auditObservationFrame, auditObservationText, auditPestFrame,
          auditPestText, auditPriorityFrame, auditPrioritySp, auditPriorityText,
          auditRecommendationFrame, auditRecommendationSp, auditRecommendationText,
          auditResponsibilityFrame, auditResponsibilitySp, auditResponsibilityText,
          auditStatusFrame, auditStatusSp, auditStatusText, binding_imageLoader, observationSp,
          pestSp);
    }
    // getResourceName gives the full package:type/entry form; for example, if audit_area_sp were
    // absent, id would hold R.id.audit_area_sp and this string would be
    // com.brareren.audit2:id/audit_area_sp.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat, for example "Missing required view with
    // ID: com.brareren.audit2:id/pest_sp", so callers can catch this as an ordinary
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
