/*
 * Routes cast playback for PopAudioPlayer. It inherits LocalPlaybackController's handling of the
 * queue and of CastPlaybackManager, and adds the cast connection and remote-player callbacks.
 * Before each play or playAt it sends player message 3 with the target index. Status updates
 * change the player's loading view and play state only while player.outputMode is 1, and an idle
 * status with idle reason 1 moves on to the next track. On disconnect it can switch the player
 * back to local output, and it always resets the manager.
 */
package com.pelvorix.android.pop.app;

import android.view.View;
import android.widget.Toast;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.chromecast.ChromeCastConnectionListener;
import com.pelvorix.chromecast.RemoteMediaPlayerListener;

class CastPlayerListener extends LocalPlaybackController implements ChromeCastConnectionListener, RemoteMediaPlayerListener {
    final PopAudioPlayer player;


    public CastPlayerListener(PopAudioPlayer player){
        this.player = player;
    }

    @Override
    public boolean play() {
        // The message is sent before the inherited play runs, and it carries the index that is
        // current at that moment.
        player.sendPlayerMessage(3, getCurrentIndex());
        return super.play();
    }

    @Override
    public boolean playAt(int index) {
        // This is sent before super.playAt checks the index, so an invalid index is still sent
        // even though the call then returns false.
        player.sendPlayerMessage(3, index);
        return super.playAt(index);
    }

    /**
     * Replays the state stored in CastPlaybackManager through onStatusUpdated, so the views can be
     * resynced without a new remote event.
     */
    public void refreshStatus() {
        onStatusUpdated(prefs.getPlayerState());
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onConnectionFailed() {

    }

    @Override
    public void onConnectionSuspended() {

    }


    @Override
    public void onDisconnected() {
        // The output is switched back only while the player is still open and not already on local
        // output; the reset below runs in every case.
        if (!player.isFinishing() && !player.isLocalPlayback()) {
            this.player.switchOutput(false);
        }

        prefs.reset();
    }

    @Override
    public void onStatusUpdated(int status) {
        // A status that arrives while outputMode is anything but 1 changes nothing.
        if (this.player.outputMode == 1) {
            switch (status) {
                // Status 3 hides the loading view and sets play state 2; status 2 below sets play
                // state 1, and status 4 sets play state 2 with the loading view shown.
                case 3:
                    this.player.loadingView.setVisibility(View.GONE);
                    this.player.updatePlayState(2, this.getCurrentIndex());
                    break;
                case 2:
                    this.player.loadingView.setVisibility(View.GONE);
                    this.player.updatePlayState(1, this.getCurrentIndex());
                    break;
                case 1:
                    this.player.loadingView.setVisibility(View.GONE);
                    // Only idle reason 1 sets play state 0 and advances; a negative next index
                    // leaves the player on the current track.
                    if (status == 1 && this.prefs.getIdleReason() == 1) {
                        this.player.updatePlayState(0, this.getCurrentIndex());
                        int nextIndex = this.player.playback.getNextIndex();
                        if (nextIndex >= 0) {
                            this.player.moveToTrack(nextIndex, true);
                        }
                    }
                    break;
                case 4:
                    this.player.loadingView.setVisibility(View.VISIBLE);
                    this.player.updatePlayState(2, this.getCurrentIndex());
                    break;
                case -1001:
                    ToastHelper.showResText(FexApplication.getInstance(),
                            R.string.streaming_not_support_error, Toast.LENGTH_LONG);
                    this.player.updatePlayState(0, this.getCurrentIndex());
                    break;
            }
        }
    }

}
