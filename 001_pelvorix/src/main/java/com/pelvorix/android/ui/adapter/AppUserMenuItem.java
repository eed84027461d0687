/*
 * Menu item whose path is not fixed: getPath asks AppContext for the home path on every call, so
 * the path given to the constructor or setPath is never returned.
 */
package com.pelvorix.android.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View.OnClickListener;

import com.pelvorix.android.pop.AppContext;

class AppUserMenuItem extends MenuItem {
	final ToolsAdapter adapter;
	
	public AppUserMenuItem(ToolsAdapter adapter, Drawable drawable, String title,
			OnClickListener listener) {
		super(drawable, title, listener);
		this.adapter = adapter;
	}

	@Override
	public String getPath() {
		return AppContext.getInstance(adapter.activity).getHomePath();
	}
}
