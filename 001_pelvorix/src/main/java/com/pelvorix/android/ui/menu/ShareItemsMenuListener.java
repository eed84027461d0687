/*
 * Shares the file paths of all selected items through the share helper, or shows a not-selected
 * toast when the selection is empty. Unlike the sibling listeners, it leaves the selection
 * untouched.
 */
package com.pelvorix.android.ui.menu;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.ShareHelper;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.DeviceUtil;

import java.util.List;

class ShareItemsMenuListener implements MenuItem.OnMenuItemClickListener {
	private final BrowserMenuContext owner;
	
	ShareItemsMenuListener(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		final List items = owner.selectedItems;
		if(items.size() == 0) {
			ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, Toast.LENGTH_SHORT);
		} else {
			ShareHelper.shareFiles((Activity) owner.activity, DeviceUtil.getFilePaths(items));
		}
		// The click is reported as not consumed in both cases.
		return false;
	}
}
