/*
 * Builds a file-list entry for smbj, either from directory-listing data (name, raw attribute bits,
 * size and time) or from just a path and a folder flag. No permission data is read, so readable
 * and writable stay true. exists() resolves the share and the relative path from absolutePath
 * through SmbV2FileSystem, then checks for a folder or a file depending on the type.
 */
package com.pelvorix.fs.impl.smb;

import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.FileType;
import com.hierynomus.msfscc.FileAttributes;
import com.hierynomus.protocol.commons.EnumWithValue;
import com.hierynomus.smbj.share.DiskShare;

import java.util.EnumSet;

class SmbjFileEntry extends BaseFileItem {
	protected boolean writable = true;

	protected boolean readable = true;

	public SmbjFileEntry(String name, long attributes, long size, long lastModified, String path) {
		super(path);
		try {
			// toEnumSet maps each set bit of the raw mask to its FileAttributes constant.
			EnumSet<FileAttributes> att =  EnumWithValue.EnumUtils.toEnumSet(attributes, FileAttributes.class);
			if (att.contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY) && name.endsWith("/")) {
				name = name.substring(0, name.length() - 1);
			}
			this.size = size;
			this.lastModified = lastModified;
			if(att.contains(FileAttributes.FILE_ATTRIBUTE_DIRECTORY)){
				type = FileType.FOLDER;
			} else {
				type = FileType.FILE;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		setName(name);
	}

	/**
	 * Sets only the type itself, with no name, size or time.
	 */
	public SmbjFileEntry(String absolutePath, boolean isDirectory) {
		super(absolutePath);
		
		if(isDirectory){
			type = FileType.FOLDER;
		} else {
			type = FileType.FILE;
		}
	}

	@Override
	protected boolean canDelete() {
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
			DiskShare share = SmbV2FileSystem.getDiskShare(absolutePath);
			String relativePath = SmbV2FileSystem.getRelativePath(absolutePath);
			return type == FileType.FOLDER ? share.folderExists(relativePath) : share.fileExists(relativePath);
		} catch (Exception e) {
			throw new FileSystemException(e);
		}
	}
	
	@Override
	public void setName(String name) {
		// t is true only if a name was already set before this call, so the trailing slash is
		// added only when an existing name is replaced.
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
