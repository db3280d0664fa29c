package com.ixlerel.dev8591.app3905318;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents for the links of the app's web pages and for sharing the app.
 */
public final class IntentHelper {

    /**
     * Opens the screen that an andromo://<ScreenClass>/<page> link names, at that page of it;
     * false when the app has no such screen.
     */
    static boolean openAndromoUri(Context context, Uri uri) {
        try {
            // The link's host names a class in the app's package.
            Class<?> screen = Class.forName(context.getPackageName() + "." + uri.getHost());
            // Only activities are started; any other class the host names gives false.
            if (!Activity.class.isAssignableFrom(screen)) {
                return false;
            }
            Intent intent = new Intent(context, screen);
            // The page is the link's path with its leading '/', e.g. "/page2.html".
            intent.putExtra("com.ixlerel.dev8591.app3905318.NAVIGATION_PAGE", uri.getPath());
            context.startActivity(intent);
            return true;
        } catch (ClassNotFoundException | ActivityNotFoundException e) {
            return false;
        }
    }

    /** Throws ActivityNotFoundException when no app handles the URL. */
    static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** An sms or smsto link as a message to its number, with the link's body parameter as text. */
    static Intent createIntent(Uri uri, String scheme) {
        // The encoded part keeps its %XX escapes, so the number and the query are split before
        // anything is decoded.
        String target = uri.getEncodedSchemeSpecificPart();
        int queryStart = target.indexOf('?');
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse(scheme + ":" + (queryStart < 0 ? target : target.substring(0, queryStart))));
        if (queryStart >= 0) {
            intent.putExtra("sms_body", IntentFactory.parseQuery(target.substring(queryStart + 1), 0).getValue("body"));
        }
        return intent;
    }

    static Intent createShareIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
        // The chooser is titled with the share menu string; the shared text is the app's name.
        return Intent.createChooser(intent, activity.getString(R.string.options_menu_share));
    }

}
