/*
 * Decides which scanned paths to skip: a path is skipped when it is empty or is held in the
 * exclusion set.
 */
package com.pelvorix.android.cleaner.scandisk.filter;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class DatabaseFilter extends AbstractScanFilter {
	private Set<String> databaseSuffixes;
	private Pattern pattern;
	private Set<String> excludedPaths;
	private Set<String> seenPaths;

	public DatabaseFilter() {
		initSuffixes();
		this.pattern = Pattern.compile("");
		this.excludedPaths = new HashSet<String>();
		this.seenPaths = new HashSet<String>();
	}

	private void initSuffixes() {
		this.databaseSuffixes = new HashSet<String>();
		this.databaseSuffixes.add(".db");
		this.databaseSuffixes.add(".db-journal");
	}

	/**
	 * True for null or "" (TextUtils.isEmpty covers both) or for an exact string match in
	 * excludedPaths. The match is by string equality, so "/a/b" and "/a/b/" are different entries.
	 * Nothing in this class adds to the set, so on its own only empty input is skipped.
	 */
	@Override
	public boolean shouldSkip(String filePath) {
		return (TextUtils.isEmpty(filePath) || this.excludedPaths.contains(filePath));
	}
}
