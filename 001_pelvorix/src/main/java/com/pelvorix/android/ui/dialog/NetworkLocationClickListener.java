/*
 * Handles a pick in NetworkLocationDialog's list by its position. Positions 0 to 3 set up an ftp,
 * sftp, ftps or webdav server, and 4 to 6 open the LAN, cloud or ADB dialogs. The list dialog is
 * dismissed first. For the four protocols, a plugin version other than -1 goes through
 * PluginInstaller.showInstallDialog with a NetworkLocationLoginRunnable that opens the
 * NewServerDialog when run; with -1 the NewServerDialog opens at once.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvorix.android.pop.plugin.PluginInstaller;

class NetworkLocationClickListener implements DialogInterface.OnClickListener {
	final NetworkLocationDialog owner;

	NetworkLocationClickListener(NetworkLocationDialog networkLocationDialog) {
		this.owner = networkLocationDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String type = null;
		int pluginVersion = -1;
		dialog.dismiss();
		NewServerDialog dlg;
		// Positions follow the order of the list built in NetworkLocationDialog.createDialog, so
		// inserting or reordering entries there changes which branch runs here.
		if (which == 0) {
			pluginVersion = PluginInstaller.getPluginVersion("ftp");
			if (pluginVersion != -1) {
				dlg = null;
				type = "ftp";
			} else {
				dlg = new NewServerDialog(this.owner.context, "ftp", true);
			}
		} else if (which == 1) {
			pluginVersion = PluginInstaller.getPluginVersion("sftp");
			if (pluginVersion != -1) {
				dlg = null;
				type = "sftp";
			} else {
				dlg = new NewServerDialog(this.owner.context, "sftp", true);
			}
		} else if (which == 2) {
			pluginVersion = PluginInstaller.getPluginVersion("ftp");
			if (pluginVersion != -1) {
				dlg = null;
				type = "ftps";
			} else {
				dlg = new NewServerDialog(this.owner.context, "ftps", true);
			}
		} else if (which == 3) {
			pluginVersion = PluginInstaller.getPluginVersion("webdav");
			if (pluginVersion != -1) {
				dlg = null;
				type = "webdav";
			} else {
				dlg = new NewServerDialog(this.owner.context, "webdav", true);
			}
		} else if (which == 4) {
			// The LAN, cloud and ADB choices open their own dialogs and return before the plugin
			// step below.
			LanServerDialog lanDlg = new LanServerDialog(this.owner.context);
			lanDlg.showDialog();
			return;
		} else if (which == 5) {
			NetworkChooserDialog dlg2 = new NetworkChooserDialog(
					this.owner.context);
			dlg2.show();
			return;
		} else if (which == 6) {
			AdbServerDialog dlg1 = new AdbServerDialog(this.owner.context);
			dlg1.showDialog();
			return;
		} else {
			dlg = null;
		}
		if (type != null) {
			PluginInstaller.showInstallDialog((Activity) this.owner.context,
					type, pluginVersion,
					new NetworkLocationLoginRunnable(this, type));
		} else
			dlg.showDialog();
	}
}
