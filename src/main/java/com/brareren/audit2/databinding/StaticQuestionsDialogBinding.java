/*
 * Gives typed access to the views of the static_questions_dialog layout, whose root must be a
 * LinearLayout. Both inflate methods build the view tree from that layout and pass its root to
 * bind, which can also be called on a root inflated elsewhere. bind looks up header, then rv_list,
 * and stops at the first id it cannot find by throwing a NullPointerException that names it. A
 * returned instance therefore has every field set.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class StaticQuestionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view with id header, not that view itself.
   */
  @NonNull
  public final ToolbarWhiteCustomBinding header;

  @NonNull
  public final RecyclerView rvList;

  private StaticQuestionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarWhiteCustomBinding header, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.header = header;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticQuestionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticQuestionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the root's layout parameters be resolved against
    // parent without adding the root to it. The root is added next, only when asked, and that step
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.static_questions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticQuestionsDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      View header;
      id = R.id.header;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarWhiteCustomBinding binding_header = ToolbarWhiteCustomBinding.bind(header);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new StaticQuestionsDialogBinding((LinearLayout) rootView, binding_header, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
