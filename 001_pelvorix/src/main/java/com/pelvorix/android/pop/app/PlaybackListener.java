/*
 * Callbacks through which a controller reports playback events; each one carries a track index
 * except onReset.
 */
package com.pelvorix.android.pop.app;

public interface PlaybackListener {

	public void onIndexChanged(int index);
	public void onPlay(int index);
	public void onPause(int index);
	public void onStop(int index);
	public void onComplete(int index);
	public void onReset();

	public void onError(int index);

	public void onBuffering(int index);
	
}
