package com.pelvorix.android.pop.app.cleaner;

import android.graphics.PointF;

class SmoothScrollTask implements Runnable {

	private long remainingMs;
	private final float speed;
	private final int step;

	final ScrollToPositionTask task;

	SmoothScrollTask(ScrollToPositionTask task) {
		this.task = task;
		this.remainingMs = task.presenter.activity.getCleanedSize();
		PointF point = task.presenter.layoutManager.computeScrollVectorForPosition(task.position);
		this.speed = point.y / task.presenter.layoutManager.getScrollSpeed();
		// One step per 100 ms tick, the count taking speed * 100 ticks. For example, 5000
		// remaining at speed 0.5 gives 5000 / 0.5 / 100 = 100 per step, over 50 ticks.
		this.step = (int) (remainingMs / speed / 100);
	}

	@Override
	public void run() {
		// Reposts itself every 100 ms until finished is set. The shown value never drops below 0.
		if (task.presenter.finished) {
			return;
		}

		remainingMs = remainingMs - step;

		if (remainingMs >= 0) {
			task.presenter.activity.showCleanedSize(remainingMs);
		} else {
			task.presenter.activity.showCleanedSize(0L);
		}
		task.presenter.activity.getUiHandler().postDelayed(this, 100);
	}

}
