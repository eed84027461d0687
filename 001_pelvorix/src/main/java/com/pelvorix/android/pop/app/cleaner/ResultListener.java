/*
 * Converts the cleaner's scan callbacks into runnables posted to the presenter's UI handler. The
 * found-item callback shares presenter.lastUpdateTime as its throttle clock, while category and
 * finish callbacks post unthrottled.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.os.SystemClock;

import com.pelvorix.android.cleaner.CleanerListener;
import com.pelvorix.android.cleaner.JunkItem;

/**
 * Hands the scan's reports (on the scan thread) to the screen's thread; the found sizes at most
 * every 100 ms.
 */
class ResultListener implements CleanerListener {
    final CleanerListPresenter presenter;

    ResultListener(CleanerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onJunkFound(String path, long size, boolean checked) {
        long now = SystemClock.uptimeMillis();
        // With reports at 30, 70 and 130 ms after the last post, only the one at 130 posts. The
        // stamp is stored before posting, so the next 100 ms window starts here.
        if (now - presenter.lastUpdateTime >= 100) {
            presenter.lastUpdateTime = now;
            presenter.activity.getUiHandler().post(new ScanProgressRunnable(presenter));
        }
    }

    @Override
    public void onCategoryScanned(JunkItem category) {
        // Progress is queued ahead of the category runnable, and the handler runs posts in order.
        presenter.activity.getUiHandler().post(new ScanProgressRunnable(presenter));
        presenter.activity.getUiHandler().post(new CategoryDoneRunnable(presenter, category));
    }

    @Override
    public void onScanFinished() {
        presenter.activity.getUiHandler().post(new ScanDoneRunnable(presenter));
    }
}
