/*
 * Handles a pick in NetworkTypeDialog's four-entry list, where positions 0 to 3 mean ftp, sftp,
 * ftps and webdav. The list dialog is dismissed first. A plugin version other than -1 sends the
 * choice through PluginInstaller.showInstallDialog with a NetworkTypeLoginRunnable; -1 opens a
 * NewServerDialog directly.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvorix.android.pop.plugin.PluginInstaller;

class NetworkTypeClickListener implements DialogInterface.OnClickListener {
	final NetworkTypeDialog owner;
	
	NetworkTypeClickListener(NetworkTypeDialog networkTypeDialog) {
		this.owner = networkTypeDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String type = null;
		int pluginVersion = -1;
		dialog.dismiss();
		NewServerDialog dlg;
		// The branch order mirrors the type array in NetworkTypeDialog.createDialog, so the two
		// must change together.
		if (which == 0) {
			pluginVersion = PluginInstaller.getPluginVersion("ftp");
			if (pluginVersion != -1) {
				dlg = null;
				type = "ftp";
			} else {
				dlg = new NewServerDialog(
						this.owner.context, "ftp", true);
			}
		} else if (which == 1) {
			pluginVersion = PluginInstaller.getPluginVersion("sftp");
			if (pluginVersion != -1) {
				dlg = null;
				type = "sftp";
			} else {
				dlg = new NewServerDialog(
						this.owner.context, "sftp", true);
			}
		} else if (which == 2) {
			pluginVersion = PluginInstaller.getPluginVersion("ftp");
			if (pluginVersion != -1) {
				dlg = null;
				type = "ftps";
			} else {
				dlg = new NewServerDialog(
						this.owner.context, "ftps", true);
			}
		} else if (which == 3) {
			pluginVersion = PluginInstaller.getPluginVersion("webdav");
			if (pluginVersion != -1) {
				dlg = null;
				type = "webdav";
			} else {
				dlg = new NewServerDialog(
						this.owner.context, "webdav", true);
			}
		} else {
			dlg = null;
		}
		if (type != null)
			PluginInstaller.showInstallDialog(
					(Activity) this.owner.context, type,
					pluginVersion,
					new NetworkTypeLoginRunnable(this, type));
		else
			dlg.showDialog();
	}
}
