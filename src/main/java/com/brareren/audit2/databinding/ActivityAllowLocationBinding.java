/*
 * Holds the two buttons, the image and the text view of the allow-location screen. inflate builds
 * the layout and hands its root to bind, which finds each view by id and fails on the first one
 * that is absent. The root must be a ConstraintLayout, since bind casts it.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code activity_allow_location.xml}.
 * <p>
 * Instances of this class can be obtained from a {@link #bind(View)} call
 * or static methods like {@link #inflate(LayoutInflater)}, depending on how the binding
 * should be provided.
 */
public final class ActivityAllowLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton allowlocationbtn;

  @NonNull
  public final AppCompatButton dontallowbtn;

  @NonNull
  public final ImageView imglocation;

  @NonNull
  public final TextView tvAllowlocation;

  private ActivityAllowLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton allowlocationbtn, @NonNull AppCompatButton dontallowbtn,
      @NonNull ImageView imglocation, @NonNull TextView tvAllowlocation) {
    this.rootView = rootView;
    this.allowlocationbtn = allowlocationbtn;
    this.dontallowbtn = dontallowbtn;
    this.imglocation = imglocation;
    this.tvAllowlocation = tvAllowlocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the layout parameters declared on the root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and the view
    // is added by hand afterwards so bind always gets the layout's own root; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_allow_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break, id names the view that was missing; the
    // lookups run in field order and the first absent view ends the search.
    missingId: {
      id = R.id.allowlocationbtn;
      AppCompatButton allowlocationbtn = ViewBindings.findChildViewById(rootView, id);
      if (allowlocationbtn == null) {
        break missingId;
      }

      id = R.id.dontallowbtn;
      AppCompatButton dontallowbtn = ViewBindings.findChildViewById(rootView, id);
      if (dontallowbtn == null) {
        break missingId;
      }

      id = R.id.imglocation;
      ImageView imglocation = ViewBindings.findChildViewById(rootView, id);
      if (imglocation == null) {
        break missingId;
      }

      id = R.id.tv_allowlocation;
      TextView tvAllowlocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowlocation == null) {
        break missingId;
      }

      return new ActivityAllowLocationBinding((ConstraintLayout) rootView, allowlocationbtn,
          dontallowbtn, imglocation, tvAllowlocation);
    }
    // Turns the id into its resource name for the message. For example, a layout lacking
    // dontallowbtn leaves id at R.id.dontallowbtn, and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
