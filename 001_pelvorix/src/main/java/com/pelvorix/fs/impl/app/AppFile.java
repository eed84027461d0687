/*
 * Represents an installed application as a file item, built from a path and its ApplicationInfo.
 * The label, version name, selection flag and numeric type are set afterwards. An optional
 * LinkedItem attached with setLinked takes over the display name, type, size and modification
 * time, and it is the only source for getApkFileName.
 */
package com.pelvorix.fs.impl.app;

import android.content.pm.ApplicationInfo;

import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileType;
import com.pelvorix.fs.util.SizeFormatter;

import java.io.File;

public class AppFile extends BaseFileItem {

	private String label;

	private boolean selected = false;
	private int type;
	private String versionName;
	LinkedItem linked = null;
	private ApplicationInfo applicationInfo;

	public AppFile(String path, FileType type, String name, ApplicationInfo ai) {
		super(path, type, name);
		applicationInfo = ai;
		// A missing path gives size 0 and leaves lastModified as BaseFileItem set it; otherwise
		// both come from the file on disk.
		File f = new File(path);
		if (!f.exists()) {
			size = 0;
		} else {
			this.lastModified = f.lastModified();
			this.size = f.length();
		}
	}

	public AppFile setLinked(LinkedItem linked) {
		this.linked = linked;
		return this;
	}

	/**
	 * With a link, e.g. version "3.0" and label "Notes", this gives "3.0(Notes)" with no space;
	 * without one, the plain label.
	 */
	public String getDisplayName() {
		if (linked != null)
			return linked.getVersionName() + "(" + label + ")";
		return label;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setVersionName(String name) {
		this.versionName = name;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getTitle() {
		// A null or empty version name falls back to getDisplayName, so a linked item still shows
		// its linked version.
		if (versionName != null && !"".equals(versionName))
			return label + " (" + versionName + ")";
		else {
			return getDisplayName();
		}
	}

	public ApplicationInfo getApplicationInfo() {
		return applicationInfo;
	}

	public int getType() {
		// Any link overrides the stored type: 2 when the linked item is newer, 1 otherwise.
		if (linked != null) {
			if (linked.isNewer()) {
				return 2;
			}
			return 1;
		}
		return type;
	}

	public boolean hasLinked() {
		return linked != null;
	}

	public LinkedItem getLinked() {
		return linked;
	}

	public String getApkFileName() {
		if (getLinked() != null) {
			// Builds a name such as "Notes_3.0.apk" from the linked item and passes it through
			// toValidFileName; without a link the result is null.
			return SizeFormatter.toValidFileName(getLinked().getAppName() + "_" + getLinked().getVersionName() + ".apk");
		}
		return null;
	}

	public String getPackageName() {
		if (applicationInfo != null) {
			return applicationInfo.packageName;
		}
		return null;
	}

	@Override
	public long lastModified() {
		if (linked != null) {
			return linked.getLastModified();
		}
		return lastModified;
	}

	@Override
	public long length() {
		if (linked != null) {
			return linked.getSize();
		}
		return size;
	}

}
