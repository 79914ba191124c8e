/*
 * Binds one item_key_observation row: a ConstraintLayout holding an editable observation field, a
 * remove icon and a serial-number text view. bind looks up the three children by id in that order.
 * It builds the binding only if all three are present; otherwise it throws with the first missing
 * id's resource name.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class ItemKeyObservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText observationEt;

  @NonNull
  public final AppCompatImageView removeKeyIv;

  @NonNull
  public final TextView srNoTv;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * null.
   */
  private ItemKeyObservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText observationEt, @NonNull AppCompatImageView removeKeyIv,
      @NonNull TextView srNoTv) {
    this.rootView = rootView;
    this.observationEt = observationEt;
    this.removeKeyIv = removeKeyIv;
    this.srNoTv = srNoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyObservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding manually keeps the returned view as this
    // row's own ConstraintLayout.
    View root = inflater.inflate(R.layout.item_key_observation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyObservationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // For example, with observation_et present and remove_key_iv missing, the break leaves id at
    // R.id.remove_key_iv, and sr_no_tv is never searched.
    missingId: {
      id = R.id.observation_et;
      AppCompatEditText observationEt = ViewBindings.findChildViewById(rootView, id);
      if (observationEt == null) {
        break missingId;
      }

      id = R.id.remove_key_iv;
      AppCompatImageView removeKeyIv = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyIv == null) {
        break missingId;
      }

      id = R.id.sr_no_tv;
      TextView srNoTv = ViewBindings.findChildViewById(rootView, id);
      if (srNoTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemKeyObservationBinding((ConstraintLayout) rootView, observationEt,
          removeKeyIv, srNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
