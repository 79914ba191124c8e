/*
 * Holds typed references into the fragment_add_question layout, a ConstraintLayout with buttons,
 * three CardViews, two EditTexts, an ImageView, a LinearLayout, two header TextViews and a plain
 * View. inflate builds the tree and then hands it to bind. bind can also be used alone on a view
 * that was inflated elsewhere. bind resolves the twelve children by id in a fixed sequence and
 * only constructs the binding once all are present, so each field of a built instance refers to a
 * real view.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class FragmentAddQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etTitle1;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvQusHeader;

  @NonNull
  public final TextView tvQusHeader2;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentAddQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSubmit, @NonNull CardView cv1, @NonNull CardView cv2,
      @NonNull CardView cv3, @NonNull EditText etTitle, @NonNull EditText etTitle1,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llView, @NonNull TextView tvQusHeader,
      @NonNull TextView tvQusHeader2, @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.etTitle = etTitle;
    this.etTitle1 = etTitle1;
    this.ivAdd = ivAdd;
    this.llView = llView;
    this.tvQusHeader = tvQusHeader;
    this.tvQusHeader2 = tvQusHeader2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received. This is the view a fragment would hand back
    // as its content.
    return rootView;
  }

  @NonNull
  public static FragmentAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root. A caller needing container layout params should use the overload
    // that takes a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when the caller asks to. Attachment is done only through
    // the addView below, so a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_add_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // Control leaves this block in one of two ways. Either the final return succeeds, or a break
    // skips to the error code after the block with id naming the failed lookup.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The ids cv_1, cv_2 and cv_3 carry underscores, while the fields use the joined names cv1,
      // cv2 and cv3.
      id = R.id.cv_1;
      CardView cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_2;
      CardView cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_3;
      CardView cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_title1;
      EditText etTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (etTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_qus_header;
      TextView tvQusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQusHeader == null) {
        break missingId;
      }

      id = R.id.tv_qus_header2;
      TextView tvQusHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQusHeader2 == null) {
        break missingId;
      }

      // This lookup is typed as plain View, so any view type under this id satisfies it. Only
      // absence triggers the error.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All twelve children are non-null at this point. The root is cast to ConstraintLayout
      // without a check.
      return new FragmentAddQuestionBinding((ConstraintLayout) rootView, btnBack, btnSubmit, cv1,
          cv2, cv3, etTitle, etTitle1, ivAdd, llView, tvQusHeader, tvQusHeader2, view);
    }
    // If, say, btn_back is present but btn_submit is not, id equals R.id.btn_submit here, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
