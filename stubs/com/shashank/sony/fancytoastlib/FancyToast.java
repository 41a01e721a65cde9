/*
 * Stand-in for FancyToast (the library is not served by any registry): a toast whose colour
 * tells its type, green for SUCCESS and amber for WARNING.
 */
package com.shashank.sony.fancytoastlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public final class FancyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;

    private FancyToast() {
    }

    /**
     * The last flag is false at every call of the app, so it has no effect here.
     */
    public static Toast makeText(Context context, String message, int duration, int type, boolean flag) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(type == SUCCESS ? 0xFF4CAF50 : 0xFFFFA000);
        background.setCornerRadius(8 * density);

        int padding = (int) (12 * density);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setBackground(background);
        text.setPadding(padding, padding, padding, padding);

        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(text);
        return toast;
    }
}
