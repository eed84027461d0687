/*
 * Completes sync setup once a cloud is picked. It records the picked cloud as the backup target of
 * the owner's first selected item, refreshes the view, then starts syncing that item's path.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.cloudsync.CloudPickCallback;
import com.pelvorix.android.cloudsync.CloudSync;
import com.pelvorix.fs.FileItem;

class CloudSyncCallback2 implements CloudPickCallback {
	private final CloudSyncMenuListener owner;
	
	CloudSyncCallback2(CloudSyncMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public void onCloudPicked(FileItem select) {
		CloudSync.recordBackupPath((FileItem)owner.owner.selectedItems.get(0), select);

		owner.owner.activity.refreshCurrentView();

		CloudSync.startSync(((FileItem) owner.owner.selectedItems.get(0)).getAbsolutePath(), true);
	}

}
