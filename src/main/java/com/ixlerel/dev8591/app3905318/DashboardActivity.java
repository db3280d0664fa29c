/*
 * Base for dashboard list screens on top of the recycler activity. onCreate either calls b(false)
 * on the action bar, when hidesActionBar is true, or finds this activity's position in
 * getActivityClasses, then shows a content ad when one is wanted and runs the dashboard hook. The
 * options menu gets a share action, which opens a share intent, and other items go to
 * NavigationMenuHandler.
 */
package com.ixlerel.dev8591.app3905318;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

public abstract class DashboardActivity extends AndromoRecyclerActivity {

    private ImageView headerImage;

    protected abstract boolean hidesActionBar();

    protected abstract boolean hasContentAd();

    /**
     * Position of this activity among the activity names; -1 until found, and it stays -1 if no
     * name matches.
     */
    int menuIndex = -1;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (hidesActionBar()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.b(false);
            }
        } else {
            // Names are relative to the package; e.g. package com.x with names {"Main", "Dash"}
            // and class com.x.Dash gives 1.
            if (menuIndex == -1) {
                // Find the position of this activity among the app's activity names
                String[] activityNames = getActivityClasses();
                String className = getClass().getName();
                String prefix = getPackageName() + ".";
                int index = -1;
                for (int i = 0; i < activityNames.length; i++) {
                    if (className.equals(prefix + activityNames[i])) {
                        index = i;
                        break;
                    }
                }
                menuIndex = index;
            }
        }

        if (hasContentAd()) {
            findViewById(R.id.contentAdLayout);
            ActivityHooks.showContentAd();
        }

        ActivityHooks.onDashboardCreate();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (inflater != null) inflater.inflate(R.menu.dashboard_options_menu, menu);

        // Added in code after the inflated items with id R.id.share, which onOptionsItemSelected
        // handles first.
        MenuItem item = menu.add(Menu.NONE, R.id.share, 0, R.string.options_menu_share);
        if (item != null) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        if (item != null) {
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setIcon(R.drawable.ic_share_black_24dp);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Clearing the image, the background and the field lets the drawables go once the activity
        // is destroyed.
        if (headerImage != null) {
            headerImage.setImageDrawable(null);
            headerImage.setBackgroundDrawable(null);
            headerImage = null;
        }
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {
            startActivity(IntentHelper.createShareIntent(this));
            return true;
        }

        // Items other than share go to the navigation handler, and the superclass handles anything
        // it does not.
        return NavigationMenuHandler.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

}
