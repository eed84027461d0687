/*
 * Click handler bound to one path at construction; each click opens that same path with openPath.
 */
package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class PathClickListener implements OnClickListener {
	final ToolsAdapter adapter;

	final String path;
	
	/**
	 * Holds the same value as path; onClick reads this one.
	 */
	private final String cachedPath;

	PathClickListener(ToolsAdapter adapter, String path) {
		this.adapter = adapter;
		this.path = path;
		this.cachedPath = path;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.openPath(cachedPath);
	}
}
