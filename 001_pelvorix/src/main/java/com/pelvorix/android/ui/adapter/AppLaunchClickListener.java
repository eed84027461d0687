/*
 * Click handler for one app entry: if the package named in the ItemInfo is installed, it starts
 * that app's launch intent; otherwise it passes the entry to PackageUtils.installApp.
 */
package com.pelvorix.android.ui.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.pop.utils.PackageUtils;
import com.pelvorix.android.pop.view.utils.ItemInfo;

class AppLaunchClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	/**
	 * Supplies packageName both for the installed check and for the launch, and the whole entry
	 * for the install.
	 */
	final ItemInfo info; 
	
	AppLaunchClickListener(ToolsAdapter adapter, ItemInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		// Any exception is logged, so a failed launch or install can be traced.
		try {
			if (PackageUtils.isPackageInstalled(info.packageName)) {
				Intent intent = adapter.activity
						.getPackageManager().getLaunchIntentForPackage(
								info.packageName);
				// getLaunchIntentForPackage returns null for a package with no launchable
				// activity, and then the click does nothing.
				if (intent != null) {
					adapter.activity.startActivity(intent);
				}
			} else {
				PackageUtils.installApp(adapter.activity, info);
			}
		} catch (Exception e) {
			Log.w("AppLaunchClickListener", "Could not launch or install " + info.packageName, e);
		}
	}
}
