package com.callerix.kit;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels.
 */
public final class DPUtils {

    private DPUtils() {
    }

    /**
     * Rounds to the nearest pixel; 1dp on a density-3 screen gives 3.
     */
    public static int dp2px(Resources res, float dp) {
        return (int) (dp * res.getDisplayMetrics().density + 0.5f);
    }
}
