/*
 * Runs the given MediaTask's stop on its own thread, so the thread that starts it does not wait
 * for the stop.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.app.audio.MediaTask;

class MediaStopThread extends Thread {

    final PopAudioPlayer player;

    final MediaTask task;

    MediaStopThread(PopAudioPlayer player, MediaTask task) {
        this.player = player;
        this.task = task;
    }

    @Override
    public void run() {
        task.stop();
    }
}
