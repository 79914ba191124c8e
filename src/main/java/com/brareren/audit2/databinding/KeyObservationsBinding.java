/*
 * Binds the key_observations layout: a header card and text, five edit text fields, back and next
 * buttons in a card, a plain view, and an included toolbar wrapped in its own ToolbarBinding.
 * inflate builds the view tree and hands it to bind. bind resolves each child by ID in a fixed
 * order and stops at the first missing one with a NullPointerException naming it. A successful
 * bind yields a ConstraintLayout root with every field non-null, and the nested toolbar binding is
 * created partway through the sequence, before the edit text lookups.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class KeyObservationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CardView cvBtn;

  @NonNull
  public final CardView cvHeader;

  /**
   * Binding for the included toolbar, built by ToolbarBinding.bind from the view found under
   * R.id.include, not the raw included view.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final EditText tvFirst;

  @NonNull
  public final EditText tvFive;

  @NonNull
  public final EditText tvFour;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final EditText tvSecond;

  @NonNull
  public final EditText tvThree;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view;

  private KeyObservationsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnNext, @NonNull CardView cvBtn, @NonNull CardView cvHeader,
      @NonNull ToolbarBinding include, @NonNull EditText tvFirst, @NonNull EditText tvFive,
      @NonNull EditText tvFour, @NonNull TextView tvHeader, @NonNull EditText tvSecond,
      @NonNull EditText tvThree, @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cvBtn = cvBtn;
    this.cvHeader = cvHeader;
    this.include = include;
    this.tvFirst = tvFirst;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvHeader = tvHeader;
    this.tvSecond = tvSecond;
    this.tvThree = tvThree;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyObservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyObservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually afterwards, so bind always receives the
    // inflated root and not the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.key_observations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyObservationsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path, with id left
    // at the first ID that failed.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cv_btn;
      CardView cvBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvBtn == null) {
        break missingId;
      }

      id = R.id.cv_header;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is looked up as a plain View first, so a missing include is reported here
      // under R.id.include before ToolbarBinding is involved.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarBinding.bind leaves this method directly, not through the
      // error path below, since only a break reaches that path.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.tvFirst;
      EditText tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvFive;
      EditText tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvFour;
      EditText tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      EditText tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvThree;
      EditText tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several of these are
      // EditText, so swapping tvFive and tvFour would still compile but would mix up the fields.
      return new KeyObservationsBinding((ConstraintLayout) rootView, btnBack, btnNext, cvBtn,
          cvHeader, binding_include, tvFirst, tvFive, tvFour, tvHeader, tvSecond, tvThree, view);
    }
    // For example, if tvThree is absent, id still holds R.id.tvThree and the message ends with its
    // resource name, id/tvThree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
