/*
 * Provides one shared CachedFileSystem for APK files. getInstance creates it on the first call.
 * listApkFiles takes the superclass listing and wraps every item in an ApkFile. The remaining
 * overrides supply the cache file path, the cache name "apk" and an enable switch.
 */
package com.pelvorix.fs.impl.apk;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.cached.CachedFileSystem;

import java.util.ArrayList;
import java.util.List;

public class ApkFileSystem extends CachedFileSystem {
	private static ApkFileSystem instance;
	/**
	 * The cache file lives under AppConstants.DATA_DIR.
	 */
	private static final String cachePath = AppConstants.DATA_DIR + "/cache/apk.cache";
	/**
	 * Static, so the switch belongs to the class rather than the instance, and it stays on until
	 * setEnabled(false) is called.
	 */
	private static boolean enabled = true;

	private ApkFileSystem() {

	}

	public static ApkFileSystem getInstance() {
		if (instance == null) {
			instance = new ApkFileSystem();
		}
		return instance;
	}

	@Override
	public List<FileItem> listApkFiles(FileItem dir, FileFilter2 filter, TypedMap params) {

		List<FileItem> list = new ArrayList<FileItem>();
		// The filter and params go unchanged to the superclass; this loop only wraps each result,
		// keeping its order and count.
		List<FileItem> zflist = super.listApkFiles(dir, filter, params);
		for (int i = 0; i < zflist.size(); i++) {
			ApkFile apf = new ApkFile(zflist.get(i));
			list.add(apf);
		}
		return list;
	}

	@Override
	protected String getCachePath() {
		return cachePath;
	}

	@Override
	protected String getCacheName() {
		return "apk";
	}

	@Override
	protected void setEnabled(boolean enable) {
		enabled = enable;
	}

	@Override
	protected boolean isEnabled() {
		return enabled;
	}

}
