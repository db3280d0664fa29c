package com.ixlerel.dev8591.app3905318;

/**
 * Hook points for services that this app does not include; only the content ad is loaded here.
 */
public final class ActivityHooks {

    static void onApplicationCreate() {
    }

    static void onDashboardCreate() {
    }

    static void prepareActivityStart() {
    }

    /**
     * The only hook that does anything; each of the others is left empty.
     */
    static void showContentAd() {
        ContentAdLoader.load();
    }

}
