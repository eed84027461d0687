/*
 * Starts the cleaning scroll on the UI thread. It starts the clean animation, refreshes the status
 * view, sets the scroll speed from speedFactor and moves the top padding to scrollOffsets[0]. It
 * registers a ScrollStopListener so onScrollDone runs when the scroll goes idle, scrolls smoothly
 * to the target, and runs the first SmoothScrollTask tick, which reposts itself every 100 ms.
 */
package com.pelvorix.android.pop.app.cleaner;

class ScrollToPositionTask implements Runnable {

	final CleanerResultController presenter;
	final int position;

	ScrollToPositionTask(CleanerResultController presenter, int totalPosition) {
		this.presenter = presenter;
		this.position = totalPosition;
	}

	@Override
	public void run() {
		presenter.activity.getCleanAnimation().start();
		presenter.activity.getStatusView().update();
		presenter.layoutManager.setScrollSpeed(presenter.speedFactor(position));
		presenter.recyclerView.setPadding(0, presenter.scrollOffsets[0], 0, 0);
		presenter.recyclerView.addOnScrollListener(new ScrollStopListener(this));
		presenter.layoutManager.scrollToPositionSmoothly(position);
		new SmoothScrollTask(this).run();
	}
}
