// Stand-in for MPAndroidChart v2's ColorTemplate (not served by any registry): ready-made chart colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /**
     * Not the library's exact VORDIPLOM shades.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(193, 237, 160), Color.rgb(250, 240, 150), Color.rgb(250, 200, 140),
            Color.rgb(150, 215, 245), Color.rgb(245, 160, 175)
    };

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
