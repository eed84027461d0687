package com.pelvorix.android.pop.app.cleaner;

/**
 * Lists the categories being scanned, a moment after the scan starts.
 */
class ScanStartRunnable implements Runnable {
    final CleanerListPresenter presenter;

    ScanStartRunnable(CleanerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.scanAdapter.setItems(presenter.activity.getCleaner().getCategories());
        presenter.ready = true;
    }
}
