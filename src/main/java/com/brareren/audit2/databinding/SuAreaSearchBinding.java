/*
 * Wraps the su_area_search layout, a LinearLayout root, and exposes its one EditText,
 * id_searchETV; inflate builds the layout and bind finds and checks that view.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class SuAreaSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText idSearchETV;

  private SuAreaSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText idSearchETV) {
    this.rootView = rootView;
    this.idSearchETV = idSearchETV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuAreaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuAreaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the caller must add getRoot() to a parent itself; with true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.su_area_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuAreaSearchBinding bind(@NonNull View rootView) {
    int id = R.id.id_searchETV;
    EditText idSearchETV = ViewBindings.findChildViewById(rootView, id);
    // With only one view to find there is no labeled block: a missing id_searchETV is reported at
    // once, for example as com.brareren.audit2:id/id_searchETV.
    if (idSearchETV == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SuAreaSearchBinding((LinearLayout) rootView, idSearchETV);
  }
}
