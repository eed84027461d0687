package com.pelvorix.android.pop.app.cleaner;

import com.pelvorix.android.cleaner.JunkItem;

/**
 * Shows the sizes found so far: the total and each category's row.
 */
class ScanProgressRunnable implements Runnable {
    final CleanerListPresenter presenter;

    ScanProgressRunnable(CleanerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.activity.showTotalSize(presenter.activity.getCleaner().getTotalSize());
        for (JunkItem category : presenter.activity.getCleaner().getCategories()) {
            presenter.scanAdapter.updateItem(category);
        }
    }
}
