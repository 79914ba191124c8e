/*
 * Holds the customer list layout's three required views, a FloatingActionButton, a RecyclerView
 * and an error TextView, as final fields under a RelativeLayout root. inflate builds the tree from
 * R.layout.fragment_customer_list and bind looks up each view, throwing at the first one absent,
 * so a returned binding has no null fields.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brareren.audit2.R;

public final class FragmentCustomerListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FloatingActionButton fabBtn;

    @NonNull
    public final RecyclerView rvListt;

    @NonNull
    public final TextView tvError;

    private FragmentCustomerListBinding(@NonNull RelativeLayout rootView,
            @NonNull FloatingActionButton fabBtn, @NonNull RecyclerView rvListt, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.fabBtn = fabBtn;
        this.rvListt = rvListt;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root that bind expects. Attaching is
        // done by addView when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_customer_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerListBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // Views are checked in the order fab_btn, rv_listt, tv_error. If all three are missing, id
        // is still R.id.fab_btn at the break, so that is the one reported.
        missingId: {
            id = R.id.fab_btn;
            FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
            if (fabBtn == null) {
                break missingId;
            }

            id = R.id.rv_listt;
            RecyclerView rvListt = ViewBindings.findChildViewById(rootView, id);
            if (rvListt == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes after all lookups, so a root of another class
            // passes every check and then fails here with ClassCastException.
            return new FragmentCustomerListBinding((RelativeLayout) rootView, fabBtn, rvListt, tvError);
        }
        // For example, the name ends in "id/rv_listt" when the list is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
