/*
 * Binds the fragment_previous_escalation layout to typed fields. Both inflate overloads inflate
 * the layout and then call bind. bind looks up the no_escalations_available TextView, the
 * previous_escalation_rv RecyclerView and the header view by ID under the root. The header view is
 * wrapped in its own ItemPreviousEscalationsBinding. If any lookup returns null, bind throws a
 * NullPointerException naming that ID rather than returning a partly filled binding.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code fragment_previous_escalation.xml}.
 */
public final class FragmentPreviousEscalationBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noEscalationsAvailable;

  @NonNull
  public final RecyclerView previousEscalationRv;

  /**
   * Holds the result of passing the header view to ItemPreviousEscalationsBinding.bind, so the
   * header's own views are reached through that binding rather than through fields here.
   */
  @NonNull
  public final ItemPreviousEscalationsBinding previousEscalationRvHeader;

  private FragmentPreviousEscalationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noEscalationsAvailable, @NonNull RecyclerView previousEscalationRv,
      @NonNull ItemPreviousEscalationsBinding previousEscalationRvHeader) {
    this.rootView = rootView;
    this.noEscalationsAvailable = noEscalationsAvailable;
    this.previousEscalationRv = previousEscalationRv;
    this.previousEscalationRvHeader = previousEscalationRvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousEscalationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousEscalationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attachToParent is false, so
    // adding the view is done by hand below; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_previous_escalation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousEscalationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found; lookups run in field order and only the first missing view is reported.
    missingId: {
      id = R.id.no_escalations_available;
      TextView noEscalationsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noEscalationsAvailable == null) {
        break missingId;
      }

      id = R.id.previous_escalation_rv;
      RecyclerView previousEscalationRv = ViewBindings.findChildViewById(rootView, id);
      if (previousEscalationRv == null) {
        break missingId;
      }

      id = R.id.previous_escalation_rv_header;
      View previousEscalationRvHeader = ViewBindings.findChildViewById(rootView, id);
      if (previousEscalationRvHeader == null) {
        break missingId;
      }
      // Runs only after all three lookups succeed, so the header binding is built from a view
      // known to exist.
      ItemPreviousEscalationsBinding binding_previousEscalationRvHeader = ItemPreviousEscalationsBinding.bind(previousEscalationRvHeader);

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPreviousEscalationBinding((ConstraintLayout) rootView,
          noEscalationsAvailable, previousEscalationRv, binding_previousEscalationRvHeader);
    }
    // Converts the numeric id left by the failed step into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
