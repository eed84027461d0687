/*
 * Accepts a java.io.File when its absolute path ends in ".apk" in any letter case, e.g.
 * "/sdcard/Game.APK".
 */
package com.pelvorix.fs.impl.apk;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ApkFileFilter implements java.io.FileFilter {

	/**
	 * matches() must cover the whole path, and ".+" needs at least one character before ".apk".
	 */
	Pattern apkPattern = Pattern.compile(".+\\.apk$", Pattern.CASE_INSENSITIVE);

	@Override
	public boolean accept(File pathname) {
		Matcher matcher = apkPattern.matcher(pathname.getAbsolutePath());
		return matcher.matches();
	}
}
