/*
 * Shared base for scan filters, exposing one length constant computed once from a fixed prefix
 * plus an MD5 string.
 */
package com.pelvorix.android.cleaner.scandisk.filter;

import com.baidu.android.common.security.MD5Util;
import com.pelvorix.android.cleaner.scandisk.ScanFilter;

public abstract class AbstractScanFilter implements ScanFilter {
	public static final int databaseSuffixLength = (".ESFESCAN_" + MD5Util.toMd5(" ".getBytes(), true)).length();
}
