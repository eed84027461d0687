/*
 * Adds filter modes 3 and 4 to AppTypeFilter, choosing apps by
 * ApplicationInfo.FLAG_EXTERNAL_STORAGE; they are checked only after the parent rejects, which it
 * does for these modes.
 */
package com.pelvorix.fs.impl.app;

import android.annotation.TargetApi;
import android.content.pm.ApplicationInfo;

import com.pelvorix.fs.FileItem;

@TargetApi(8)
public class UserAppFilter extends AppTypeFilter {

	@Override
	public boolean accept(FileItem fi) {
		boolean accept = super.accept(fi);
		if (!accept) {
			ApplicationInfo ai = ((AppFile) fi).getApplicationInfo();
			if (filterMode == 3) {
				// Mode 3 keeps apps not installed on external storage; mode 4, below, keeps the
				// ones that are.
				if ((ai.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0) {
					return true;
				}
			} else if (filterMode == 4) {
				if ((ai.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
					return true;
				}
			}
			accept = false;
		}
		return accept;
	}

}
