package com.pelvorix.task;

/**
 * Runs a task on the thread it is given to.
 */
class TaskRunner implements Runnable {
    final BackgroundTask task;

    TaskRunner(BackgroundTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
