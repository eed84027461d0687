package com.pelvorix.fs.impl.apk;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.wrapper.WrappedFileItem;

public class ApkFile extends WrappedFileItem {
	public ApkFile(FileItem fi) {
		super(fi);
	}

	@Override
	protected String getScheme() {
		return "apk://";
	}
}
