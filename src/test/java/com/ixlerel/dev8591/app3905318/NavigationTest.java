/*
 * Drives the dashboard through a real click on a list item, its options menu and its action bar,
 * and exercises ActivityNavigator's up navigation, name-based starting and parent lookup. Started
 * intents are read back from each activity's shadow. For the parent lookup, an ActivityInfo
 * registered in the package manager gives the Child activity Placeholder as its manifest parent.
 * Placeholder's getClassNamesArray then returns the candidate names held in a static field.
 */
package com.ixlerel.dev8591.app3905318;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The dashboard's taps and menu, About, and up navigation between the screens. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Differs from the dashboard only in hiding the action bar, so the two can be compared.
     */
    public static class HiddenBarDashboard extends Dashboard_000 {
        @Override protected boolean hidesActionBar() { return true; }
    }

    /**
     * Not an activity: starting it by name calls runIntent with the calling activity, which the
     * static field records for the assertion.
     */
    public static class Runner {
        static Activity ranWith;

        public void runIntent(Activity activity) {
            ranWith = activity;
        }
    }

    /**
     * Its candidate names come from a static field that each case sets; the test ends by setting
     * it to null.
     */
    public static class Placeholder extends BaseActivity {
        static String[] names;

        @Override public String[] getClassNamesArray(Context context) {
            return names;
        }
    }

    /**
     * Empty activity that only serves as the child whose ActivityInfo is registered.
     */
    public static class Child extends Activity {
    }

    /**
     * Trailing dot so a simple class name can be appended directly.
     */
    private static final String PACKAGE = "com.ixlerel.dev8591.app3905318.";

    /**
     * The second child of the dashboard list opens the archive screen. The flag check masks for
     * CLEAR_TOP alone, so other flags may also be set.
     */
    @Test public void dashboardTapOpensTheScreen() {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        ((ViewGroup) dashboard.findViewById(R.id.recycler)).getChildAt(1).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PACKAGE + "Htmlarchive_1725917459_5c4382667f", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * Share wraps a text/plain send carrying the app name in a chooser. About starts the about
     * screen, which, built from that intent, shows "Version 1.0". An item that the menu does not
     * handle, such as refresh, returns false.
     */
    @Test public void dashboardMenuSharesTheAppAndOpensAboutWithTheVersion() {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        assertTrue(dashboard.onOptionsItemSelected(shadowOf(dashboard).getOptionsMenu().findItem(R.id.share)));
        Intent chooser = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("HTML Archive", share.getStringExtra(Intent.EXTRA_TEXT));

        assertTrue(dashboard.onOptionsItemSelected(shadowOf(dashboard).getOptionsMenu().findItem(R.id.about)));
        Intent about = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AndromoAboutActivity.class.getName(), about.getComponent().getClassName());
        Activity aboutScreen = Robolectric.buildActivity(AndromoAboutActivity.class, about).setup().get();
        assertEquals("Version 1.0", ((TextView) aboutScreen.findViewById(R.id.version)).getText().toString());

        assertFalse(dashboard.onOptionsItemSelected(new RoboMenuItem(R.id.refresh)));
    }

    /**
     * The default dashboard shows its action bar; only the subclass's override hides it.
     */
    @Test public void dashboardCanHideItsActionBar() {
        assertTrue(Robolectric.buildActivity(Dashboard_000.class).setup().get().getActionBar().isShowing());
        assertFalse(Robolectric.buildActivity(HiddenBarDashboard.class).setup().get().getActionBar().isShowing());
    }

    /**
     * For each archive screen, Home starts the dashboard with the HomeAsUp extra and exactly
     * CLEAR_TOP plus SINGLE_TOP, then finishes the screen. The dashboard has no parent, so up from
     * it reports false.
     */
    @Test public void upGoesBackToTheDashboard() throws Exception {
        for (String screen : ArchiveScreenTest.SCREENS) {
            Activity activity = ArchiveScreenTest.start(screen);
            assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            Intent up = shadowOf(activity).getNextStartedActivity();
            assertEquals(Dashboard_000.class.getName(), up.getComponent().getClassName());
            assertTrue(up.getBooleanExtra("HomeAsUp", false));
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, up.getFlags());
            assertTrue(activity.isFinishing());
        }
        assertFalse(ActivityNavigator.navigateUp(Robolectric.buildActivity(Dashboard_000.class).setup().get()));
    }

    /**
     * The name is given without the package, yet the Runner in the app package runs, so names are
     * resolved inside it. A name with no class starts nothing and does not throw.
     */
    @Test public void startActivityByNameRunsNonActivityTargets() {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        ActivityNavigator.startActivityByName(dashboard, "NavigationTest$Runner");
        assertSame(dashboard, Runner.ranWith);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        ActivityNavigator.startActivityByName(dashboard, "Missing");
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }

    /**
     * An archive screen's parent resolves to the dashboard, which itself has none. Through
     * Placeholder, the missing name and the placeholder's own name do not win, so the Htmlarchive
     * class is chosen; the second list and null both give no parent.
     */
    @Test public void placeholderParentResolvesToTheFirstConcreteClassItNames() throws Exception {
        Activity archive = ArchiveScreenTest.start(ArchiveScreenTest.SCREENS[0]);
        assertEquals(Dashboard_000.class, ActivityNavigator.findParentActivityClass(archive));
        assertNull(ActivityNavigator.findParentActivityClass(Robolectric.buildActivity(Dashboard_000.class).get()));

        ActivityInfo info = new ActivityInfo();
        info.name = Child.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.parentActivityName = Placeholder.class.getName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        Activity child = Robolectric.buildActivity(Child.class).get();
        Placeholder.names = new String[] { "Missing", "NavigationTest$Placeholder", "Htmlarchive_1725917459_5c4382667f" };
        assertEquals(Htmlarchive_1725917459_5c4382667f.class, ActivityNavigator.findParentActivityClass(child));
        Placeholder.names = new String[] { "NavigationTest$Child", "Dashboard_000" };
        assertNull(ActivityNavigator.findParentActivityClass(child));
        Placeholder.names = null;
        assertNull(ActivityNavigator.findParentActivityClass(child));
    }

}
