/*
 * Wraps the inflated ticket update action layout (a ScrollView holding cancel and submit buttons,
 * a comment field, a timeline spinner and two labels) in an object whose public fields point
 * straight at those views. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both paths end in bind, which looks up each
 * child once and stops at the first missing view with that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

import fr.ganfra.materialspinner.MaterialSpinner;

public final class TicketUpdateActionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComment;

  /**
   * Same object as the root: bind assigns it from the root cast rather than from a child lookup.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final MaterialSpinner spTimeline;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTicketAction;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the fields is ever
   * null.
   */
  private TicketUpdateActionBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull Button btnSubmit, @NonNull EditText etComment, @NonNull ScrollView scrollView2,
      @NonNull MaterialSpinner spTimeline, @NonNull TextView tvComment,
      @NonNull TextView tvTicketAction) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.scrollView2 = scrollView2;
    this.spTimeline = spTimeline;
    this.tvComment = tvComment;
    this.tvTicketAction = tvTicketAction;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketUpdateActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketUpdateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater work out the root's layout params from it, while false
    // keeps the view detached; attaching is done separately below. With attachToParent true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ticket_update_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketUpdateActionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the view that was absent. For
    // example, if btn_cancel is present but btn_submit is missing, the block exits at the second
    // check and the exception message ends with btn_submit's resource name.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      ScrollView scrollView2 = (ScrollView) rootView;

      id = R.id.sp_timeline;
      MaterialSpinner spTimeline = ViewBindings.findChildViewById(rootView, id);
      if (spTimeline == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_ticket_action;
      TextView tvTicketAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketAction == null) {
        break missingId;
      }

      return new TicketUpdateActionBinding((ScrollView) rootView, btnCancel, btnSubmit, etComment,
          scrollView2, spTimeline, tvComment, tvTicketAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
