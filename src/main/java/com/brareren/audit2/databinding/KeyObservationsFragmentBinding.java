/*
 * Binds the key_observations_fragment layout: a ScrollView holding a button for adding a key, a
 * LinearLayoutCompat for observation keys, and a shareDbDump button. bind checks the three
 * children in order and throws on the first missing one, so a returned binding always holds all
 * three. inflate simply inflates and delegates to bind.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class KeyObservationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton addNewKeyButton;

  @NonNull
  public final LinearLayoutCompat observationKeysLl;

  @NonNull
  public final Button shareDbDump;

  private KeyObservationsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton addNewKeyButton,
      @NonNull LinearLayoutCompat observationKeysLl, @NonNull Button shareDbDump) {
    this.rootView = rootView;
    this.addNewKeyButton = addNewKeyButton;
    this.observationKeysLl = observationKeysLl;
    this.shareDbDump = shareDbDump;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyObservationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyObservationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from parent,
    // but the view is only added when attachToParent is true.
    View root = inflater.inflate(R.layout.key_observations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyObservationsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_new_key_button;
      AppCompatButton addNewKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewKeyButton == null) {
        break missingId;
      }

      id = R.id.observation_keys_ll;
      LinearLayoutCompat observationKeysLl = ViewBindings.findChildViewById(rootView, id);
      if (observationKeysLl == null) {
        break missingId;
      }

      id = R.id.shareDbDump;
      Button shareDbDump = ViewBindings.findChildViewById(rootView, id);
      if (shareDbDump == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root throws ClassCastException
      // here, after all the lookups have passed.
      return new KeyObservationsFragmentBinding((ScrollView) rootView, addNewKeyButton,
          observationKeysLl, shareDbDump);
    }
    // The message names only the first missing ID in lookup order: add_new_key_button, then
    // observation_keys_ll, then shareDbDump.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
