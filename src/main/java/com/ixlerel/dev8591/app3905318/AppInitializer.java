package com.ixlerel.dev8591.app3905318;

import com.google.ads.consent.ConsentForm;

/**
 * Start-up work of the application: asks for ad consent through the app's consent form.
 */
public final class AppInitializer {

    static void initialize() {
        // The cast throws ClassCastException unless the application context is an
        // AndromoApplication; the form is stored on it.
        AndromoApplication application = (AndromoApplication) AndromoApplication.getAppContext();
        application.consentForm = new ConsentForm(application, new AndromoApplication.ConsentListener(application));
        application.consentForm.load();
    }

}
