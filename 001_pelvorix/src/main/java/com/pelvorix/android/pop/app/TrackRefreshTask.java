/*
 * Background task that loads the details of one track and posts a RefreshUiTask to the UI thread.
 * It posts only if this track is still the service's current track and now has details.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.app.audio.Track;

class TrackRefreshTask implements Runnable {

	final PopAudioPlayer player;
	final Track track;

	TrackRefreshTask(PopAudioPlayer player,
					 Track track) {
		this.player = player;
		this.track = track;
	}

	@Override
	public void run() {

		try {
			track.loadDetails();
			// Compares object identity, so a refresh is skipped once playback has moved to another
			// track object.
			if (track == player.playbackService.getCurrentTrack()
					&& track.hasDetails()) {
				player.runOnUiThread(new RefreshUiTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}
}
