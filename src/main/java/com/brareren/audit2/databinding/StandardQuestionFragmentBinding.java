/*
 * Gives typed access to the standard_question_fragment layout, a ScrollView wrapping a
 * LinearLayoutCompat. bind finds the inner layout by its id and returns it with the scroll view.
 * If that id is not present it throws naming it, and the inflate overloads both route through
 * bind.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class StandardQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Both the inner layout and the ScrollView root are kept here, so callers can reach the
   * LinearLayoutCompat directly.
   */
  @NonNull
  public final LinearLayoutCompat standardQuestionLl;

  private StandardQuestionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat standardQuestionLl) {
    this.rootView = rootView;
    this.standardQuestionLl = standardQuestionLl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is only attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.standard_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardQuestionFragmentBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // The one lookup decides the outcome: found, and the binding is built; missing, and the error
    // names standard_question_ll.
    missingId: {
      id = R.id.standard_question_ll;
      LinearLayoutCompat standardQuestionLl = ViewBindings.findChildViewById(rootView, id);
      if (standardQuestionLl == null) {
        break missingId;
      }

      // The top element must be a ScrollView for this cast to succeed.
      return new StandardQuestionFragmentBinding((ScrollView) rootView, standardQuestionLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
