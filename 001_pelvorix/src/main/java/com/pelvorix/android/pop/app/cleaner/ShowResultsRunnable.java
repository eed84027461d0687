/*
 * ScanDoneRunnable passes this to CleanerAnimations.showScanComplete; when run, it calls the
 * presenter's showResults.
 */
package com.pelvorix.android.pop.app.cleaner;

class ShowResultsRunnable implements Runnable {
    final CleanerListPresenter presenter;

    ShowResultsRunnable(CleanerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.showResults();
    }
}
