/*
 * Starts each archive screen, takes the WebViewClient held by Robolectric's WebView shadow, and
 * feeds URLs to shouldOverrideUrlLoading. A true result means the client handled the link itself,
 * after which the test reads the intent it started or the latest toast. One activity is kept and
 * reused while consecutive calls name the same screen, so started intents queue on it and are read
 * right after the call that made them.
 */
package com.ixlerel.dev8591.app3905318;

import static com.ixlerel.dev8591.app3905318.ArchiveScreenTest.SCREENS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.MailTo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The links that an archive page opens, as each screen's WebViewClient routes them. */
@RunWith(RobolectricTestRunner.class)
public class LinkRoutingTest {

    /**
     * The current screen is replaced only when open names a different class, so intents from
     * earlier calls on the same screen stay queued until read.
     */
    private Activity activity;

    /**
     * The comparison uses the simple class name, so the entries of SCREENS must be simple names of
     * the archive activities.
     */
    private boolean open(String screen, String url) throws Exception {
        if (activity == null || !activity.getClass().getSimpleName().equals(screen)) {
            activity = ArchiveScreenTest.start(screen);
        }
        WebView webView = ArchiveScreenTest.webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        return client.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * Each call pops the oldest intent not yet read and gives null once the queue is empty.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * For tel links, spaces, parentheses and hyphens are dropped, leaving tel:+15550109999 for the
     * dialer. Mail fields decode %20 to a space while %2B stays a literal plus. The geo, market
     * and vnd.youtube URLs pass unchanged as view intents.
     */
    @Test public void schemesOpenTheirApps() throws Exception {
        for (String screen : SCREENS) {
            assertTrue(open(screen, "tel:+1 (555) 010-9999"));
            Intent dial = started();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:+15550109999", dial.getDataString());

            assertTrue(open(screen, "mailto:a@example.com?subject=Hello%20World&body=a%2Bb"));
            Intent mail = started();
            assertEquals(Intent.ACTION_VIEW, mail.getAction());
            MailTo mailTo = MailTo.parse(mail.getDataString());
            assertEquals("Hello World", mailTo.getSubject());
            assertEquals("a+b", mailTo.getBody());

            for (String url : new String[] { "geo:0,0?q=Main%20Street", "market://details?id=a.b", "vnd.youtube:abc?t=1" }) {
                assertTrue(open(screen, url));
                Intent view = started();
                assertEquals(Intent.ACTION_VIEW, view.getAction());
                assertEquals(url, view.getDataString());
            }
        }
    }

    /**
     * The two screens route sms differently. The second builds a SENDTO for sms:123 and moves the
     * body query into the sms_body extra. The first views the link with the upper-case scheme
     * lowered and the query kept.
     */
    @Test public void smsGoesToAMessageOrToAnotherApp() throws Exception {
        assertTrue(open(SCREENS[1], "sms:123?body=hi"));
        Intent message = started();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("sms:123", message.getDataString());
        assertEquals("hi", message.getStringExtra("sms_body"));

        assertTrue(open(SCREENS[0], "SMS:123?body=hi"));
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("sms:123?body=hi", view.getDataString());
    }

    /**
     * An andromo link's host names a screen's simple class and its path becomes the page extra. An
     * unknown host is still reported as handled but shows a failure toast, and the
     * AndromoApplication host is handled without starting anything.
     */
    @Test public void andromoLinksOpenAScreenOfTheAppAtAPage() throws Exception {
        assertTrue(open(SCREENS[0], "andromo://" + SCREENS[1] + "/page2.html"));
        Intent screen = started();
        assertEquals("com.ixlerel.dev8591.app3905318." + SCREENS[1], screen.getComponent().getClassName());
        assertEquals("/page2.html", screen.getStringExtra(ArchiveScreenTest.PAGE));

        assertTrue(open(SCREENS[1], "andromo://Missing/page.html"));
        assertEquals("Failed to open andromo://Missing/page.html", ShadowToast.getTextOfLatestToast());
        assertTrue(open(SCREENS[1], "andromo://AndromoApplication/"));
        assertEquals(null, started());
    }

    /**
     * http, https and the screen's own asset pages return false, so the WebView loads them itself.
     * An empty URL is consumed with nothing started.
     */
    @Test public void webLinksStayInTheWebView() throws Exception {
        for (String screen : SCREENS) {
            for (String url : new String[] { "https://example.com/", "http://example.com/a", "file:///android_asset/" + screen + "/page2.html" }) {
                assertFalse(open(screen, url));
            }
            assertTrue(open(screen, ""));
            assertEquals(null, started());
        }
    }

    /**
     * With activity checking on, the shadow throws ActivityNotFoundException for intents that no
     * activity resolves, so each scheme's own toast shows instead. Unknown schemes and the second
     * screen's sms fall back to the generic message.
     */
    @Test public void linksThatNoAppHandlesShowTheirToast() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String screen : SCREENS) {
            assertTrue(open(screen, "tel:123"));
            assertEquals("No phone dialer is available.", ShadowToast.getTextOfLatestToast());
            assertTrue(open(screen, "mailto:a@example.com"));
            assertEquals("No email app is set up.", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(open(SCREENS[0], "foo:bar"));
        assertEquals("No app found to open the link.", ShadowToast.getTextOfLatestToast());
        assertTrue(open(SCREENS[1], "sms:123"));
        assertEquals("No app found to open the link.", ShadowToast.getTextOfLatestToast());
    }

}
