package com.ixlerel.dev8591.app3905318;

/**
 * Audio playback states as the audio service broadcasts them.
 */
public final class AudioPlayback {

    /**
     * Only the Paused state has a constant here.
     */
    public enum PlaybackState {
        Paused
    }

}
