package com.ixlerel.dev8591.app3905318;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of the app's screens: sets up the content view and its content ad, the title, and the
 * navigation items of the options menu.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    /**
     * Read by both shouldDeferContent and showContent, so the two always agree.
     */
    protected boolean sharedElementTransitionsEnabled;

    protected boolean deferredContentReady;

    protected abstract String getActivityType();

    protected abstract String getActivityTitle();

    protected abstract boolean showInterstitial();

    protected abstract void setupContentView();

    public abstract String[] getActivityClasses();

    /**
     * Called by onCreate once the content view is set; screens with a content ad load it here.
     */
    public void setupContentAd() {
    }

    /**
     * The order matters: setupContentAd runs only after setupContentView has put the views in
     * place.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView();
        setupContentAd();
    }

    protected void setActivityTitle(int titleId) {
        setTitle(titleId);
    }

    /**
     * Content waits for a shared-element transition only when those transitions are on.
     */
    protected boolean shouldDeferContent(Activity activity) {
        return sharedElementTransitionsEnabled;
    }

    protected void showContent() {
        // The postponed enter transition is started only when shared-element transitions are on,
        // the same test that shouldDeferContent makes.
        if (sharedElementTransitionsEnabled) {
            supportStartPostponedEnterTransition();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Items the handler does not take, including every item other than Up and About, fall
        // through to the framework.
        return NavigationMenuHandler.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
    }

    /**
     * Shows an interstitial ad of the given type when one is due.
     */
    public static class InterstitialHelper extends InterstitialHelperBase {

        public boolean showIfNeeded(Activity activity, String adType) {
            // The app's ad type is "none" and it includes no ad network, so no interstitial shows.
            return false;
        }
    }

}
