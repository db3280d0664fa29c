package com.ixlerel.dev8591.app3905318;

import android.content.Context;

/**
 * Facts about the device's screen that the grid layouts use.
 */
public final class ScreenUtils {

    /**
     * Screens at least 600dp wide, such as tablets, get more columns than they were given.
     */
    static boolean supportsAdaptiveColumns(Context context) {
        // screenWidthDp follows the current orientation, so rotation can change the answer.
        return context.getResources().getConfiguration().screenWidthDp >= 600;
    }

    static int getScreenWidth(Context context) {
        // In pixels, unlike the dp test above.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
