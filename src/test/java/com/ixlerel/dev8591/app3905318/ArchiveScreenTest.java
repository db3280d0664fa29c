/*
 * Starts both archive screen classes by name in Robolectric and checks their WebView by reading
 * and driving its shadow. Covered are the URL loaded at start, for a requested page and after a
 * state restore, and the load-error handling with its retry dialog and refresh. Back through
 * WebView history, denied geolocation, and downloads opening a viewer are checked too. Most tests
 * loop over SCREENS, so each check must hold for both screens.
 */
package com.ixlerel.dev8591.app3905318;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/** Both archive screens: pages, load errors, Back, geolocation and downloads. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveScreenTest {

    /**
     * Intent extra that selects the page to open, given as a path such as "/page2.html".
     */
    static final String PAGE = "com.ixlerel.dev8591.app3905318.NAVIGATION_PAGE";

    static final String[] SCREENS = { "Htmlarchive_1725917389_6d29591fa1", "Htmlarchive_1725917459_5c4382667f" };

    /**
     * setClassName aims the caller's intent at the screen class, so extras put on it reach the
     * activity. A non-null savedState goes through setup(Bundle) as the restored instance state.
     */
    static Activity start(String screen, Intent intent, Bundle savedState) throws Exception {
        Class<? extends Activity> screenClass = Class.forName("com.ixlerel.dev8591.app3905318." + screen).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screenClass, intent.setClassName(RuntimeEnvironment.getApplication(), screenClass.getName()));
        return (savedState == null ? controller.setup() : controller.setup(savedState)).get();
    }

    static Activity start(String screen) throws Exception {
        return start(screen, new Intent(), null);
    }

    static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView1);
    }

    static ShadowWebView shadowWebView(Activity activity) {
        return shadowOf(webView(activity));
    }

    /**
     * The titles match SCREENS by index. An empty restored Bundle must make the screen load
     * nothing rather than reload its start page. menuIndex is 0 for the first screen and 1 for the
     * second.
     */
    @Test public void opensStartPageRequestedPageOrRestoredStateUnderItsTitle() throws Exception {
        String[] titles = { "Archive One", "Archive Two" };
        for (int i = 0; i < SCREENS.length; i++) {
            Activity activity = start(SCREENS[i]);
            assertEquals(titles[i], activity.getTitle().toString());
            assertEquals("file:///android_asset/" + SCREENS[i] + "/index.html", shadowWebView(activity).getLastLoadedUrl());
            // The Up arrow must be on, since each archive screen has a parent.
            assertTrue((activity.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);

            activity = start(SCREENS[i], new Intent().putExtra(PAGE, "/page2.html"), null);
            assertEquals("file:///android_asset/" + SCREENS[i] + "/page2.html", shadowWebView(activity).getLastLoadedUrl());

            activity = start(SCREENS[i], new Intent(), new Bundle());
            assertNull(shadowWebView(activity).getLastLoadedUrl());
        }
        assertEquals(0, ((Htmlarchive_1725917389_6d29591fa1) start(SCREENS[0])).menuIndex);
        assertEquals(1, ((Htmlarchive_1725917459_5c4382667f) start(SCREENS[1])).menuIndex);
    }

    /**
     * Refresh expands its action view while a page loads and collapses it once the page finishes.
     */
    @Test public void loadErrorBlanksPageOffersRetryAndRefreshReloadsCurrentUrl() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = start(screen);
            WebView webView = webView(activity);
            ShadowWebView shadow = shadowOf(webView);
            WebViewClient client = shadow.getWebViewClient();
            MenuItem refresh = shadowOf(activity).getOptionsMenu().findItem(R.id.refresh);
            String url = shadow.getLastLoadedUrl();

            client.onPageStarted(webView, url, null);
            assertTrue(refresh.isActionViewExpanded());
            // This error is for a different URL than the page, so the page must stay; only an
            // error for the current URL blanks it to about:blank.
            client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "file:///other.png");
            assertEquals(url, shadow.getLastLoadedUrl());
            client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
            assertEquals("about:blank", shadow.getLastLoadedUrl());
            client.onPageStarted(webView, "about:blank", null);
            client.onPageFinished(webView, "about:blank");
            assertFalse(refresh.isActionViewExpanded());
            assertTrue(shadow.wasClearHistoryCalled());

            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("No Internet connection", shadowOf(dialog).getTitle().toString());
            // Idling runs the retry that was posted, which must reload the failed URL, not
            // about:blank.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(url, shadow.getLastLoadedUrl());

            // After a manual about:blank load, refresh must still load the remembered page URL,
            // not the last loaded one.
            webView.loadUrl("about:blank");
            activity.onOptionsItemSelected(refresh);
            assertEquals(url, shadow.getLastLoadedUrl());
        }
    }

    /**
     * Even while paused, an error still blanks the page, but no retry dialog may appear. The
     * identical latest-dialog object before and after proves it.
     */
    @Test public void loadErrorWhilePausedShowsNoDialog() throws Exception {
        Activity activity = Robolectric.buildActivity(Htmlarchive_1725917459_5c4382667f.class).setup().pause().get();
        WebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        client.onPageStarted(webView, "https://example.com/", null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://example.com/");
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        assertTrue(before == ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Without history, Back must not call goBack; with history, it returns true after exactly one
     * goBack. After onRenderProcessGone, Back must not call goBack again, although canGoBack is
     * still true.
     */
    @Test public void backStepsThroughWebViewHistoryFirst() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = start(screen);
            ShadowWebView shadow = shadowWebView(activity);
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals(0, shadow.getGoBackInvocations());
            shadow.setCanGoBack(true);
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals(1, shadow.getGoBackInvocations());
            shadow.getWebViewClient().onRenderProcessGone(webView(activity), null);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals(1, shadow.getGoBackInvocations());
        }
    }

    @Test public void geolocationPromptIsDeniedWhileGeolocationIsOff() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = start(screen);
            // The answer starts true, so reading false proves the screen called back and denied.
            // No runtime permission may be requested either.
            boolean[] answer = { true };
            GeolocationPermissions.Callback callback = (origin, allow, retain) -> answer[0] = allow;
            shadowWebView(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com", callback);
            assertFalse(answer[0]);
            assertNull(shadowOf(activity).getLastRequestedPermission());
        }
    }

    @Test public void downloadOpensAViewerForItsType() throws Exception {
        for (String screen : SCREENS) {
            Activity activity = start(screen);
            shadowWebView(activity).getDownloadListener()
                    .onDownloadStart("https://example.com/a.pdf", "agent", "attachment", "application/pdf", 10);
            Intent viewer = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals(Uri.parse("https://example.com/a.pdf"), viewer.getData());
            assertEquals("application/pdf", viewer.getType());
        }
    }

}
