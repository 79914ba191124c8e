/*
 * Gives typed access to the ques_table_item layout, a LinearLayout row holding three inner linear
 * layouts, one text view and three check boxes. inflate creates the row and always ends in bind.
 * bind looks up the seven children in a fixed order and stops at the first one absent. It builds
 * the binding only when every lookup succeeds, so a caller never receives a partly filled object.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class QuesTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * Although it shares the tv_check prefix with the three fields below, this one is a plain
   * TextView, while tvCheck1 to tvCheck3 are CheckBox instances.
   */
  @NonNull
  public final TextView tvCheck0;

  @NonNull
  public final CheckBox tvCheck1;

  @NonNull
  public final CheckBox tvCheck2;

  @NonNull
  public final CheckBox tvCheck3;

  private QuesTableItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull LinearLayout ll3, @NonNull TextView tvCheck0,
      @NonNull CheckBox tvCheck1, @NonNull CheckBox tvCheck2, @NonNull CheckBox tvCheck3) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.tvCheck0 = tvCheck0;
    this.tvCheck1 = tvCheck1;
    this.tvCheck2 = tvCheck2;
    this.tvCheck3 = tvCheck3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuesTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuesTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach; the manual addView
    // below does that, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.ques_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuesTableItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the shared error path with id still holding the failed lookup; if ll2 is missing, id stays
    // R.id.ll2 and the message names that entry.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.tv_check0;
      TextView tvCheck0 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck0 == null) {
        break missingId;
      }

      id = R.id.tv_check1;
      // Each lookup's result is assigned straight to its declared type, so a view with this id
      // that is not a CheckBox throws ClassCastException rather than the missing-view error.
      CheckBox tvCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck1 == null) {
        break missingId;
      }

      id = R.id.tv_check2;
      CheckBox tvCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck2 == null) {
        break missingId;
      }

      id = R.id.tv_check3;
      CheckBox tvCheck3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck3 == null) {
        break missingId;
      }

      // Only reached once all seven lookups are non-null; the root itself is cast, so the layout's
      // top element must be a LinearLayout.
      return new QuesTableItemBinding((LinearLayout) rootView, ll1, ll2, ll3, tvCheck0, tvCheck1,
          tvCheck2, tvCheck3);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
