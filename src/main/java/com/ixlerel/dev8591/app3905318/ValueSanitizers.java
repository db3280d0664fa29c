/*
 * Supplies UrlQuerySanitizer value sanitizers that are chosen once, when the class loads. The
 * static block probes the library's all-illegal sanitizer with "javascript:". If the result is
 * empty, the library's own instances are used. If any text is kept, each sanitizer is rebuilt as
 * an IllegalCharacterValueSanitizer whose mask goes through applyJsWorkaround. Only two of the
 * nine sanitizers are exposed through getters.
 */
package com.ixlerel.dev8591.app3905318;

import android.net.UrlQuerySanitizer;
import android.net.UrlQuerySanitizer.IllegalCharacterValueSanitizer;

public final class ValueSanitizers {

    /**
     * True when the library's all-illegal sanitizer keeps some of "javascript:" instead of
     * emptying it.
     */
    static final boolean javascriptFiltered;
    /**
     * Always the inverse of javascriptFiltered; picks library instances over rebuilt ones.
     */
    static final boolean useLibrarySanitizers;

    private static final UrlQuerySanitizer.ValueSanitizer allIllegalSanitizer;
    private static final UrlQuerySanitizer.ValueSanitizer allButNulSanitizer;
    private static final UrlQuerySanitizer.ValueSanitizer allButWhitespaceSanitizer;
    private static final UrlQuerySanitizer.ValueSanitizer urlSanitizer;
    private static final UrlQuerySanitizer.ValueSanitizer urlAndSpaceSanitizer;
    private static final UrlQuerySanitizer.ValueSanitizer ampSanitizer;
    private static final UrlQuerySanitizer.ValueSanitizer ampAndSpaceSanitizer;
    private static final UrlQuerySanitizer.ValueSanitizer spaceSanitizer;
    private static final UrlQuerySanitizer.ValueSanitizer allButNulAndAngleBracketsSanitizer;

    static {
        // This must run first, because createIllegalSanitizer below calls applyJsWorkaround, which
        // reads javascriptFiltered and would see false if it were not yet assigned.
        javascriptFiltered = UrlQuerySanitizer.getAllIllegal().sanitize("javascript:").length() > 0;
        useLibrarySanitizers = !javascriptFiltered;

        allIllegalSanitizer = useLibrarySanitizers ? UrlQuerySanitizer.getAllIllegal() :
            createIllegalSanitizer(IllegalCharacterValueSanitizer.ALL_ILLEGAL);
        allButNulSanitizer = useLibrarySanitizers ? UrlQuerySanitizer.getAllButNulLegal() :
            createIllegalSanitizer(IllegalCharacterValueSanitizer.ALL_BUT_NUL_LEGAL);
        allButWhitespaceSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getAllButWhitespaceLegal() : createIllegalSanitizer(IllegalCharacterValueSanitizer.ALL_BUT_WHITESPACE_LEGAL);
        urlSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getUrlLegal() : createIllegalSanitizer(IllegalCharacterValueSanitizer.URL_LEGAL);
        urlAndSpaceSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getUrlAndSpaceLegal() : createIllegalSanitizer(IllegalCharacterValueSanitizer.URL_AND_SPACE_LEGAL);
        ampSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getAmpLegal() : createIllegalSanitizer(IllegalCharacterValueSanitizer.AMP_LEGAL);
        ampAndSpaceSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getAmpAndSpaceLegal() : createIllegalSanitizer(IllegalCharacterValueSanitizer.AMP_AND_SPACE_LEGAL);
        spaceSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getSpaceLegal() : createIllegalSanitizer(IllegalCharacterValueSanitizer.SPACE_LEGAL);
        allButNulAndAngleBracketsSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getAllButNulAndAngleBracketsLegal() : createIllegalSanitizer(IllegalCharacterValueSanitizer.ALL_BUT_NUL_AND_ANGLE_BRACKETS_LEGAL);
    }

    /**
     * Builds a new sanitizer from the mask after applyJsWorkaround; reached only when the library
     * instances are not chosen.
     */
    private static UrlQuerySanitizer.ValueSanitizer createIllegalSanitizer(int flags) {
        return new UrlQuerySanitizer.IllegalCharacterValueSanitizer
            (applyJsWorkaround(flags));
    }

    /**
     * With javascriptFiltered false, any mask comes back unchanged.
     */
    public static int applyJsWorkaround(int flags) {
        // The mask is changed only when the probe kept text; the SCRIPT_URL_OK bit is then
        // toggled, so it clears a set bit and sets a clear one.
        return !javascriptFiltered ? flags : flags ^ IllegalCharacterValueSanitizer.SCRIPT_URL_OK;
    }

    /**
     * Returns the instance picked at class load, the same object on every call.
     */
    public static final UrlQuerySanitizer.ValueSanitizer getAllButNulSanitizer() {
        return allButNulSanitizer;
    }

    /**
     * Returns the instance picked at class load, the same object on every call.
     */
    public static final UrlQuerySanitizer.ValueSanitizer getUrlAndSpaceSanitizer() {
        return urlAndSpaceSanitizer;
    }
}
