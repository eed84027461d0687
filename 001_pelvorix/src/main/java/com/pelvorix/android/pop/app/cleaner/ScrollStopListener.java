package com.pelvorix.android.pop.app.cleaner;

import android.support.v7.widget.RecyclerView;

/**
 * Treats settling as well as idle as the end. It removes itself first, so onScrollDone runs once
 * per scroll.
 */
class ScrollStopListener extends RecyclerView.OnScrollListener {

	final ScrollToPositionTask task;

	ScrollStopListener(ScrollToPositionTask task) {
		this.task = task;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE || RecyclerView.SCROLL_STATE_SETTLING == newState) {
			task.presenter.recyclerView.removeOnScrollListener(this);
			task.presenter.onScrollDone();
		}
	};
}
