/*
 * Sets up the process: installs multidex, publishes the application context and resources through
 * static fields, and runs the app and activity start-up hooks in onCreate. It registers activity
 * lifecycle callbacks that count started activities and tell the static foregroundListener when
 * the app comes into or leaves view. It also keeps ad-consent state: ConsentListener writes the
 * user's choice into personalizedAds and shows the consent form's dialog, while updateAdsState
 * turns personalized ads on or off.
 */
package com.ixlerel.dev8591.app3905318;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.ViewGroup;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentForm$3;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

public class AndromoApplication extends AirBopApplication {

    /**
     * Assigned only in onCreate, so it is null until then, for both getAppContext and the disable
     * path of updateAdsState.
     */
    private static Context appContext;

    private static Resources resources;

    /**
     * One static slot, so registering a new listener replaces the old one; it is told only when
     * the started count moves between zero and one.
     */
    public static ForegroundListener foregroundListener;

    ConsentForm consentForm;

    /**
     * Written by ConsentListener; true only when the returned status equals PERSONALIZED, and
     * false on the b() path.
     */
    boolean personalizedAds;

    private final String defaultValue = "null";

    /**
     * Only the disabling path needs a context, and it reads the static one, so this should run
     * after onCreate.
     */
    static void updateAdsState(boolean personalized) {
        if (personalized) {
            ConsentManager.enablePersonalizedAds();
        } else {
            ConsentManager.disablePersonalizedAds(appContext);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * by the rest of start-up.
     */
    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public interface ForegroundListener {
        void onVisibilityChanged(boolean visible);
    }

    // Number of started activities; used to detect when the app enters or leaves the foreground
    public int activeActivityCount = 0;

    @Override public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
            @Override public void onActivityStarted(Activity activity) {
                // The next activity starts before the previous one stops, so moving from A to B
                // goes 1 to 2 to 1 and never reports the app as hidden.
                activeActivityCount++;
                if (activeActivityCount == 1 && foregroundListener != null) {
                    foregroundListener.onVisibilityChanged(true);
                }
            }
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {
                activeActivityCount--;
                if (activeActivityCount == 0 && foregroundListener != null) {
                    foregroundListener.onVisibilityChanged(false);
                }
            }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });

        // Both statics are filled before AppInitializer.initialize and
        // ActivityHooks.onApplicationCreate run, so they are already set for anything those calls
        // do.
        resources = getResources();
        appContext = getApplicationContext();

        AppInitializer.initialize();

        ActivityHooks.onApplicationCreate();
    }

    /**
     * Connects consent form callbacks to the owning application's consentForm and personalizedAds
     * fields.
     */
    static final class ConsentListener extends ConsentFormListener
    {

        final AndromoApplication application;

        @Override
        public final void a(ConsentStatus consentStatus)
        {
            application.personalizedAds = consentStatus.equals(ConsentStatus.PERSONALIZED);
        }

        @Override
        public final void b()
        {
            application.personalizedAds = false;
        }

        @Override
        public final void a()
        {
            ConsentForm consentForm = application.consentForm;
            // The dialog is shown only when the form has finished loading and
            // ConsentInformation.a(context).b() is false; in every other case listener.b() runs
            // instead.
            if (consentForm.loadState == ConsentForm.LoadState.LOADED && !ConsentInformation.a(consentForm.context).b())
            {
                // The dialog fills the window and gets a transparent background.
                consentForm.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                consentForm.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                consentForm.dialog.setOnShowListener(new ConsentForm$3(consentForm));
                consentForm.dialog.show();
                // If show() did not leave the dialog on screen, the listener's b() callback is run
                // in place of showing it.
                if (!consentForm.dialog.isShowing())
                {
                    consentForm.listener.b();
                    return;
                }
            } else
            {
                consentForm.listener.b();
            }
        }

        ConsentListener(AndromoApplication application)
        {
            super();
            this.application = application;
        }
    }

}
