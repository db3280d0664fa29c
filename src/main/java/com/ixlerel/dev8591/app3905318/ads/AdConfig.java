package com.ixlerel.dev8591.app3905318.ads;

/**
 * The app's ad settings: 0 is no ad network and content ads off.
 */
public final class AdConfig {

    public static final int network = 0;

    public static final int contentAdSetting = 0;

}
