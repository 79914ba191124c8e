/*
 * Shows one blocking progress dialog at a time, held in a static field. showProgress dismisses any
 * existing dialog, then shows a new transparent, non-cancelable one with an optional message line.
 * hideProgress dismisses it, hides the custom toast and clears the reference.
 */
package com.brareren.audit2.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;


import com.brareren.audit2.databinding.ProgressBarLayoutBinding;

public class Loader {

    private static Dialog _dialog;

    private static LayoutInflater layoutInflater;

    public static void showProgress(Context activity, @Nullable String msg) {
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Dismisses the earlier dialog so that a second call does not leave it on screen with no
        // reference to it.
        if (_dialog != null) {
            hideProgress();
        }
        ProgressBarLayoutBinding binding = ProgressBarLayoutBinding.inflate(layoutInflater);
        // A null message hides the title view entirely instead of showing empty text.
        if (msg != null) {
            binding.progressTitle.setVisibility(View.VISIBLE);
            binding.progressTitle.setText(msg);
        } else binding.progressTitle.setVisibility(View.GONE);

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither an outside touch nor the back key can close it; only hideProgress can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot());
        _dialog = dialog;
        _dialog.show();
    }

    public static void hideProgress() {
        if (_dialog != null && _dialog.isShowing()) {
            _dialog.dismiss();
            CustomToast1.hideToast();
        }
        // The reference is cleared even if the dialog was not showing, so the next showProgress
        // starts fresh.
        _dialog = null;
    }
}
