/*
 * Runnable that calls onScrollDone on its controller; startScroll posts it when there is nothing
 * to scroll.
 */
package com.pelvorix.android.pop.app.cleaner;

class ScrollDoneTask implements Runnable {

	final CleanerResultController presenter;

	ScrollDoneTask(CleanerResultController presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		presenter.onScrollDone();
	}
}
