/*
 * Turns user moves of the progress bar into seeks on the current controller.
 */
package com.pelvorix.android.pop.app;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ProgressController holder;

    final PopAudioPlayer player;

    ProgressSeekListener(ProgressController holder, PopAudioPlayer player){
        this.holder = holder;
        this.player = player;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores changes not made by the user, and any change while nothing is active or the
        // duration is not positive.
        if (holder.player.playback != null && holder.player.playback.isActive() && fromUser
                && holder.player.playback.getDuration() > 0) {
            holder.pendingPosition = progress;
            holder.currentTime.setText(holder.player.formatTime(progress));
            holder.player.postProgressUpdate(1000);
            // A change made without a drag seeks at once; during a drag the seek waits for
            // onStopTrackingTouch.
            if (!holder.tracking) {
                holder.player.playback.seekTo((long) (int) holder.pendingPosition);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        holder.tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        holder.tracking = false;
        // Seeks once to the last dragged position, then clears it to -1, so a later release
        // without a new move does not seek again.
        if (holder.pendingPosition != -1) {
            holder.player.playback.seekTo((long) (int) holder.pendingPosition);
        }
        holder.pendingPosition = -1;
    }
}
