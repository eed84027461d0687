package com.pelvorix.android.pop.app.editor;

/**
 * The check scheduleScrollCheck posts: while the view still moves it checks again later; once it
 * has settled, the listener hears the move since the last check.
 */
class ScrollCheckRunnable implements Runnable {
    final ObservableScrollView view;

    ScrollCheckRunnable(ObservableScrollView view) {
        this.view = view;
    }

    @Override
    public void run() {
        int startY;
        synchronized (view.lock) {
            view.pending = false;
            startY = view.lastScrollY;
        }
        int y = view.getScrollY();
        if (y != startY) {
            view.scheduleScrollCheck();
        } else if (view.scrollListener != null) {
            view.scrollListener.onScrollChanged(view, view.getScrollX(), y, view.getScrollX(), startY);
        }
    }
}
