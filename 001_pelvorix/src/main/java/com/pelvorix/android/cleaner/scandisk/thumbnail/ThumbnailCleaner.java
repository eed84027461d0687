/*
 * Scan category for thumbnail directories. It accepts every entry, enters every directory except
 * those of type 2, and maps each scanned path to the first configured root that contains it. For
 * each root hit, it builds one child JunkItem under the category item. Found entries are marked
 * checked and reported to the scan listener.
 */
package com.pelvorix.android.cleaner.scandisk.thumbnail;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.cleaner.FileSizeUtils;
import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.cleaner.scandisk.ScanDirectory;
import com.pelvorix.android.cleaner.scandisk.ScanEntry;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ThumbnailCleaner extends ScanCategory {
	private final String categoryName = "Thumbnails";
	private final int categoryId = 8;
	/**
	 * Shared counter for new items; incrementAndGet makes the first id 1, then 2, 3 and so on,
	 * across every createJunkItem call.
	 */
	private AtomicInteger nextItemId = new AtomicInteger(0);

	public ThumbnailCleaner(CleanerManager scanRoot, List<String> initialPaths) {
		super(scanRoot, initialPaths, R.string.clean_category_thumbnails);
	}

	@Override
	public int getCategoryId() {
		return 8;
	}

	@Override
	public String getCategoryName() {
		return "Thumbnails";
	}

	@Override
	protected boolean acceptEntry(ScanEntry result) {
		return true;
	}

	@Override
	protected boolean shouldEnterDirectory(ScanDirectory directory) {
		return directory.type != 2;
	}

	@Override
	protected boolean isExcludedDirectory(String path, ScanDirectory directory) {
		return false;
	}

	@Override
	protected String findRootPath(String filePath) {
		for (String path : getRootPaths()) {
			if (PathUtils.isParentOrSelf(path, filePath)) {
				return path;
			}
		}
		return null;
	}

	@Override
	protected String normalizePath(String path) {
		return path;
	}

	@Override
	protected JunkItem createJunkItem(String path, String packageName) {
		JunkItem rootItem = this.categoryItem;
		for (String filePath : getRootPaths()) {
			if (filePath.equals(path)) {
				JunkItem newItem = new JunkItem(this.nextItemId.incrementAndGet(), rootItem.getLevel() + 1, rootItem);
				newItem.setType(7);
				newItem.setCategoryId(8);
				newItem.setPath(filePath);
				newItem.setName(PathUtils.getFileName(filePath));
				newItem.setState(1);
				newItem.setSize(FileSizeUtils.calculateSize(filePath));
				newItem.setDisplayName(PathUtils.getFileName(filePath));
				rootItem = newItem;
				break;
			}
		}
		return rootItem;
	}

	@Override
	protected void handleJunkItem(JunkItem item, ScanEntry result) {
		item.setState(1);
		item.setChecked(true);
		scanListener.onJunkFound(result.path, result.size, true);
	}
}
