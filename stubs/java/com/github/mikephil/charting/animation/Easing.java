// Stand-in for MPAndroidChart v2's Easing (not served by any registry): the easing option the app names for a chart animation.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutCubic
    }
}
