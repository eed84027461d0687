/*
 * Matches only when one local directory is selected and a backup target is recorded for the first
 * item in the owner's selection.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.cloudsync.CloudSync;
import com.pelvorix.android.view.filter.ItemFilter;
import com.pelvorix.fs.FileItem;

class CloudSyncedFilter implements ItemFilter {
	private final BrowserMenuContext owner;
	
	CloudSyncedFilter(BrowserMenuContext owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean matches(FileItemState state) {
		if(state.isLocal && state.selectedCount == 1 && state.isDirectory && CloudSync.getBackupPath(((FileItem) owner.selectedItems.get(0)).getAbsolutePath()) != null) {
			return true;
		}
		return false;
	}
}
