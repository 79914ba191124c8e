/*
 * Gives typed access to the searchable_list_dialog layout, a LinearLayout holding a ListView and a
 * search field. inflate builds the tree and passes it to bind. bind finds the list and then the
 * search field, and it throws naming whichever id it could not find. When both are present it
 * returns them with the root.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class SearchableListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listItems;

  @NonNull
  public final SearchView search;

  private SearchableListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listItems, @NonNull SearchView search) {
    this.rootView = rootView;
    this.listItems = listItems;
    this.search = search;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchableListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.searchable_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchableListDialogBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The list is looked up before the search field, so when both are missing the error names
    // listItems.
    missingId: {
      id = R.id.listItems;
      ListView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.search;
      // The field is the AppCompat SearchView, so the layout must declare that class; a framework
      // SearchView under this id fails the cast.
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Both children were found, so the only remaining requirement is that the root is a
      // LinearLayout.
      return new SearchableListDialogBinding((LinearLayout) rootView, listItems, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
