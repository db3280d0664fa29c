// Stand-in for the consent library's ConsentInformation (an ad service this project does not
// include): a(context) gives the app's instance; b() tells whether a consent choice is already
// recorded, so the form is not shown again.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

    private static final String STATUS = "consent_status";

    private final SharedPreferences preferences;

    private ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static ConsentInformation a(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public boolean b() {
        return preferences.contains(STATUS);
    }

    void record(ConsentStatus status) {
        preferences.edit().putString(STATUS, status.name()).apply();
    }
}
