/*
 * Runs on the list's thread and opens the resolved URL for the row, passing along the URL first
 * given.
 */
package com.pelvorix.android.ui.view;

class UrlResolvedRunnable implements Runnable {
	final UrlResolveThread task;
	final String resolvedUrl;

	UrlResolvedRunnable(UrlResolveThread task, String resolvedUrl) {
		this.task = task;
		this.resolvedUrl = resolvedUrl;
	}

	public void run() {
		task.listener.list.openMarketUrl(task.position, resolvedUrl, task.url);
	}

}
