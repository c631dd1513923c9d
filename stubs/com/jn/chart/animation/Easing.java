/*
 * Stand-in for com.jn.chart's Easing (an MPAndroidChart 2.x fork, not served): the named easing
 * options of chart animations.
 */
package com.jn.chart.animation;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Easing {
    public enum EasingOption {
        Linear(new LinearInterpolator()),
        EaseInOutQuad(new AccelerateDecelerateInterpolator());

        public final TimeInterpolator interpolator;

        EasingOption(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
        }
    }
}
