/*
 * Resolves a recommendation link off the UI thread, keeps the original URL when UrlResolver
 * returns null, and posts the result to the list through UrlResolvedRunnable.
 */
package com.pelvorix.android.ui.view;

import com.pelvorix.android.util.UrlResolver;

class UrlResolveThread extends Thread {

	final RecommendItemClickListener listener;
	final String url;
	final int position;

	UrlResolveThread(RecommendItemClickListener listener, final String url,
			final int position) {
		super();

		this.listener = listener;
		this.url = url;
		this.position = position;
	}

	@Override
	public void run() {
		String resolvedUrl = UrlResolver
				.resolve(url);
		if (resolvedUrl == null) {
			resolvedUrl = url;
		}

		// Posting to the list's view moves the open call back to the UI thread.
		listener.list.post(new UrlResolvedRunnable(this, resolvedUrl));
	}

}
