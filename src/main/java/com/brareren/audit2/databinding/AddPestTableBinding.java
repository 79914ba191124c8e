/*
 * Binds the add_pest_table layout, a LinearLayout root with two buttons, an EditText, a
 * TextInputLayout, a TextView and a plain View, to typed final fields. inflate builds the layout
 * without attaching it through the inflater and forwards the result to bind. bind finds the six
 * views by ID in field order and throws a NullPointerException naming the first one that is
 * absent. So a constructed binding has all six views, and the private constructor only stores
 * them.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareren.audit2.R;

public final class AddPestTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText etPest;

  @NonNull
  public final TextInputLayout tilOtp;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final View view;

  private AddPestTableBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull EditText etPest, @NonNull TextInputLayout tilOtp,
      @NonNull TextView tvDe, @NonNull View view) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.etPest = etPest;
    this.tilOtp = tilOtp;
    this.tvDe = tvDe;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPestTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPestTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and can be cast to
    // LinearLayout in bind; attaching happens separately and only when asked.
    View root = inflater.inflate(R.layout.add_pest_table, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPestTableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // Order only decides which ID is reported: with both btn_add and et_pest missing, btn_add is
    // checked first, the block exits, and the message names btn_add.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_pest;
      EditText etPest = ViewBindings.findChildViewById(rootView, id);
      if (etPest == null) {
        break missingId;
      }

      id = R.id.til_otp;
      TextInputLayout tilOtp = ViewBindings.findChildViewById(rootView, id);
      if (tilOtp == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = ViewBindings.findChildViewById(rootView, id);
      if (tvDe == null) {
        break missingId;
      }

      // This lookup is typed only as View, so any widget carrying this ID passes; the only check
      // is that it is non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type, and only after all six lookups have passed.
      return new AddPestTableBinding((LinearLayout) rootView, btnAdd, btnCancel, etPest, tilOtp,
          tvDe, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
