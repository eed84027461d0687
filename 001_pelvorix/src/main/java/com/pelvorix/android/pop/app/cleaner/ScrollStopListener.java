package com.pelvorix.android.pop.app.cleaner;

import android.support.v7.widget.RecyclerView;

/**
 * Treats idle as the end (a smooth scroll settles from its first frame). It removes itself first,
 * so onScrollDone runs once per scroll.
 */
class ScrollStopListener extends RecyclerView.OnScrollListener {

	final ScrollToPositionTask task;

	ScrollStopListener(ScrollToPositionTask task) {
		this.task = task;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			task.presenter.recyclerView.removeOnScrollListener(this);
			task.presenter.onScrollDone();
		}
	};
}
