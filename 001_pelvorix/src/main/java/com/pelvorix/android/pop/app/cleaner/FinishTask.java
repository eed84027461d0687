/*
 * Runnable that tells the activity the result animation is done; ResultAdapter's listeners post it
 * once per finished roll.
 */
package com.pelvorix.android.pop.app.cleaner;

class FinishTask implements Runnable {

	final CleanerResultController presenter;

	FinishTask(CleanerResultController presenter) {
		this.presenter = presenter;
	}

	@Override
	public void run() {
		presenter.activity.onResultAnimationDone();
	}
}
