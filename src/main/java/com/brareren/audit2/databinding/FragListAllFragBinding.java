/*
 * Wraps the frag_list_all_frag layout and exposes its root RelativeLayout, a FloatingActionButton,
 * a RecyclerView, a SwipeRefreshLayout and an error TextView as final fields. Both inflate
 * overloads end in bind, so every instance has passed the same id lookups. bind fails fast with a
 * NullPointerException that names the first child it cannot find.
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

public final class FragListAllFragBinding implements ViewBinding {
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

  private FragListAllFragBinding(@NonNull RelativeLayout rootView,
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
  public static FragListAllFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the layout root's layout_* attributes, and the
    // returned view is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragListAllFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attachment is done by addView below. If attachToParent is true while parent is null, that
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_list_all_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragListAllFragBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so only the first absent view is reported. For example, if
    // fab_btn is found but rv_list is not, id still holds R.id.rv_list when the block breaks.
    missingId: {
      id = R.id.fab_btn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.rv_list;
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

      // The cast is unchecked. A root that is not a RelativeLayout throws ClassCastException even
      // after all four children were found.
      return new FragListAllFragBinding((RelativeLayout) rootView, fabBtn, rvList, srlRefresh,
          tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
