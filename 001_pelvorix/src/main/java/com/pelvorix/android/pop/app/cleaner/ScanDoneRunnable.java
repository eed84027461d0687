package com.pelvorix.android.pop.app.cleaner;

/**
 * Ends the scan on screen once every row is marked done and the scan has shown for its least
 * time: the scan ring turns into the result, then the results list comes.
 */
class ScanDoneRunnable implements Runnable {
    final CleanerListPresenter presenter;

    ScanDoneRunnable(CleanerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        long wait = presenter.startTime + presenter.scanDurationMs - System.currentTimeMillis();
        if (!presenter.ready || !presenter.scanAdapter.allChecked() || wait > 0) {
            presenter.activity.getUiHandler().postDelayed(this, Math.max(wait, 50));
            return;
        }
        CleanerAnimations.showScanComplete(presenter.activity, new ShowResultsRunnable(presenter));
    }
}
