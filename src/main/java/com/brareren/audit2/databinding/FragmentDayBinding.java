/*
 * Holds the day layout's four ImageViews, a RelativeLayout at rl_header, a RecyclerView and two
 * TextViews as final fields, along with the root itself. inflate builds the tree from
 * R.layout.fragment_day and passes its root to bind. bind looks up each required child in a fixed
 * order and throws an exception naming the first one absent. The root is exposed twice: privately
 * as rootView behind getRoot, and publicly as the field root.
 */
package com.brareren.audit2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brareren.audit2.R;

public final class FragmentDayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivCalender;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RelativeLayout rlHeader;

    /**
     * Holds the very same object as rootView. It is not looked up by ID, so it can never be the
     * view reported as missing.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvDwm;

    @NonNull
    public final TextView tvError;

    private FragmentDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCalender,
            @NonNull ImageView ivInfo, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
            @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout root, @NonNull RecyclerView rvList,
            @NonNull TextView tvDwm, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.ivCalender = ivCalender;
        this.ivInfo = ivInfo;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.rlHeader = rlHeader;
        this.root = root;
        this.rvList = rvList;
        this.tvDwm = tvDwm;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than parent. A non-null
        // parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_day, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDayBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its ID.
        int id;
        // When two views are missing, for example iv_left and tv_error, id still holds
        // R.id.iv_left at the first break, so only iv_left is named in the error.
        missingId: {
            id = R.id.iv_calender;
            ImageView ivCalender = ViewBindings.findChildViewById(rootView, id);
            if (ivCalender == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.rl_header;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            // Unlike in the other bindings here, the root cast sits among the lookups, after
            // rl_header. A root that is not a RelativeLayout throws ClassCastException here,
            // before rv_list, tv_dwm and tv_error are checked.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_dwm;
            TextView tvDwm = ViewBindings.findChildViewById(rootView, id);
            if (tvDwm == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            // rootView is cast again for the first argument and root passes the same object, so
            // getRoot() == root holds for every binding.
            return new FragmentDayBinding((RelativeLayout) rootView, ivCalender, ivInfo, ivLeft, ivRight, rlHeader,
                    root, rvList, tvDwm, tvError);
        }
        // The name has the form "package:type/entry", e.g. "com.brareren.audit2:id/tv_dwm" when
        // tv_dwm is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
