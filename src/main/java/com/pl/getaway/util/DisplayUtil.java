/*
 * Converts dp to pixels by the system density: at density 2, 16dp becomes 32px.
 */
package com.pl.getaway.util;

import android.content.res.Resources;

public class DisplayUtil {

    /**
     * dp to px.
     */
    public static float dp2px(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
