/*
 * Binds the frag_raise_complaint layout: a ConstraintLayout root holding two buttons, two
 * EditTexts, a ScrollView, a MaterialSpinner, a TextInputLayout and two TextViews. The views are
 * either inflated fresh or taken from an existing tree, then held as final fields. Callers reach
 * them through this object instead of repeated findViewById calls. Every path to an instance goes
 * through bind, which checks that all nine views exist before building it.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brareren.audit2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public final class FragRaiseComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etOrderServiceNo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sendmail;

  @NonNull
  public final MaterialSpinner spWith;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvText;

  private FragRaiseComplaintBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeBtn,
      @NonNull EditText etMessage, @NonNull EditText etOrderServiceNo,
      @NonNull ScrollView scrollView, @NonNull Button sendmail, @NonNull MaterialSpinner spWith,
      @NonNull TextInputLayout tilDate, @NonNull TextView title, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.etMessage = etMessage;
    this.etOrderServiceNo = etOrderServiceNo;
    this.scrollView = scrollView;
    this.sendmail = sendmail;
    this.spWith = spWith;
    this.tilDate = tilDate;
    this.title = title;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRaiseComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment. The root therefore gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRaiseComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching on its own. The parent, when given, only
    // shapes the root's layout params until addView runs.
    View root = inflater.inflate(R.layout.frag_raise_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRaiseComplaintBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // The nine ids are checked in the order close_btn, et_message, et_order_service_no,
    // scrollView, sendmail, sp_with, til_date, title, tv_text. If both sendmail and title are
    // missing, the exception names sendmail because it is checked first.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_order_service_no;
      EditText etOrderServiceNo = ViewBindings.findChildViewById(rootView, id);
      if (etOrderServiceNo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sendmail;
      Button sendmail = ViewBindings.findChildViewById(rootView, id);
      if (sendmail == null) {
        break missingId;
      }

      id = R.id.sp_with;
      // The lookup is generic, so the result is assigned straight to MaterialSpinner with no
      // explicit cast. A view under that id of an unrelated type fails here with a
      // ClassCastException, not through the missingId path.
      MaterialSpinner spWith = ViewBindings.findChildViewById(rootView, id);
      if (spWith == null) {
        break missingId;
      }

      id = R.id.til_date;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root is cast to ConstraintLayout,
      // and any other root type throws ClassCastException.
      return new FragRaiseComplaintBinding((ConstraintLayout) rootView, closeBtn, etMessage,
          etOrderServiceNo, scrollView, sendmail, spWith, tilDate, title, tvText);
    }
    // id still holds the value that failed. getResourceName turns it into the package:id/entry
    // form for the message, such as the name ending in id/tv_text when only tv_text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
