package com.ixlerel.dev8591.app3905318;

/**
 * Loads the content ad of a screen from the ad network that AdConfig names.
 */
public final class ContentAdLoader {

    static void load() {
        // AdConfig names no ad network and this app includes none, so there is nothing to load.
    }

}
