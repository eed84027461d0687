package com.pelvorix.android.ui.dialog;

/**
 * Shows the dialog when its turn comes, unless it was dismissed or its task ended meanwhile, so
 * a task that ends within the delay shows no dialog at all.
 */
class ShowRunnable implements Runnable {
    final TaskProgressDialog dialog;

    ShowRunnable(TaskProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.dismissing && (dialog.task == null || dialog.task.getTaskStatus() < 4)) {
            dialog.showNow();
        }
    }
}
