/*
 * Gives typed access to the question_item layout, a CardView whose three text views are bound as
 * tvOption, tvRequired and tvType. inflate creates the card and hands it to bind. bind checks the
 * three ids in turn and throws on the first one missing. Otherwise it returns the card and all
 * three views together in one object that cannot be changed.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final TextView tvType;

  private QuestionItemBinding(@NonNull CardView rootView, @NonNull TextView tvOption,
      @NonNull TextView tvRequired, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.tvRequired = tvRequired;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the card's layout params; the later
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Lookups run tv_option, tv_required, tv_type; if both tv_required and tv_type were absent,
    // only tv_required would be reported, because the first failure ends the block.
    missingId: {
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to CardView, so the layout must keep a CardView as its top element.
      return new QuestionItemBinding((CardView) rootView, tvOption, tvRequired, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
