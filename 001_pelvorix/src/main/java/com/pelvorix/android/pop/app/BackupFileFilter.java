/*
 * Filter for the backup folder chooser. It accepts every entry, files and folders alike, except
 * dot-prefixed names while hidden files are turned off.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

class BackupFileFilter implements FileFilter2 {
	final boolean showHidden;
	final BackupPathButtonListener owner;

	BackupFileFilter(BackupPathButtonListener owner, boolean showHidden) {
		this.owner = owner;
		this.showHidden = showHidden;
	}

	@Override
	public boolean accept(FileItem item) {
		if (!item.getName().startsWith(".") || this.showHidden) {
			return true;
		}
		return false;
	}
}
