package com.ixlerel.dev8591.app3905318;

import android.net.Uri;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Re-encodes the query of a URI before it is handed to another app, and the text steps that
 * EncodingQuerySanitizer takes on each key and value.
 */
public final class IntentFactory {

    /** The flags used for links that go out through toExternalUri. */
    private static final int EXTERNAL_FLAGS = 5383;

    private static final Pattern BAD_ESCAPE = Pattern.compile("%(?![0-9a-fA-F]{2})");

    /**
     * The URI with its query (after the first '?', up to '#') decoded and encoded again under the
     * flags; a URI without a query is returned as it was.
     */
    static Uri prepareUri(Uri uri, int flags) {
        String text = uri.toString();
        // Only the first '?' starts the query; any later '?' is part of it.
        int queryStart = text.indexOf('?');
        if (queryStart < 0) {
            return uri;
        }
        // A '#' ends the query; it and everything after it are kept unchanged.
        int fragmentStart = text.indexOf('#', queryStart);
        int queryEnd = fragmentStart < 0 ? text.length() : fragmentStart;
        String query = text.substring(queryStart + 1, queryEnd);
        // E.g. for "a?x=1+2#f", only "x=1+2" is re-encoded, while "a?" and "#f" stay as they were.
        String encoded = EncodingQuerySanitizer.encodeParameters(parseQuery(query, flags), query.length(), flags);
        return Uri.parse(text.substring(0, queryStart + 1) + encoded + text.substring(queryEnd));
    }

    /** Every parameter of the query is kept, its value cleared only of NUL characters. */
    static EncodingQuerySanitizer parseQuery(String query, int flags) {
        EncodingQuerySanitizer sanitizer = new EncodingQuerySanitizer(flags);
        // Every key is kept even though none is registered; values lose only their NUL characters.
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.setUnregisteredParameterValueSanitizer(ValueSanitizers.getAllButNulSanitizer());
        sanitizer.parseQuery(query);
        return sanitizer;
    }

    static Uri toExternalUri(Uri uri) {
        // normalizeScheme lower-cases the scheme before the query is re-encoded.
        return prepareUri(uri.normalizeScheme(), EXTERNAL_FLAGS);
    }

    /** Drops each '%' that is not followed by two hex digits. */
    static String fixEscapes(String text) {
        // E.g. "100%" becomes "100", while "%41" stays as it is.
        return BAD_ESCAPE.matcher(text).replaceAll("");
    }

    /** '+' is a space, and each %XX a byte of UTF-8 text; a '%' without two hex digits stays. */
    static String decode(String text) {
        // E.g. "a+b%20c%" becomes "a b c%": the lone '%' is first escaped to %25 so the decoder
        // does not reject it.
        return URLDecoder.decode(BAD_ESCAPE.matcher(text).replaceAll("%25"), StandardCharsets.UTF_8);
    }

    /** Drops control characters and the replacement character that undecodable bytes became. */
    static String filterDecoded(String text) {
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Character.isISOControl covers U+0000 to U+001F and U+007F to U+009F.
            if (!Character.isISOControl(c) && c != '\uFFFD') {
                result.append(c);
            }
        }
        return result.toString();
    }

    /** A literal '+' is written %2B, so decoding keeps it a plus instead of a space. */
    static String preEncode(String text) {
        // E.g. "a+b" becomes "a%2Bb", which decode turns back into "a+b".
        return text.replace("+", "%2B");
    }

    /** With flag 4096 the text stays as Uri.encode made it; without it a space is written '+'. */
    static String reencode(String text, int flags) {
        // E.g. "a%20b" stays as it is with 4096 set and becomes "a+b" without it.
        return (flags & 4096) != 0 ? text : text.replace("%20", "+");
    }

}
