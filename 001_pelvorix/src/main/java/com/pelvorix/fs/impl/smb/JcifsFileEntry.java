/*
 * Builds a file-list entry from a jcifs SmbFile by copying its size, read and write permissions,
 * modification time and file-or-folder type once, at construction. Only exists() goes back to the
 * server: it rebuilds an SmbFile from the absolute path through SmbFileOps.toSmbUrl. A directory
 * name loses its trailing slash, and setName keeps "/" on the end of path and absolutePath for
 * directories.
 */
package com.pelvorix.fs.impl.smb;

import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;

import java.net.MalformedURLException;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;

class JcifsFileEntry extends BaseFileItem {
	protected boolean writable = true;

	protected boolean readable = true;

	public JcifsFileEntry(SmbFile smbFile, String path) {
		super(path);

		String name = smbFile.getName();
		try {
			// A directory name reported as "docs/" is stored as "docs".
			if (smbFile.isDirectory() && name.endsWith("/")) {
				name = name.substring(0, name.length() - 1);
			}

			size = smbFile.length();
			writable = smbFile.canWrite();
			readable = smbFile.canRead();
			lastModified = smbFile.getLastModified();
			if (smbFile.isDirectory()) {
				type = FileType.FOLDER;
			} else {
				type = FileType.FILE;
			}
		} catch (SmbException e) {
			// A failed lookup marks the entry as neither readable nor writable; the other fields
			// keep their defaults, but the name is still set.
			writable = false;
			readable = false;
			e.printStackTrace();
		}

		setName(name);
	}

	@Override
	protected boolean canDelete() {
		// Deletion is allowed exactly when writing is.
		return canWrite();
	}

	@Override
	protected boolean canRead() {
		return readable;
	}

	@Override
	protected boolean canWrite() {
		return writable;
	}

	@Override
	public boolean exists() throws FileSystemException {
		try {
			return new SmbFile(SmbFileOps.toSmbUrl(getAbsolutePath())).exists();
		} catch (SmbException e) {
			throw new FileSystemException(e);
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		}
	}
	
	@Override
	public void setName(String name) {
		// t is true only if a name was already set before this call, so the slash is appended only
		// when an existing name is replaced.
		boolean t = this.name != null;
		super.setName(name);
		if(t && getFileType().isDirectory()) {
			// 如果是目录，需要检查path和absolutePath的最后是否为/
			if(!path.endsWith("/")) {
				path = path + "/";
			}

			if(!absolutePath.endsWith("/")) {
				absolutePath = absolutePath + "/";
			}
		}
	}
}
