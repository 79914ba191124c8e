/*
 * Holds a layout's one Button and one TextView under a ConstraintLayout root as two final fields.
 * inflate creates the view tree from R.layout.fragment_first and hands its root to bind. bind
 * checks button_first and then textview_first, throwing an exception that names the first one
 * absent; otherwise the private constructor stores both views.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class FragmentFirstBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonFirst;

    @NonNull
    public final TextView textviewFirst;

    private FragmentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst,
            @NonNull TextView textviewFirst) {
        this.rootView = rootView;
        this.buttonFirst = buttonFirst;
        this.textviewFirst = textviewFirst;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate returning the layout root that bind needs. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // If both views are missing, id is left at R.id.button_first, because the block is exited
        // at the first failed check.
        missingId: {
            id = R.id.button_first;
            Button buttonFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonFirst == null) {
                break missingId;
            }

            id = R.id.textview_first;
            TextView textviewFirst = ViewBindings.findChildViewById(rootView, id);
            if (textviewFirst == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups succeed, so a wrong root
            // class surfaces as ClassCastException, not as a missing-view error.
            return new FragmentFirstBinding((ConstraintLayout) rootView, buttonFirst, textviewFirst);
        }
        // For example "com.brareren.audit2:id/button_first" when the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
