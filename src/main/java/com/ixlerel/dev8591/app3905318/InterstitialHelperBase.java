/*
 * Holds static state shared by interstitial helpers and a receiver for audio playback broadcasts,
 * which stores the broadcast's AudioItem in currentAudio on a paused state while awaitingAudio is
 * set.
 */
package com.ixlerel.dev8591.app3905318;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public abstract class InterstitialHelperBase {
	
	public static class AudioServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null) {
				return;
			}
			if (!"".equals(intent.getAction())) {
				return;
			}

			final String state = intent.getStringExtra("");
			// Enum.valueOf throws when the state extra is missing or names no PlaybackState, so
			// the broadcast must carry a valid name.
			switch (AudioPlayback.PlaybackState.valueOf(state)) {
				case Paused:
					if (awaitingAudio) {
						currentAudio = intent.getParcelableExtra("");
						awaitingAudio = false;
					}
					break;
				default:
					break;
			}
		}
	}


	static AudioItem currentAudio;
	static AudioServiceReceiver serviceReceiver;
	static LocalBroadcastManager localBroadcastManager;
	static boolean awaitingAudio;

	

}
