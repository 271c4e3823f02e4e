package com.welvovio.ad.common;

import android.content.Context;

/**
 * Converts sizes for the ad views.
 */
public class DisplayUtil {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
