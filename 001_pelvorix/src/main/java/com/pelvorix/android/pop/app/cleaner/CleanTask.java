package com.pelvorix.android.pop.app.cleaner;

/**
 * Deletes the selected junk off the screen's thread and reports the bytes freed back to it.
 */
class CleanTask implements Runnable {
    final DiskCleanerActivity activity;

    CleanTask(DiskCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long freed = activity.getCleaner().clean();
        activity.getUiHandler().post(new CleanDoneRunnable(activity, freed));
    }
}
