/*
 * Ends the cleaner screen when its cancel button is clicked.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.view.View;

/**
 * Closes the cleaner; closing stops the scan.
 */
class CancelClickListener implements View.OnClickListener {
    final CleanerListPresenter presenter;

    CancelClickListener(CleanerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // finish() leads to onDestroy, whose listPresenter.stop() drops the scan work still posted
        // to the handler.
        presenter.activity.finish();
    }
}
