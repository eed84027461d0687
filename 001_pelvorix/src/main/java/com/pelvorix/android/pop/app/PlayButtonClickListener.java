/*
 * Click handler that runs the player's web search for the current track.
 */
package com.pelvorix.android.pop.app;

import android.view.View;

class PlayButtonClickListener implements View.OnClickListener {

		final PopAudioPlayer player;

		PlayButtonClickListener(PopAudioPlayer player) {
			this.player = player;
		}

		@Override
		public void onClick(View v) {
			player.webSearch(player.getCurrentTrack());
		}
	}
