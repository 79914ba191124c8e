// A small stand-in for the FancyToast library (com.shashank.sony:fancytoastlib), which no registry
// serves. Only the members this app calls: makeText(...) and the type values CustomToast1 passes.
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class FancyToast {

    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;
    public static final int DEFAULT = 5;

    /**
     * A toast showing the message on a background coloured by type; showIcon adds a type mark
     * in front of the text.
     */
    public static Toast makeText(Context context, String message, int duration, int type, boolean showIcon) {
        TextView text = new TextView(context);
        text.setText(showIcon ? mark(type) + message : message);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad / 2, pad, pad / 2);
        text.setBackgroundColor(colour(type));

        Toast toast = Toast.makeText(context, message, duration);
        toast.setView(text);
        return toast;
    }

    private static int colour(int type) {
        switch (type) {
            case SUCCESS: return Color.rgb(0x38, 0x8E, 0x3C);
            case WARNING: return Color.rgb(0xF5, 0x7C, 0x00);
            case ERROR: return Color.rgb(0xD3, 0x2F, 0x2F);
            case INFO: return Color.rgb(0x19, 0x76, 0xD2);
            default: return Color.rgb(0x42, 0x42, 0x42);
        }
    }

    private static String mark(int type) {
        switch (type) {
            case SUCCESS: return "\u2714 ";
            case WARNING: return "! ";
            case ERROR: return "\u2716 ";
            case INFO: return "i ";
            default: return "";
        }
    }
}
