package com.pelvorix.android.pop.app;

/**
 * Stops the music when the sleep timer runs out.
 */
class SleepTimerRunnable implements Runnable {
    final AudioPlayerService service;

    SleepTimerRunnable(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        service.onSleepTimerEnded();
    }
}
