/*
 * Handles the positive button of the prompt that turns on showing associated apps. It saves the
 * setting, refreshes each storage path, then opens the associate dialog.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.ui.dialog.AssociateAppDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.util.List;

class AssociateConfirmListener implements DialogInterface.OnClickListener {
	private final ShowAssociateMenuListener parent;
	private final List items;
	
	AssociateConfirmListener(ShowAssociateMenuListener parent, List items) {
		this.parent = parent;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppContext ac = AppContext.getInstance(parent.owner.activity);
		ac.setShowAssociateApp(true);
		
		List<String> paths = PathUtils.getStoragePaths();
		for(String path:paths)
		{
			parent.owner.activity.refreshPath(path);
		}
		
		// Only the first item of the list given to the constructor is used.
		new AssociateAppDialog(parent.owner.activity, (FileItem) items.get(0));
	}
}
