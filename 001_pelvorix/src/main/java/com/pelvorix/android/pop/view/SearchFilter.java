/*
 * Filters file items by a name substring and by optional size and date ranges. The filter starts
 * disabled and accepts every item. Each setter that installs a criterion enables it, and only
 * reset disables it again.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.app.core.DateRangeFilter;
import com.pelvorix.android.pop.app.core.SizeRangeFilter;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

public class SearchFilter implements FileFilter2 {
	String query;
	private String lowerQuery;
	final FileExplorerActivity activity;

	private SizeRangeFilter sizeFilter = null;
	private DateRangeFilter dateFilter = null;

	boolean disabled = true;

	public SearchFilter(FileExplorerActivity a) {
		activity = a;
	}

	public void reset() {
		disabled = true;
		query = null;
		lowerQuery = null;
		sizeFilter = null;
		dateFilter = null;
	}

	public void setSizeRange(long min, long max) {
		// When both bounds are negative the size criterion is removed, but the enabled state is
		// left as it was.
		if (min < 0 && max < 0)
			sizeFilter = null;
		else {
			sizeFilter = new SizeRangeFilter(min, max);
			disabled = false;
		}
	}

	public void setQuery(String s) {
		// An empty query is ignored, so any previous query stays in effect.
		if (DeviceUtil.isNotEmpty(s)) {
			query = s;
			// Only the query is trimmed and lowercased before matching, so " Doc " matches the
			// name MyDocs.txt because "mydocs.txt" contains "doc".
			lowerQuery = query.trim().toLowerCase();
			disabled = false;
		}
	}

	@Override
	public boolean accept(FileItem fileObject) {
		if (disabled)
			return true;

		String name = fileObject.getName();
		if (lowerQuery != null && !"".equals(lowerQuery)) {
			name = name.toLowerCase();
			if (name.indexOf(lowerQuery) < 0)
				return false;
		}

		// Checks run in the order name, size, date, and the first one that fails rejects the item.
		if (sizeFilter != null && !sizeFilter.accept(fileObject))
			return false;

		if (dateFilter != null && !dateFilter.accept(fileObject))
			return false;

		return true;
	}

	public void setDateRange(long min, long max) {
		// When both bounds are negative the date criterion is removed, and as with size, the
		// enabled state is unchanged.
		if (min < 0 && max < 0)
			dateFilter = null;
		else {
			dateFilter = new DateRangeFilter(min, max);
			disabled = false;
		}
	}

}
