/*
 * Gives typed access to the fragment_audit_summary layout: two LinearLayoutCompat containers, a
 * RecyclerView, an image and a text view for the empty-result state, and two included sub-layouts.
 * The two includes are a list header and a search bar, each wrapped in its own binding. inflate
 * produces the tree and passes it to bind. bind looks up each child in order, converts the two
 * include roots into nested bindings, and builds the object only when nothing is missing.
 * Otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class FragmentAuditSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat auditSummaryHeaderObservationLlc;

  @NonNull
  public final LinearLayoutCompat auditSummaryObservationLlc;

  @NonNull
  public final RecyclerView auditSummaryRv;

  /**
   * A nested binding over the included header layout. Its views are reached through this object's
   * fields, not through the root's children directly.
   */
  @NonNull
  public final ItemAuditSummaryHeaderBinding auditSummaryRvHeader;

  @NonNull
  public final ImageView noSearchResult;

  @NonNull
  public final TextView noSearchResultTv;

  /**
   * Also a nested binding, created by SuAreaSearchBinding.bind on the view found under search_bar.
   */
  @NonNull
  public final SuAreaSearchBinding searchBar;

  private FragmentAuditSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat auditSummaryHeaderObservationLlc,
      @NonNull LinearLayoutCompat auditSummaryObservationLlc,
      @NonNull RecyclerView auditSummaryRv, @NonNull ItemAuditSummaryHeaderBinding auditSummaryRvHeader,
      @NonNull ImageView noSearchResult, @NonNull TextView noSearchResultTv,
      @NonNull SuAreaSearchBinding searchBar) {
    this.rootView = rootView;
    this.auditSummaryHeaderObservationLlc = auditSummaryHeaderObservationLlc;
    this.auditSummaryObservationLlc = auditSummaryObservationLlc;
    this.auditSummaryRv = auditSummaryRv;
    this.auditSummaryRvHeader = auditSummaryRvHeader;
    this.noSearchResult = noSearchResult;
    this.noSearchResultTv = noSearchResultTv;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuditSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuditSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater. When attachToParent is true, addView attaches the
    // root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_audit_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuditSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The lookup order is header observation container, observation container, list, list header,
    // empty-state image, empty-state text, then search bar. When several views are missing, the
    // first in this order is the one reported.
    missingId: {
      id = R.id.audit_summary_header_observation_llc;
      LinearLayoutCompat auditSummaryHeaderObservationLlc = ViewBindings.findChildViewById(rootView, id);
      if (auditSummaryHeaderObservationLlc == null) {
        break missingId;
      }

      id = R.id.audit_summary_observation_llc;
      LinearLayoutCompat auditSummaryObservationLlc = ViewBindings.findChildViewById(rootView, id);
      if (auditSummaryObservationLlc == null) {
        break missingId;
      }

      id = R.id.audit_summary_rv;
      RecyclerView auditSummaryRv = ViewBindings.findChildViewById(rootView, id);
      if (auditSummaryRv == null) {
        break missingId;
      }

      id = R.id.audit_summary_rv_header;
      // Fetched as a plain View so it can be handed to the header binding's bind, which builds the
      // typed wrapper.
      View auditSummaryRvHeader = ViewBindings.findChildViewById(rootView, id);
      if (auditSummaryRvHeader == null) {
        break missingId;
      }
      // Runs only when the header root exists. Any exception from this nested bind propagates
      // straight out, before the empty-state views are checked.
      ItemAuditSummaryHeaderBinding binding_auditSummaryRvHeader = ItemAuditSummaryHeaderBinding.bind(auditSummaryRvHeader);

      id = R.id.no_search_result;
      ImageView noSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResult == null) {
        break missingId;
      }

      id = R.id.no_search_result_tv;
      TextView noSearchResultTv = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultTv == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // The search bar is bound last. A failure anywhere earlier, in this method or in the header
      // bind, means SuAreaSearchBinding.bind is never called.
      SuAreaSearchBinding binding_searchBar = SuAreaSearchBinding.bind(searchBar);

      // Stores both nested bindings, not their root views. The root is cast to ConstraintLayout
      // unchecked.
      return new FragmentAuditSummaryBinding((ConstraintLayout) rootView,
          auditSummaryHeaderObservationLlc, auditSummaryObservationLlc, auditSummaryRv,
          binding_auditSummaryRvHeader, noSearchResult, noSearchResultTv, binding_searchBar);
    }
    // For instance, if only no_search_result_tv is absent, id holds R.id.no_search_result_tv here,
    // and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
