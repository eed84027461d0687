/*
 * Base for home-page tiles: each subclass holds its settings, and bind stores the inflated tile
 * view, then calls initViews to fill it.
 */
package com.pelvorix.android.ui.homepage.blockitem;

import android.view.View;

import com.pelvorix.android.pop.view.FileExplorerActivity;

public abstract class BlockItem {

	protected FileExplorerActivity activity;
	protected View view;

	public BlockItem(FileExplorerActivity activity) {
		super();
		this.activity = activity;
	}

	public void bind(View v) {
		view = v;
		initViews(view);
	}

	protected abstract void initViews(View v);

}
