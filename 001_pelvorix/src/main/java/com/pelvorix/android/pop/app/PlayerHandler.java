/*
 * Dispatches the audio player's messages by what. The playAt, moveTo and play-seek-pause requests
 * run on new threads, while progress ticks, selection mode, toasts and play-state updates run on
 * the handler itself. When its flag is set, message 8 reposts itself as a single message 2. Every
 * message is ignored once player.exiting is set.
 */
package com.pelvorix.android.pop.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class PlayerHandler extends Handler {

    final PopAudioPlayer player;

    PlayerHandler(PopAudioPlayer player){this.player = player;}

    @Override
    public void handleMessage(Message msg){
        // This check comes before any argument is read, so messages still queued during exit touch
        // neither views nor playback.
        if(player.exiting)return;

        final int currentIndex = msg.arg1;
        final int totalCount = msg.arg2;
        switch (msg.what){
            // Message 5 refreshes the track info first and then starts the track exactly as
            // message 2 does; the thread redraws the track views afterwards because it receives
            // code 5.
            case 5:
                player.refreshTrackInfo();
                // falls through: the track is started as for message 2
            case 2:
                if (player.playback != null) {
                    new PlaybackActionThread(this, currentIndex,
                            msg.what).start();
                }
                break;
            case 6:
                player.finish();
                break;
            // Message 1 is the progress tick: it reschedules itself on every pass, even when
            // playback is null, inactive or paused.
            case 1:
                if (player.playback != null) {
                    if (player.playback.isActive() && !player.playback.isPaused()) {
                        long duration = player.playback.getDuration();
                        // A non-positive duration resets the bar. Otherwise the position is
                        // clamped to the duration, so a position of 200500 with a duration of
                        // 200000 is shown as 200000.
                        if (duration <= 0) {
                            player.progressController.reset();
                        } else {
                            long position = player.playback.getPosition();
                            player.progressController.setDuration((int) duration);
                            if (position > duration)
                                position = duration;
                            player.progressController.setPosition((int) position);
                        }
                    }
                } else {
                    player.progressController.reset();
                }
                player.scheduleProgressUpdate();
                break;
            case 7:
                if (player.playback != null) {
                    // Note the order: arg2 becomes the track index and arg1 the offset to seek to.
                    new SeekThread(this, totalCount, currentIndex).start();
                }
                break;
            case 8:
                // For this message, obj must hold a Boolean. When it is true, any pending message
                // 2 is removed and one message 2 with the same arg1 takes its place; otherwise the
                // controller only moves to arg1.
                boolean isRepeating = (Boolean) msg.obj;
                if (isRepeating) {
                    Message repeatMsg = obtainMessage(2);
                    repeatMsg.arg1 = msg.arg1;
                    removeMessages(2);
                    sendMessage(repeatMsg);
                } else {
                    if (player.playback != null) {
                        new PlaybackThread(this, currentIndex).start();
                    }
                }
                break;
            // Shows how many adapter items are selected out of the adapter's total.
            case 1200002:
                int dockCount = player.trackAdapter.getSelectedItems().size();
                int dockTotal = player.trackAdapter.getItemCount();
                player.updateSelectionCount(dockCount, dockTotal);
                break;
            case 1200001:
                if(!player.trackAdapter.isSelectionMode()){
                    player.finishSelection();
                }else{
                    player.startSelection();
                }
                break;
            case 1200003:
                if (player.playback == null) break;
                // An arg2 of 1 toggles: it pauses while playing, resumes while paused, and starts
                // playback when inactive.
                int pidx = totalCount;
                if(pidx==1){
                    if(player.playback.isActive()){
                        if(!player.playback.isPaused()){
                            player.playback.pause();
                        }else{
                            player.playback.resume();
                        }
                    }else{
                        player.startPlayback();
                    }
                }else{
                    int idx = currentIndex;
                    Playlist current = player.playback.getCurrentPlaylist();
                    // The playlists are compared by reference; the adapter's playlist is selected
                    // first, so playItem takes arg1 as a position in it.
                    if(current!=player.trackAdapter.getPlaylist()){
                        player.playback.selectPlaylist(player.trackAdapter.getPlaylist());
                    }
                    player.playItem(idx);
                }
                break;
            case 9:
                // An arg1 of 0 shows toast_set_ringtone_f; any other value shows
                // toast_set_ringtone_s.
                if (msg.arg1 == 0) {
                    ToastHelper.showText(player,
                            player.getText(R.string.toast_set_ringtone_f),
                            Toast.LENGTH_SHORT);
                } else {
                    ToastHelper.showText(player,
                            player.getText(R.string.toast_set_ringtone_s),
                            Toast.LENGTH_SHORT);
                }
                break;
            case 4:
                player.updatePlayState(msg.arg1, msg.arg2);
                break;
        }
    }
}
