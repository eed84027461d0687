/*
 * Selects apps by their ApplicationInfo flags according to the public filterMode, which defaults
 * to 2. Modes 0, 1 and 2 are handled here, and any other mode rejects.
 */
package com.pelvorix.fs.impl.app;

import android.content.pm.ApplicationInfo;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

public class AppTypeFilter implements FileFilter2 {

	public int filterMode = 2;
	
	@Override
	public boolean accept(FileItem fi) {

		// Every item passed in must be an AppFile, or this cast throws ClassCastException.
		ApplicationInfo ai = ((AppFile)fi).getApplicationInfo();
		if (filterMode == 0) {
			return true;
		} else if (filterMode == 1) {
			if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
				return true;
			}
		} else if (filterMode == 2) {
			// 包含已更新的系统应用和用户安装的应用（含安装到sd的应用）
			if ((ai.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
					|| (ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				return true;
			}
		}
		return false;
	}
}
