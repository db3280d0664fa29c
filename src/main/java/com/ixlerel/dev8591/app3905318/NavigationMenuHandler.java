package com.ixlerel.dev8591.app3905318;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import java.util.Arrays;

/**
 * Up navigation and the About item of the app's options menus.
 */
public final class NavigationMenuHandler {

    /**
     * Shows the Up arrow when the screen has a parent activity, and returns the screen's position
     * among its getActivityClasses(), or -1.
     */
    static int setup(AndromoActivity activity) {
        ActionBar actionBar = activity.getActionBar();
        // The Up arrow shows only with an action bar and a parent activity declared for the
        // screen.
        if (actionBar != null && NavUtils.getParentActivityName(activity) != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        String prefix = activity.getPackageName() + ".";
        String className = activity.getClass().getName();
        // A class outside the app's package, or one that is not listed, gives -1; indexOf returns
        // the first match.
        return className.startsWith(prefix)
                ? Arrays.asList(activity.getActivityClasses()).indexOf(className.substring(prefix.length())) : -1;
    }

    static boolean handleOptionsItem(Activity activity, MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The casts need the activity to be an AppCompatActivity.
            return ActivityNavigator.navigateUp((AppCompatActivity) activity);
        }
        if (id == R.id.about) {
            return ActivityNavigator.openAbout((AppCompatActivity) activity);
        }
        // false lets the caller pass the item to the framework.
        return false;
    }

}
