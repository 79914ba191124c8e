/*
 * Shows a FancyToast styled by a ToastType and keeps only one visible at a time. The last toast is
 * held in a static field and cancelled before each new one is made. Warning and error toasts also
 * trigger a short vibration.
 */
package com.brareren.audit2.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import com.brareren.audit2.R;
import com.shashank.sony.fancytoastlib.FancyToast;

public class CustomToast1 {

    public enum ToastType {
        SUCCESS,
        WARNING,
        ERROR,
        INFO,
        DEFAULT
    }

    /**
     * Shared by showToast and hideToast, so the toast that hideToast cancels is whichever
     * showToast created last.
     */
    private static Toast toast;

    public static void showToast(Context context, String msz, int duration, ToastType type) {
        int icon =  R.mipmap.ic_launcher;

        // Cancelling first stops quick repeated calls from queueing toasts one after another.
        if (toast != null) toast.cancel();
        switch (type) {
            case SUCCESS:
                // The style code is the enum ordinal plus one: SUCCESS 1, WARNING 2, ERROR 3, INFO
                // 4, DEFAULT 5. Reordering the enum changes which style each type gets.
                toast = FancyToast.makeText(context, msz, duration, type.ordinal() + 1, true);
                break;
            case WARNING:
                toast = FancyToast.makeText(context, msz, duration, type.ordinal() + 1, true);
                // Warnings vibrate for 20 ms and errors for 200 ms.
                vibrate(context, 20);
                break;
            case ERROR:
                toast = FancyToast.makeText(context, msz, duration, type.ordinal() + 1, true);
                vibrate(context, 200);
                break;
            case INFO:
                toast = FancyToast.makeText(context, msz, duration, type.ordinal() + 1, true);
                break;

            case DEFAULT:
                toast = FancyToast.makeText(context, msz, duration, type.ordinal() + 1, true);
                break;

        }
        toast.show();
    }


    public static void hideToast() {
        if (toast != null) toast.cancel();
    }



    private static void vibrate(Context context, int duration) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // If there is no vibrator service, or the device has no vibrator, this does nothing.
        if (vibrator != null && vibrator.hasVibrator()) {
            // API 26 and up use a one-shot VibrationEffect at default amplitude, and older
            // versions use the plain duration call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(duration);
            }
        }
    }

}
