package com.pelvorix.fs.task;

import com.pelvorix.task.listener.TaskProgressListener;

/**
 * While a decryption runs, hands its progress (which the decrypter updates within each file) to
 * its listeners twice a second.
 */
class ScanMonitorThread extends Thread {
    private static final long INTERVAL = 500;

    final DecryptTask task;

    ScanMonitorThread(DecryptTask task) {
        this.task = task;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!task.finished) {
            try {
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
            if (!task.finished) {
                for (TaskProgressListener listener : task.getProgressListeners()) {
                    listener.onProgress(task, task.processData);
                }
            }
        }
    }
}
