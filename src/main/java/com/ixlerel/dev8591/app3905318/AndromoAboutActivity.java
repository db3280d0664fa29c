/*
 * Inflates the about layout, then fills its version view with the version string resource
 * formatted around the name that ActivityNavigator reports.
 */
package com.ixlerel.dev8591.app3905318;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The About screen: the app's icon, name and version.
 */
public class AndromoAboutActivity extends AppCompatActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, or findViewById on the next line finds no version view.
        setContentView(R.layout.about);
        ((TextView) findViewById(R.id.version)).setText(getString(R.string.version, ActivityNavigator.getVersionName(this)));
    }

}
