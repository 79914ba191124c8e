/*
 * Binds the fragment_task_create layout to typed fields: two buttons, an EditText and two
 * MaterialSpinners under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * then call bind, which resolves every view by ID in turn. It either returns a binding with all
 * five views set or throws a NullPointerException naming the first ID it could not find.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.ganfra.materialspinner.MaterialSpinner;
import com.brareren.audit2.R;

/**
 * A view binding class for the layout {@code fragment_task_create.xml}.
 */
public final class FragmentTaskCreateBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; the other views are public final fields, set once in the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final MaterialSpinner spTaskCategory;

  @NonNull
  public final MaterialSpinner spUser;

  private FragmentTaskCreateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSubmit, @NonNull EditText etDesc, @NonNull MaterialSpinner spTaskCategory,
      @NonNull MaterialSpinner spUser) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etDesc = etDesc;
    this.spTaskCategory = spTaskCategory;
    this.spUser = spUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for its layout parameters and leaves it unattached; the
    // manual addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCreateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order btn_back, btn_submit, et_desc, sp_task_category, sp_user, each setting
    // id first. For example, if et_desc is absent, the first two are found, id stays at
    // R.id.et_desc, and the break sends that id to the exception.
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

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.sp_task_category;
      MaterialSpinner spTaskCategory = ViewBindings.findChildViewById(rootView, id);
      if (spTaskCategory == null) {
        break missingId;
      }

      id = R.id.sp_user;
      MaterialSpinner spUser = ViewBindings.findChildViewById(rootView, id);
      if (spUser == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null; the cast requires the root to be a
      // ConstraintLayout or it throws ClassCastException.
      return new FragmentTaskCreateBinding((ConstraintLayout) rootView, btnBack, btnSubmit, etDesc,
          spTaskCategory, spUser);
    }
    // Resolves the id of the failed lookup to its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
