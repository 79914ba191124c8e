/*
 * Holds typed references to the views of the item_standard_question_observation layout: a question
 * name text view, a comment edit text, and a radio group with yes and no buttons. Callers either
 * inflate the layout, which then hands the new root to bind, or pass an already inflated root to
 * bind directly. bind looks up each child by ID in a fixed order and throws on the first one it
 * does not find, so a returned binding always has all five children set.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class ItemStandardQuestionObservationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton noRadioButton;

  @NonNull
  public final AppCompatEditText questionCommentEt;

  @NonNull
  public final AppCompatTextView questionNameTv;

  @NonNull
  public final RadioGroup yesNoRg;

  @NonNull
  public final AppCompatRadioButton yesRadioButton;

  private ItemStandardQuestionObservationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton noRadioButton, @NonNull AppCompatEditText questionCommentEt,
      @NonNull AppCompatTextView questionNameTv, @NonNull RadioGroup yesNoRg,
      @NonNull AppCompatRadioButton yesRadioButton) {
    this.rootView = rootView;
    this.noRadioButton = noRadioButton;
    this.questionCommentEt = questionCommentEt;
    this.questionNameTv = questionNameTv;
    this.yesNoRg = yesNoRg;
    this.yesRadioButton = yesRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandardQuestionObservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandardQuestionObservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the inflater returns the item root rather than the
    // parent. Attaching is done afterwards by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_standard_question_observation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandardQuestionObservationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.no_radio_button;
      AppCompatRadioButton noRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noRadioButton == null) {
        break missingId;
      }

      id = R.id.question_comment_et;
      AppCompatEditText questionCommentEt = ViewBindings.findChildViewById(rootView, id);
      if (questionCommentEt == null) {
        break missingId;
      }

      id = R.id.question_name_tv;
      AppCompatTextView questionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (questionNameTv == null) {
        break missingId;
      }

      id = R.id.yes_no_rg;
      RadioGroup yesNoRg = ViewBindings.findChildViewById(rootView, id);
      if (yesNoRg == null) {
        break missingId;
      }

      id = R.id.yes_radio_button;
      AppCompatRadioButton yesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemStandardQuestionObservationBinding((ConstraintLayout) rootView, noRadioButton,
          questionCommentEt, questionNameTv, yesNoRg, yesRadioButton);
    }
    // getResourceName expands the numeric ID into package:type/name form, so if the radio group is
    // absent the message ends in id/yes_no_rg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
