/*
 * Binds R.layout.fragment_users_list, whose RelativeLayout root holds a floating action button, a
 * RecyclerView, a SwipeRefreshLayout and an error TextView, to typed final fields. inflate
 * inflates the layout detached, attaches it only on request, and passes the root to bind. bind
 * finds the four views in order and throws, naming the first id that is absent.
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

public final class FragmentUsersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is non-null once the object is constructed, since bind returns only after
   * all four lookups succeed.
   */
  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvError;

  private FragmentUsersListBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. parent only provides
    // LayoutParams here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_users_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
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

      // The cast of the root to RelativeLayout happens only after every lookup has succeeded, so a
      // wrong root type throws ClassCastException here.
      return new FragmentUsersListBinding((RelativeLayout) rootView, fabBtn, rvList, srlRefresh,
          tvError);
    }
    // Builds the message from the full resource name, so an absent srl_refresh is reported by its
    // entry name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
