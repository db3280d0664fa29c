/*
 * Checks start-up against the real application object: its static context and consent form, the
 * launcher intent resolving to Dashboard_000 with two titled rows, and the foreground listener. It
 * also covers each consent outcome: the positive choice, the negative choice, a choice already
 * recorded, and a failure. Finally, it checks that updateAdsState is forwarded to ConsentManager.
 */
package com.ixlerel.dev8591.app3905318;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The application's start: its static context, the consent prompt, foreground changes and the launcher. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The cast only holds if the manifest names AndromoApplication. The tests rely on its start-up
     * having already set getAppContext and consentForm.
     */
    private final AndromoApplication app = (AndromoApplication) RuntimeEnvironment.getApplication();

    /**
     * foregroundListener is static, so a listener left by one test would receive the activity
     * events of the next.
     */
    @After public void clearListener() {
        AndromoApplication.foregroundListener = null;
    }

    /**
     * Expects the start-up consent prompt to be the latest dialog and still showing. Idling the
     * main looper runs whatever the click posted before the caller checks the outcome.
     */
    private void chooseConsent(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rows are read as laid-out children of the recycler, so their titles come from
     * onBindViewHolder resolving each class's title string. menuIndex must be -1 for the
     * dashboard.
     */
    @Test public void applicationStartsAndLauncherListsBothArchives() {
        assertSame(app, AndromoApplication.getAppContext());
        assertSame(app, app.consentForm.context);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Dashboard_000.class.getName(), launch.getComponent().getClassName());

        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class, launch).setup().get();
        assertEquals("HTML Archive", dashboard.getTitle().toString());
        ViewGroup list = dashboard.findViewById(R.id.recycler);
        assertEquals(2, list.getChildCount());
        assertEquals("Archive One", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Archive Two", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(-1, dashboard.menuIndex);
    }

    /**
     * Both activities start before either stops. The listener must hear true once, at the first
     * start, and false only when the last one stops; stopping the dashboard alone changes nothing.
     */
    @Test public void foregroundListenerHearsFirstStartAndLastStop() {
        List<Boolean> visibility = new ArrayList<>();
        AndromoApplication.foregroundListener = visibility::add;
        ActivityController<Dashboard_000> dashboard = Robolectric.buildActivity(Dashboard_000.class).setup();
        ActivityController<AndromoAboutActivity> about = Robolectric.buildActivity(AndromoAboutActivity.class).setup();
        assertEquals(Arrays.asList(true), visibility);
        dashboard.pause().stop();
        assertEquals(Arrays.asList(true), visibility);
        about.pause().stop();
        assertEquals(Arrays.asList(true, false), visibility);
    }

    @Test public void personalizedChoiceTurnsPersonalizedAdsOn() {
        chooseConsent(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.personalizedAds);
    }

    /**
     * Once a choice is recorded, a second initialize must reset personalizedAds to false without
     * showing another dialog. Seeing the same latest dialog proves none was created.
     */
    @Test public void otherChoiceOrARecordedChoiceLeavesThemOff() {
        chooseConsent(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(app.personalizedAds);

        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // Set true first, so the assertion shows that initialize itself wrote false.
        app.personalizedAds = true;
        AppInitializer.initialize();
        assertFalse(app.personalizedAds);
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test public void failureLeavesPersonalizedAdsOff() {
        app.personalizedAds = true;
        // Calls the consent listener's b callback directly; personalizedAds, set true beforehand,
        // must come back false.
        app.consentForm.listener.b();
        assertFalse(app.personalizedAds);
    }

    @Test public void updateAdsStateSwitchesPersonalizedAds() {
        // Switching true then false proves the flag is written in both directions, not only ever
        // set.
        AndromoApplication.updateAdsState(true);
        assertTrue(ConsentManager.personalizedAdsEnabled);
        AndromoApplication.updateAdsState(false);
        assertFalse(ConsentManager.personalizedAdsEnabled);
    }

}
