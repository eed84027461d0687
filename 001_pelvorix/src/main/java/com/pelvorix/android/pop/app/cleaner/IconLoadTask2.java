/*
 * Runs on the adapter's thread pool and only posts an IconApplyTask2 to the adapter's UI handler,
 * where the icon is actually set.
 */
package com.pelvorix.android.pop.app.cleaner;

import com.pelvorix.android.pop.app.cleaner.holder.CleanViewHolder;

class IconLoadTask2 implements Runnable {

	final CleanItemAdapter adapter;
	final CleanViewHolder holder;

	IconLoadTask2(final CleanItemAdapter adapter, final CleanViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void run() {
		adapter.uiHandler.post(new IconApplyTask2(this));
	}

}
