/*
 * Pairs an APK path with a RecommendItem, exposes that item's icon, name, version and path, and
 * forwards launch and stop to it; every accessor reads the RecommendItem given at construction.
 */
package com.pelvorix.fs.impl.app;

import android.graphics.drawable.Drawable;

import com.pelvorix.android.recommand.RecommendItem;
import com.pelvorix.fs.BaseFileItem;

public class AppInfoItem extends BaseFileItem {

	private RecommendItem info;

	public AppInfoItem(String apkPath, RecommendItem app) {
		super(apkPath);
		info = app;
	}

	public Drawable getIcon() {
		return info.icon;
	}

	public String getAppName() {
		return info.name;
	}

	public String getVersion() {
		return info.version;
	}

	public String getAppPath() {
		return info.path;
	}

	public void launch() {
		info.launch();
	}

	public void stop() {
		info.stop();
	}
}
