/*
 * Owns the time labels and the seek bar inside container_progress. PlayerHandler's tick calls
 * setDuration and setPosition, while ProgressSeekListener writes pendingPosition and tracking as
 * the user moves the bar. Times are formatted by player.formatTime.
 */
package com.pelvorix.android.pop.app;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;

class ProgressController {
    final PopAudioPlayer player;

    TextView currentTime;

    private TextView totalTime;

    private SeekBar progressBar;

    /**
     * A position the user has chosen that has not yet been sought to; -1 means there is none.
     */
    long pendingPosition;

    /**
     * True while a finger is on the seek bar; seeks wait until it lifts.
     */
    boolean tracking;

    public ProgressController(PopAudioPlayer player) {
        this.player = player;
        pendingPosition = -1;
        tracking = false;
        View mProgressContainer = player.findViewById(R.id.container_progress);
        currentTime = (TextView) mProgressContainer
                .findViewById(R.id.current_time);
        totalTime = (TextView) mProgressContainer
                .findViewById(R.id.total_time);
        progressBar = (SeekBar) mProgressContainer
                .findViewById(R.id.progress);
        progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(
                this, this.player));

        reset();
    }

    public void reset() {
        currentTime.setText("00:00");
        totalTime.setText("00:00");
        // A max of 1000 with progress 0 gives an empty bar until a real duration arrives.
        progressBar.setMax(1000);
        progressBar.setProgress(0);
    }

    /**
     * 设置多媒体文件的时长
     */
    public void setDuration(int duration) {
        totalTime.setText(player.formatTime(duration));
        // The bar's max is the duration itself, so progress values must use the same unit as
        // setPosition.
        progressBar.setMax(duration);
    }

    /**
     * 更新多媒体文件的播放位置
     */
    public void setPosition(int position) {
        currentTime.setText(player.formatTime(position));
        progressBar.setProgress(position);
    }
}
