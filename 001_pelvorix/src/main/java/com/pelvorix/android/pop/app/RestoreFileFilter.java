/*
 * Filter for the restore file chooser. Folders pass unless they are dot-prefixed while hidden
 * files are off. Plain files pass only if they have a backup extension and the fixed marker text
 * in their name.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.util.FileNameUtils;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

class RestoreFileFilter implements FileFilter2 {
	final boolean showHidden;
	final RestorePathButtonListener owner;

	RestoreFileFilter(RestorePathButtonListener owner, boolean showHidden) {
		this.owner = owner;
		this.showHidden = showHidden;
	}

	// Shows directories and only those files that look like saved settings
	@Override
	public boolean accept(FileItem item) {
		boolean result = false;
		// The hidden-files setting applies only to folders; plain files are judged by their name
		// test alone.
		if (item.getFileType().isDirectory()) {
			if (!item.getName().startsWith(".") || this.showHidden) {
				result = true;
			}
		} else {
			String path = item.getName();
			if (path != null) {
				// A file with a backup extension but no marker, or with a null name, is rejected
				// because result starts out false.
				if (!FileNameUtils.hasBackupExtension(path)) {
					result = false;
				} else if (path.contains("ESSettings")) {
					result = true;
				}
			}
		}
		return result;
	}
}
