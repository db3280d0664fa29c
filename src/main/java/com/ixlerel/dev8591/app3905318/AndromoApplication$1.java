package com.ixlerel.dev8591.app3905318;

import android.graphics.drawable.ColorDrawable;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentForm$3;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Consent form listener that records the chosen consent on the application and shows the form once
 * it has loaded.
 */
final class AndromoApplication$1 extends ConsentFormListener
{

    final AndromoApplication application;

    @Override
    public final void a(ConsentStatus consentstatus)
    {
        // Only an explicit personalized status turns personalized ads on; every other status
        // leaves them off.
        application.personalizedAds = consentstatus.equals(ConsentStatus.PERSONALIZED);
    }

    @Override
    public final void b()
    {
        // Any failure falls back to non-personalized ads.
        application.personalizedAds = false;
    }

    @Override
    public final void a()
    {
        ConsentForm consentform = application.consentForm;
        if (consentform.loadState == ConsentForm.LoadState.LOADED && !ConsentInformation.a(consentform.context).b())
        {
            // The dialog fills the window (-1 is MATCH_PARENT) and gets a transparent background.
            consentform.dialog.getWindow().setLayout(-1, -1);
            consentform.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            consentform.dialog.setOnShowListener(new ConsentForm$3(consentform));
            consentform.dialog.show();
            // If the dialog could not be shown, the listener's b() runs so the failure path sets
            // non-personalized ads.
            if (!consentform.dialog.isShowing())
            {
                consentform.listener.b();
                return;
            }
        } else
        {
            consentform.listener.b();
        }
    }

    AndromoApplication$1(AndromoApplication andromoapplication)
    {
        super();
        application = andromoapplication;
    }
}
