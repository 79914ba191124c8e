/*
 * Binds the add_question_option_item layout, whose root is a ConstraintLayout, to typed fields.
 * Those fields are a CardView, three EditTexts, an ImageView, a MaterialSpinner from the fr.ganfra
 * library, a header TextView and a plain View. inflate builds the view, optionally adds it to a
 * parent, and passes it to bind. bind resolves the eight children by ID in field order and throws
 * a NullPointerException naming the first missing ID. The private constructor only stores what
 * bind found, so every field of an existing instance is non-null.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public final class AddQuestionOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final EditText etTxt;

  @NonNull
  public final EditText etTxt1;

  @NonNull
  public final EditText etTxt2;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as the library's MaterialSpinner, so the view with ID sp_option must be that class or
   * a subclass of it.
   */
  @NonNull
  public final MaterialSpinner spOption;

  @NonNull
  public final TextView tvOptionHeader;

  @NonNull
  public final View view;

  private AddQuestionOptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv1,
      @NonNull EditText etTxt, @NonNull EditText etTxt1, @NonNull EditText etTxt2,
      @NonNull ImageView ivClose, @NonNull MaterialSpinner spOption,
      @NonNull TextView tvOptionHeader, @NonNull View view) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.etTxt = etTxt;
    this.etTxt1 = etTxt1;
    this.etTxt2 = etTxt2;
    this.ivClose = ivClose;
    this.spOption = spOption;
    this.tvOptionHeader = tvOptionHeader;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddQuestionOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddQuestionOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the layout's own root come back, even when a parent
    // is passed for layout params; this matters because bind casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.add_question_option_item, parent, false);
    // addView is called directly on parent, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddQuestionOptionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's ID.
    int id;
    // Worked case: in a layout lacking et_txt1 and iv_close, cv_1 and et_txt are found, the
    // et_txt1 check breaks out, and the message names only et_txt1.
    missingId: {
      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.et_txt;
      EditText etTxt = ViewBindings.findChildViewById(rootView, id);
      if (etTxt == null) {
        break missingId;
      }

      id = R.id.et_txt1;
      EditText etTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (etTxt1 == null) {
        break missingId;
      }

      id = R.id.et_txt2;
      EditText etTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (etTxt2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sp_option;
      // The generic return of findChildViewById is cast to MaterialSpinner at this assignment, so
      // a plain Spinner with this ID throws ClassCastException here rather than being reported as
      // missing.
      MaterialSpinner spOption = ViewBindings.findChildViewById(rootView, id);
      if (spOption == null) {
        break missingId;
      }

      id = R.id.tv_option_header;
      TextView tvOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeader == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of the wrong type is detected only
      // after all eight children were found.
      return new AddQuestionOptionItemBinding((ConstraintLayout) rootView, cv1, etTxt, etTxt1,
          etTxt2, ivClose, spOption, tvOptionHeader, view);
    }
    // id still holds the ID whose lookup failed, so the message names that view in
    // package:type/entry form, for example com.brareren.audit2:id/et_txt1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
