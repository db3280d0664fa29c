package com.ixlerel.dev8591.app3905318;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a device would: the manifest's application, then its launcher
 * activity, and prints what the screen shows. With -Dscreen=<archive screen class> (and optionally
 * -Dpage=/page2.html) it opens that screen instead and prints its title and the URL it loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMain {

    @Test public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen");
        // Without -Dscreen, the manifest's launcher intent picks the start screen; without -Dpage,
        // the page extra is null.
        Intent intent = screen == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, app.getPackageName() + "." + screen)
                        .putExtra("com.ixlerel.dev8591.app3905318.NAVIGATION_PAGE", System.getProperty("page"));
        // The class is taken from the intent's component, so both paths build their activity the
        // same way.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, as a device would.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        System.out.println("Screen: " + activity.getTitle());
        if (screen == null) {
            // Each child of the dashboard's list is taken to be a title TextView; only the
            // children that were laid out are printed.
            ViewGroup list = activity.findViewById(R.id.recycler);
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  - " + ((TextView) list.getChildAt(i)).getText());
            }
        } else {
            WebView webView = activity.findViewById(R.id.webView1);
            System.out.println("Loaded: " + shadowOf(webView).getLastLoadedUrl());
        }
    }

}
