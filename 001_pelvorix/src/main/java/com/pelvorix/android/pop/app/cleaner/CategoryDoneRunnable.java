package com.pelvorix.android.pop.app.cleaner;

import com.pelvorix.android.cleaner.JunkItem;

/**
 * Marks a scanned category's row done, once the scan list shows the categories.
 */
class CategoryDoneRunnable implements Runnable {
    final CleanerListPresenter presenter;
    final JunkItem category;

    CategoryDoneRunnable(CleanerListPresenter presenter, JunkItem category) {
        this.presenter = presenter;
        this.category = category;
    }

    @Override
    public void run() {
        if (!presenter.ready) {
            presenter.activity.getUiHandler().postDelayed(this, 50);
            return;
        }
        presenter.scanAdapter.markChecked(category);
    }
}
