/*
 * Menu item whose enabled state follows the gesture setting, read on each isEnabled call;
 * GestureSwitchListener writes that setting.
 */
package com.pelvorix.android.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View.OnClickListener;

//the menu item that handles gestures
class StateMenuItem extends MenuItem {
	final ToolsAdapter adapter;
	
	StateMenuItem(ToolsAdapter adapter, Drawable drawable, String title,
			OnClickListener listener) {
		super(drawable, title, listener);
		this.adapter = adapter;
	}
	
	
	@Override
	public boolean isEnabled() {
		return adapter.settings.isGestureEnabled();
	}
}
