/*
 * Wraps an inflated audit_question_item layout and exposes its widgets as final fields, so callers
 * reach the checkbox, text field, yes/no radio group, spinner, four image slots with their delete
 * icons and progress bars, and the header views without repeated lookups. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves every required child by ID and only
 * then calls the private constructor. A binding therefore exists only when all its views were
 * found; otherwise bind throws before any instance is made.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public final class AuditQuestionItemBinding implements ViewBinding {
  /**
   * Root of the inflated item. bind also passes this same object as cvArea, so both fields refer
   * to one card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbOption;

  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final CardView cvArea;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final ImageView ivImages2;

  @NonNull
  public final AppCompatImageView ivImages2Delete;

  @NonNull
  public final ImageView ivImages3;

  @NonNull
  public final AppCompatImageView ivImages3Delete;

  @NonNull
  public final ImageView ivImages4;

  @NonNull
  public final AppCompatImageView ivImages4Delete;

  @NonNull
  public final AppCompatImageView ivImagesDelete;

  @NonNull
  public final ProgressBar pbImages1;

  @NonNull
  public final ProgressBar pbImages2;

  @NonNull
  public final ProgressBar pbImages3;

  @NonNull
  public final ProgressBar pbImages4;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioButton rbYes;

  @NonNull
  public final RadioGroup rgYn;

  @NonNull
  public final MaterialSpinner spOpt;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOptSp;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, after every argument was found non-null. Several
   * parameters share a type (ImageView, AppCompatImageView, ProgressBar), so swapping two
   * arguments in bind's call would still compile but wire the wrong view.
   */
  private AuditQuestionItemBinding(@NonNull CardView rootView, @NonNull CheckBox cbOption,
      @NonNull ConstraintLayout clArea, @NonNull CardView cvArea, @NonNull EditText etText,
      @NonNull ImageView ivImages, @NonNull ImageView ivImages2,
      @NonNull AppCompatImageView ivImages2Delete, @NonNull ImageView ivImages3,
      @NonNull AppCompatImageView ivImages3Delete, @NonNull ImageView ivImages4,
      @NonNull AppCompatImageView ivImages4Delete, @NonNull AppCompatImageView ivImagesDelete,
      @NonNull ProgressBar pbImages1, @NonNull ProgressBar pbImages2,
      @NonNull ProgressBar pbImages3, @NonNull ProgressBar pbImages4, @NonNull RadioButton rbNo,
      @NonNull RadioButton rbYes, @NonNull RadioGroup rgYn, @NonNull MaterialSpinner spOpt,
      @NonNull TextView tvHeader, @NonNull TextView tvOptSp, @NonNull View view1) {
    this.rootView = rootView;
    this.cbOption = cbOption;
    this.clArea = clArea;
    this.cvArea = cvArea;
    this.etText = etText;
    this.ivImages = ivImages;
    this.ivImages2 = ivImages2;
    this.ivImages2Delete = ivImages2Delete;
    this.ivImages3 = ivImages3;
    this.ivImages3Delete = ivImages3Delete;
    this.ivImages4 = ivImages4;
    this.ivImages4Delete = ivImages4Delete;
    this.ivImagesDelete = ivImagesDelete;
    this.pbImages1 = pbImages1;
    this.pbImages2 = pbImages2;
    this.pbImages3 = pbImages3;
    this.pbImages4 = pbImages4;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.rgYn = rgYn;
    this.spOpt = spOpt;
    this.tvHeader = tvHeader;
    this.tvOptSp = tvOptSp;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have nothing to be resolved against and
    // the view comes back detached. Use the three-argument overload when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout parameters. If
    // inflate attached the view itself, it would return parent instead of the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.audit_question_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditQuestionItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The labeled block sends every failed lookup to one error path. The success path returns from
    // inside the block, so the code after it runs only after a break.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the ID that was not
      // found. Checks run in this order, so if both rb_yes and tv_header were missing, only rb_yes
      // would be reported.
      id = R.id.cb_option;
      // Assigning the result to CheckBox casts it, so a view of another type under cb_option fails
      // with ClassCastException instead of the missing-view message.
      CheckBox cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
        break missingId;
      }

      id = R.id.cl_area;
      ConstraintLayout clArea = ViewBindings.findChildViewById(rootView, id);
      if (clArea == null) {
        break missingId;
      }

      // The root itself serves as cvArea, with no child lookup. This cast, like the one in the
      // constructor call, throws ClassCastException if the view given to bind is not a CardView.
      CardView cvArea = (CardView) rootView;

      id = R.id.et_text;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_images;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.iv_images2;
      ImageView ivImages2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImages2 == null) {
        break missingId;
      }

      id = R.id.iv_images2_delete;
      AppCompatImageView ivImages2Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivImages2Delete == null) {
        break missingId;
      }

      id = R.id.iv_images3;
      ImageView ivImages3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImages3 == null) {
        break missingId;
      }

      id = R.id.iv_images3_delete;
      AppCompatImageView ivImages3Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivImages3Delete == null) {
        break missingId;
      }

      id = R.id.iv_images4;
      ImageView ivImages4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImages4 == null) {
        break missingId;
      }

      id = R.id.iv_images4_delete;
      AppCompatImageView ivImages4Delete = ViewBindings.findChildViewById(rootView, id);
      if (ivImages4Delete == null) {
        break missingId;
      }

      id = R.id.iv_images_delete;
      AppCompatImageView ivImagesDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivImagesDelete == null) {
        break missingId;
      }

      id = R.id.pb_images1;
      ProgressBar pbImages1 = ViewBindings.findChildViewById(rootView, id);
      if (pbImages1 == null) {
        break missingId;
      }

      id = R.id.pb_images2;
      ProgressBar pbImages2 = ViewBindings.findChildViewById(rootView, id);
      if (pbImages2 == null) {
        break missingId;
      }

      id = R.id.pb_images3;
      ProgressBar pbImages3 = ViewBindings.findChildViewById(rootView, id);
      if (pbImages3 == null) {
        break missingId;
      }

      id = R.id.pb_images4;
      ProgressBar pbImages4 = ViewBindings.findChildViewById(rootView, id);
      if (pbImages4 == null) {
        break missingId;
      }

      id = R.id.rb_no;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      RadioButton rbYes = ViewBindings.findChildViewById(rootView, id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.rg_yn;
      RadioGroup rgYn = ViewBindings.findChildViewById(rootView, id);
      if (rgYn == null) {
        break missingId;
      }

      id = R.id.sp_opt;
      MaterialSpinner spOpt = ViewBindings.findChildViewById(rootView, id);
      if (spOpt == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_opt_sp;
      TextView tvOptSp = ViewBindings.findChildViewById(rootView, id);
      if (tvOptSp == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as plain View, so any widget carrying the view1 ID satisfies this lookup.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new AuditQuestionItemBinding((CardView) rootView, cbOption, clArea, cvArea, etText,
          ivImages, ivImages2, ivImages2Delete, ivImages3, ivImages3Delete, ivImages4,
          ivImages4Delete, ivImagesDelete, pbImages1, pbImages2, pbImages3, pbImages4, rbNo, rbYes,
          rgYn, spOpt, tvHeader, tvOptSp, view1);
    }
    // getResourceName turns the integer ID into its full resource name, for example
    // "com.brareren.audit2:id/rb_yes", so the message names the view rather than a generated number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is how a required view's absence is reported to the caller. No partly
    // built binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
