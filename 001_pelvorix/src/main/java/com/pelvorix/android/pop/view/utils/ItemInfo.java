/*
 * A mutable record for one listed item: its text metadata, its bitmaps, and the download tasks for
 * its icons and previews. iconTasks and previewTasks are indexed by the Integer each DownloadTask
 * carries in extra, and the download listeners write those slots and the bitmaps directly. Two
 * bits of flags report cached and pinned state. getActionUrl chooses which link to open.
 */
package com.pelvorix.android.pop.view.utils;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.util.DownloadTask;

public class ItemInfo {

	public int flags;
	public String thumbPath;
	public Bitmap thumbnail;
	public Bitmap[] thumbnails;
	public String iconPath;
	public String title;
	public String category;
	public String packageName;
	public String author;
	public String versionName;
	public String description;
	public String summary;
	public String[] pathList;
	public Bitmap[] previews;
	public DownloadTask[] iconTasks;
	public DownloadTask[] previewTasks;
	public boolean loaded;
	public int retryCount;
	public DownloadTask pendingTask;
	public long lastModified;
	public long size;
	public int state;
	public boolean visible;
	public int index;
	public boolean selected;
	public boolean enabled;
	public boolean hidden;
	public String marketUrl;
	public String webUrl;
	public String sourceName;
	
	/**
	 * The bitmap and task arrays stay null until assigned elsewhere; items start visible but not
	 * enabled.
	 */
	public ItemInfo() {
		thumbnail = null;
		thumbnails = null;
		iconTasks = null;
		previews = null;
		previewTasks = null;
		loaded = false;
		retryCount = 0;
		pendingTask = null;
		lastModified = 0L;
		size = 0L;
		state = 0;
		visible = true;
		index = 0;
		enabled = false;
		hidden = false;
	}

	public boolean isCached() {
		// Tests bit value 1; for example, flags 3 is both cached and pinned.
		return (flags & 1) != 0;
	}

	public boolean isPinned() {
		return (flags & 2) != 0;
	}

	public String getActionUrl() {
		if (marketUrl != null && marketUrl.startsWith("market://"))
			return marketUrl;
		if (!FexApplication.getInstance().isPremium() && ThumbnailLoader.getInstance().webLinksDisabled)
			return null;
		if (webUrl != null && webUrl.length() > 0)
			return webUrl;
		else
			return null;
	}
}
