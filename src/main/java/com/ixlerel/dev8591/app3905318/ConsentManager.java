package com.ixlerel.dev8591.app3905318;

import android.content.Context;

/**
 * Records whether the ads this app shows may be personalized.
 */
public final class ConsentManager {

    /**
     * Static, so one value holds for the whole process; it starts false.
     */
    static boolean personalizedAdsEnabled;

    static void enablePersonalizedAds() {
        personalizedAdsEnabled = true;
    }

    static void disablePersonalizedAds(Context context) {
        personalizedAdsEnabled = false;
    }

}
