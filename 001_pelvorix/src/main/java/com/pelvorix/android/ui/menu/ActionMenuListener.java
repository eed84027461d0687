/*
 * Runs the file action on every selected item of the shared browser context, or shows a short
 * not-selected toast when nothing is selected. In both cases the selection is cleared afterwards.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.FileActionUtils;
import com.pelvorix.android.ui.view.ToastHelper;

import java.util.List;

class ActionMenuListener implements MenuItem.OnMenuItemClickListener {
	private final BrowserMenuContext owner;
	
	ActionMenuListener(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		final List items = owner.selectedItems;
		if(items.size() == 0) {
			ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, Toast.LENGTH_SHORT);
		} else {
			FileActionUtils.runAction(owner.activity, items);
		}
		owner.activity.clearSelection();
		// Returning true reports the click as consumed.
		return true;
	}
}
