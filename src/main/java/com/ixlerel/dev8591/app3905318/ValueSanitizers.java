package com.ixlerel.dev8591.app3905318;

import android.net.UrlQuerySanitizer;

public final class ValueSanitizers {

    /**
     * True when the platform's all-illegal sanitizer keeps some of "javascript:", meaning the
     * library sanitizers cannot be relied on here.
     */
    static final boolean javascriptFiltered;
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
        // This probe runs once at class load, and every sanitizer below is chosen from its result.
        javascriptFiltered = UrlQuerySanitizer.getAllIllegal().sanitize("javascript:").length() > 0;
        useLibrarySanitizers = !javascriptFiltered;

        // Each fallback builds an IllegalCharacterValueSanitizer from the given mask after it
        // passes through applyJsWorkaround.
        allIllegalSanitizer = useLibrarySanitizers ? UrlQuerySanitizer.getAllIllegal() :
            createIllegalSanitizer(0);
        allButNulSanitizer = useLibrarySanitizers ? UrlQuerySanitizer.getAllButNulLegal() :
            createIllegalSanitizer(1535);
        allButWhitespaceSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getAllButWhitespaceLegal() : createIllegalSanitizer(1532);
        urlSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getUrlLegal() : createIllegalSanitizer(404);
        urlAndSpaceSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getUrlAndSpaceLegal() : createIllegalSanitizer(405);
        ampSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getAmpLegal() : createIllegalSanitizer(128);
        ampAndSpaceSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getAmpAndSpaceLegal() : createIllegalSanitizer(129);
        spaceSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getSpaceLegal() : createIllegalSanitizer(1);
        allButNulAndAngleBracketsSanitizer = useLibrarySanitizers ?
            UrlQuerySanitizer.getAllButNulAndAngleBracketsLegal() : createIllegalSanitizer(1439);
    }

    private static UrlQuerySanitizer.ValueSanitizer createIllegalSanitizer(int flags) {
        return new UrlQuerySanitizer.IllegalCharacterValueSanitizer
            (applyJsWorkaround(flags));
    }

    public static int applyJsWorkaround(int flags) {
        // The mask is changed only when the probe kept text; bit 1024 is then toggled, so it
        // clears a set bit and sets a clear one.
        return !javascriptFiltered ? flags : flags ^ 1024;
    }

    public static final UrlQuerySanitizer.ValueSanitizer getAllButNulSanitizer() {
        return allButNulSanitizer;
    }

    public static final UrlQuerySanitizer.ValueSanitizer getUrlAndSpaceSanitizer() {
        return urlAndSpaceSanitizer;
    }
}
