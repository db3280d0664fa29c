package com.ixlerel.dev8591.app3905318;

/**
 * Loads the content ad of a screen.
 */
public final class ContentAdLoader {

    /**
     * Called by ActivityHooks.showContentAd; it returns without doing anything.
     */
    static void load() {
        // This app includes no ad network, so there is nothing to load.
    }

}
