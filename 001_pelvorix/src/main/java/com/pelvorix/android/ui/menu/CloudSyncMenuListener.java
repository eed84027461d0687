/*
 * Starts cloud sync for the first selected item. If a backup target is already recorded for its
 * path, syncing starts at once. Otherwise the cloud accounts are filtered and offered in a picker
 * whose callback records the target and syncs. When none qualify, a dialog offers to open the
 * network view instead.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.cloudsync.CloudPicker;
import com.pelvorix.android.cloudsync.CloudSync;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.cloud.CloudAccountList;

import java.util.ArrayList;
import java.util.List;

class CloudSyncMenuListener implements MenuItem.OnMenuItemClickListener {
	/**
	 * Package-visible so the picker callback and the dialog listeners can reach the activity and
	 * the selection.
	 */
	final BrowserMenuContext owner;
	
	CloudSyncMenuListener(BrowserMenuContext owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		
		// A non-null backup path means a sync target was recorded for this item earlier.
		boolean backup = CloudSync.getBackupPath(((FileItem) owner.selectedItems.get(0)).getAbsolutePath()) != null;
		if(backup)
		{
			CloudSync.startSync(((FileItem) owner.selectedItems.get(0)).getAbsolutePath(), true);
			owner.activity.clearSelection();
		}
		else
		{
			List cloudList;

			cloudList = CloudAccountList.getAccounts(owner.activity);
			
			// only clouds with a known type other than s3 and kanbox can be used
			if(cloudList != null)
			{
				List tempList = new ArrayList(cloudList.size());
				for(FileItem cloud : (List<FileItem>) cloudList)
				{
					String type = PathUtils.getNetType(cloud.getAbsolutePath());
					// A null type is skipped along with the two excluded types. For example, three
					// accounts of which one is s3 leave a list of two.
					if(type == null || "s3".equals(type) || "kanbox".equals(type))
					{
						continue;
					}
					tempList.add(cloud);
				}
				cloudList = tempList;
			}
			
			// A null account list and a list emptied by filtering both lead to the no-cloud
			// dialog.
			if(cloudList == null || cloudList.size() == 0)
			{
				DialogBuilder builder = new DialogBuilder(owner.activity);
				builder.setTitle(R.string.syncorize_no_cloud_title);
				builder.setMessage(R.string.syncorize_no_cloud_message);
				builder.setLeftButton(R.string.confirm_cancel, new DismissDialogListener(this));
				builder.setRightButton(R.string.confirm_ok, new OpenNetworkListener(this));
				builder.create();
				builder.show();
				owner.activity.clearSelection();
			}
			else
			{
				// Selection is not cleared on this path, because the picker callback still reads
				// the first selected item.
				CloudPicker picker = new CloudPicker();
				picker.show(owner.activity, cloudList, new CloudSyncCallback2(this));
			}
		}
		return true;
	}
}
