/*
 * Matches only one selected local directory that the app-folder info manager recognizes. It never
 * matches while app-folder info is disabled in the config.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.appinfo.AppFolderInfoManager;
import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.view.filter.ItemFilter;

class AppFolderFilter implements ItemFilter {
	private final BrowserMenuContext owner;
	
	AppFolderFilter(BrowserMenuContext owner) {
		this.owner = owner;
	}

	@Override
	public boolean matches(FileItemState state) {
		if (AppConfig.disableAppFolderInfo) {
			return false;
		}
		return state.isLocal && state.selectedCount == 1 && state.isDirectory && AppFolderInfoManager.getInstance().isAppFolder(state.items.get(0));
	}
}
