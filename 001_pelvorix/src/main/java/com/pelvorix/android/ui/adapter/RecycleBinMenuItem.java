/*
 * Menu item whose enabled state is read from the recycle bin setting on each isEnabled call rather
 * than fixed at construction.
 */
package com.pelvorix.android.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View.OnClickListener;

//the menu item that handles recycle bin
class RecycleBinMenuItem extends MenuItem {
	final ToolsAdapter adapter;
	
	RecycleBinMenuItem(ToolsAdapter adapter, Drawable drawable, String title,
			OnClickListener listener) {
		super(drawable, title, listener);
		this.adapter = adapter;
	}
	
	
	@Override
	public boolean isEnabled() {
		return adapter.settings.isRecycleBinEnabled();
	}
}
