/*
 * Binds the non_contract_customers layout: a RelativeLayout root with a FloatingActionButton, a
 * RecyclerView, a SwipeRefreshLayout and a TextView as public final fields. inflate creates the
 * tree and passes it to bind. bind resolves fab_btn, rv_list, srl_refresh and tv_error in that
 * order and builds the binding only when all four are found. Because findChildViewById searches
 * below the root through the children's own findViewById, a view nested inside another child is
 * still found.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareren.audit2.R;

public final class NonContractCustomersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvError;

  /**
   * Private so that instances come only from bind, with all four views non-null.
   */
  private NonContractCustomersBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabBtn, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.fabBtn = fabBtn;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonContractCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonContractCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The explicit addView below attaches instead and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.non_contract_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonContractCustomersBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup ends the block with id naming the failing view. If rv_list and tv_error are
    // both missing, rv_list is reported.
    missingId: {
      id = R.id.fab_btn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The implicit cast on assignment means a view with this id but of another class throws
      // ClassCastException rather than reaching the missing-view path.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all four lookups pass, so a root of another
      // class fails here.
      return new NonContractCustomersBinding((RelativeLayout) rootView, fabBtn, rvList, srlRefresh,
          tvError);
    }
    // For example "com.brareren.audit2:id/srl_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
