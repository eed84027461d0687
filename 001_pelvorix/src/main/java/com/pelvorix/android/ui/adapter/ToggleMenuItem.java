package com.pelvorix.android.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View.OnClickListener;

//the toggle menu item that handles toggle items
class ToggleMenuItem extends MenuItem {
	final ToolsAdapter adapter;
	
	ToggleMenuItem(ToolsAdapter adapter, Drawable drawable, String title,
			OnClickListener listener) {
		super(drawable, title, listener);
		this.adapter = adapter;
	}
	
	/**
	 * Follows the root switch, so changes from SettingsSwitchListener show on the next call.
	 */
	@Override
	public boolean isEnabled() {
		return adapter.settings.isRootEnabled();
	}
}
