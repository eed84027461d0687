/*
 * Removes the recorded sync backup target for the first selected item and refreshes the current
 * view. The selection is left as it is.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.cloudsync.CloudSync;
import com.pelvorix.fs.FileItem;

class CloudUnsyncMenuListener implements MenuItem.OnMenuItemClickListener  {
	private final BrowserMenuContext owner;
	
	CloudUnsyncMenuListener(BrowserMenuContext owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		CloudSync.removeBackupPath(((FileItem) owner.selectedItems.get(0)).getAbsolutePath());
		owner.activity.refreshCurrentView();
		return true;
	}
}
