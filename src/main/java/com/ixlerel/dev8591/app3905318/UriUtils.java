package com.ixlerel.dev8591.app3905318;

import android.net.Uri;
import android.telephony.PhoneNumberUtils;

/**
 * Tests and forms of the URIs that the app's web pages open.
 */
public final class UriUtils {

    private static final int MAX_DISPLAY_LENGTH = 60;

    /** andromo://<ScreenClass>/<page> links open a screen of this app. */
    static boolean isAndromoUri(Uri uri) {
        // The scheme match here is case-sensitive, unlike in isWebUri.
        return "andromo".equals(uri.getScheme());
    }

    /** URLs that the WebView loads itself. */
    static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme) || "about".equalsIgnoreCase(scheme);
    }

    /** The tel: URI with only the dialable characters of its number. */
    static Uri getTelUri(Uri uri) {
        // E.g. "tel:(555) 123-4567" becomes "tel:5551234567".
        String number = PhoneNumberUtils.stripSeparators(uri.getSchemeSpecificPart());
        // '+' is left unencoded so an international prefix survives; characters such as '#' are
        // escaped.
        return Uri.parse("tel:" + Uri.encode(number, "+"));
    }

    static String getDisplayUrl(Uri uri) {
        return Uri.decode(uri.toString());
    }

    /** The URL without its scheme, cut to MAX_DISPLAY_LENGTH characters for a toast. */
    static String formatUrl(String url) {
        // Only a leading scheme followed by "://" is removed, so "mailto:x" keeps its scheme.
        String text = url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://", "");
        // 59 characters plus the ellipsis, so a cut result is exactly 60 long.
        return text.length() > MAX_DISPLAY_LENGTH ? text.substring(0, MAX_DISPLAY_LENGTH - 1) + "\u2026" : text;
    }

}
