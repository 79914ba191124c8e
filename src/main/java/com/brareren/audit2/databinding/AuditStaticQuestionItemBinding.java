/*
 * Binds the audit_static_question_item CardView and exposes seven TextViews and other views as
 * final fields: question, remark, remark scroller, remark text, res, res text, type and an
 * underline view. inflate always inflates detached and delegates to bind. bind resolves the IDs in
 * a fixed order and constructs the binding only after all eight are found. The first absent ID
 * ends the lookup with a NullPointerException naming it.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class AuditStaticQuestionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRemark;

  /**
   * Despite its tv prefix this is a HorizontalScrollView. The lookup casts to that type, so a
   * TextView under tv_remark_scroller would throw ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView tvRemarkScroller;

  @NonNull
  public final TextView tvRemarkText;

  @NonNull
  public final TextView tvRes;

  @NonNull
  public final TextView tvResText;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewUnderline;

  private AuditStaticQuestionItemBinding(@NonNull CardView rootView, @NonNull TextView tvQuestion,
      @NonNull TextView tvRemark, @NonNull HorizontalScrollView tvRemarkScroller,
      @NonNull TextView tvRemarkText, @NonNull TextView tvRes, @NonNull TextView tvResText,
      @NonNull TextView tvType, @NonNull View viewUnderline) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.tvRemark = tvRemark;
    this.tvRemarkScroller = tvRemarkScroller;
    this.tvRemarkText = tvRemarkText;
    this.tvRes = tvRes;
    this.tvResText = tvResText;
    this.tvType = tvType;
    this.viewUnderline = viewUnderline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditStaticQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditStaticQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root rather than parent, which bind
    // requires; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.audit_static_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditStaticQuestionItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of checks decides which ID is reported. For example, with tv_question and
      // tv_type both missing, only tv_question appears in the message.
      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_scroller;
      HorizontalScrollView tvRemarkScroller = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkScroller == null) {
        break missingId;
      }

      id = R.id.tv_remark_text;
      TextView tvRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkText == null) {
        break missingId;
      }

      id = R.id.tv_res;
      TextView tvRes = ViewBindings.findChildViewById(rootView, id);
      if (tvRes == null) {
        break missingId;
      }

      id = R.id.tv_res_text;
      TextView tvResText = ViewBindings.findChildViewById(rootView, id);
      if (tvResText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_underline;
      View viewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderline == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded, so every @NonNull field is set. The root
      // cast throws ClassCastException if bind was given a view that is not a CardView.
      return new AuditStaticQuestionItemBinding((CardView) rootView, tvQuestion, tvRemark,
          tvRemarkScroller, tvRemarkText, tvRes, tvResText, tvType, viewUnderline);
    }
    // Runs only after a break, when id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
