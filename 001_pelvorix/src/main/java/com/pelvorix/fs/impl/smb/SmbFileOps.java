/*
 * Static helpers that run file operations on an SMB share through jcifs. Each helper first turns
 * the app path into a jcifs URL with toSmbUrl, builds an SmbFile, checks whether it exists where
 * that matters, and then acts. Most helpers wrap jcifs SmbException and MalformedURLException in
 * FileSystemException. Ranged reading and listing consult the current BackgroundTask to record a
 * result code or to stop early. Single entries and listings come back as JcifsFileEntry objects
 * built from SmbFile snapshots.
 */
package com.pelvorix.fs.impl.smb;

import android.content.Context;

import com.pelvorix.task.listener.ProgressListener;
import com.pelvorix.task.listener.ResultCallback;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileDetails;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileExistException;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemException;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.LinkedList;
import java.util.List;

import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileInputStream;
import jcifs.smb.SmbFileOutputStream;
import jcifs.smb.SmbRandomAccessFile;

public class SmbFileOps {

	/**
	 * Returns null instead of throwing when the file is missing, when the offset lies past the
	 * end, or when any exception occurs, including a failure from openInputStream. In the first
	 * two cases a result code (2 or 10) is recorded on the current task, if there is one.
	 */
	public static InputStream openInputStreamAt(String fileName, long offset) {
		InputStream fileInputStream = null;
		try {
			// Offset 0 opens a plain stream. Any other offset seeks a random-access handle, so
			// offset 4096 on a 10000-byte file starts reading at byte 4096, and the stream is also
			// given the full length of 10000.
			if (offset == 0) {
				fileInputStream = openInputStream(fileName);
			} else {
				String encodedUri = toSmbUrl(fileName);
				SmbFile file = new SmbFile(encodedUri);

				BackgroundTask task = BackgroundTask.getCurrentTask();
				if (!file.exists()) {
					if (task != null) {
						task.setTaskResult(2, new ResultInfo(fileName, null));
					}
				} else {
					// An offset equal to the length passes this check and seeks to the end.
					if (offset > file.length()) {
						if (task != null) {
							task.setTaskResult(10, new ResultInfo("offset > filesize", null));
						}
					} else {
						SmbRandomAccessFile smbraf = new SmbRandomAccessFile(file, "r");
						if(offset != 0) {
							smbraf.seek(offset);
						}
						fileInputStream = new SmbFileInputStream2(smbraf, file.length());
					}
				}
			}
		} catch (Exception e) {
		}

		return fileInputStream;
	}

	/**
	 * Moves user info into the jcifs URL form domain;user:password@host, with each part passed
	 * through PathUtils.encodePassword. For example, domain D, user u and password p insert "D;u:p@" at
	 * the host index. A path without "@" is returned unchanged.
	 */
	public static String toSmbUrl(String fileName) {
		if(fileName.indexOf("@") != -1) {
			String user = PathUtils.getUserName(fileName);
			String pwd = PathUtils.getPassword(fileName);
			String domain = PathUtils.getDomain(fileName);
			fileName = PathUtils.stripUserInfo(fileName);
			StringBuffer sb = new StringBuffer(fileName);

			// With an empty user name no credentials are inserted, even if a password or domain is
			// present, and the stripped path is returned.
			if(!DeviceUtil.isEmpty((CharSequence) user)) {
				// Without a domain the prefix is "u:p@", or "u@" when the password is null.
				if(domain == null) {
					sb.insert(PathUtils.getHostIndex(fileName), PathUtils.encodePassword(user) + (pwd == null ? "" : (":" + PathUtils.encodePassword(pwd))) + "@");
				} else {
					sb.insert(PathUtils.getHostIndex(fileName), PathUtils.encodePassword(domain) + ";" + PathUtils.encodePassword(user) +
							(pwd == null ? "" : (":" + PathUtils.encodePassword(pwd))) + "@");
				}
			}

			fileName = sb.toString();
		}

		return fileName;
	}

	/**
	 * Returns null if the path is missing or not a directory, or if the current task is stopped
	 * partway through. If the listener cancels, the partial list gathered so far is returned.
	 * Child paths are made by plain concatenation, so path is expected to end with a separator.
	 */
	public static List<FileItem> listFiles(String path, FileFilter2 filter, ProgressListener<String> listener) throws FileSystemException {
		SmbFile file;
		SmbFile[] files;
		List<FileItem> result = new LinkedList<FileItem>();

		try {
			String encodedUri;
			encodedUri = toSmbUrl(path);
			file = new SmbFile(encodedUri);
			if (file.exists() == false || file.isDirectory() == false) {
				return null;
			}

			BackgroundTask task = BackgroundTask.getCurrentTask();

			files = file.listFiles();
			if (files != null) {
				for (SmbFile tmp : files) {
					if (task != null && task.taskStopped()) {
						return null;
					}

					// A server's list holds its disk shares only, not IPC$ or printers.
					if (tmp != null && (tmp.getType() == SmbFile.TYPE_SHARE || tmp.getType() == SmbFile.TYPE_FILESYSTEM)) {
						BaseFileItem entry = new JcifsFileEntry(tmp, path + tmp.getName());
						if (filter.accept(entry)) {
							result.add(entry);
						}
						// Progress is reported for every share or file child, including those the
						// filter rejects.
						listener.onProgress(entry.getAbsolutePath());
						if (listener.isCancelled()) {
							break;
						}
					}
				}
			}

		} catch (SmbException e) {
			throw new FileSystemException(e);
		} catch (Throwable e) {
			throw new FileSystemException(e);
		}

		return result;

	}

	/**
	 * Copies the modification time of tmpItem onto the remote file.
	 */
	public static void setLastModified2(String fileName, FileItem tmpItem) throws FileSystemException {
		try {
			String encodedUri;
			encodedUri = toSmbUrl(fileName);
			SmbFile file;

			file = new SmbFile(encodedUri);
			file.setLastModified(tmpItem.lastModified());
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		} catch (SmbException e) {
			throw new FileSystemException(e);
		}
	}

	/**
	 * onStart is called before any check. A missing file is reported through onError and returns
	 * false, and a successful delete returns true with no further callback. Exceptions bypass the
	 * callback and are thrown wrapped.
	 */
	public static boolean deleteFile(Context context, String fileName,
									 ResultCallback ftpCallback) throws FileSystemException {
		try {
			ftpCallback.onStart(fileName, new long[]{});
			String encodedUri;
			encodedUri = toSmbUrl(fileName);
			SmbFile file;

			file = new SmbFile(encodedUri);
			if (!file.exists()) {
				ftpCallback.onError(new FileNotFoundException(fileName));
				return false;
			} else {
				file.delete();
				return true;
			}
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		} catch (SmbException e) {
			throw new FileSystemException(e);
		}
	}

	/**
	 * Throws if the source is missing or the target already exists. Both error messages carry the
	 * path with its user info stripped.
	 */
	public static boolean renameFile(String fileName, String newName) throws FileSystemException {
		SmbFile file;
		try {
			String encodedUri;
			encodedUri = toSmbUrl(fileName);

			file = new SmbFile(encodedUri);
			if (!file.exists()) {
				throw new FileSystemException(new FileNotFoundException(PathUtils.stripUserInfo(fileName)));
			}

			encodedUri = toSmbUrl(newName);
			SmbFile newFile;
			newFile = new SmbFile(encodedUri);
			if (newFile.exists()) {
				throw new FileExistException(PathUtils.stripUserInfo(newName));
			}

			file.renameTo(newFile);
			return true;
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		} catch (SmbException e) {
			throw new FileSystemException(e);
		}
	}

	/**
	 * Returns false, without touching anything, when the entry already exists, and true once the
	 * directory or empty file has been created.
	 */
	public static boolean createEntry(String fileName, boolean isDir) throws FileSystemException {
		try {
			String encodedUri = toSmbUrl(fileName);
			SmbFile newFile;

			newFile = new SmbFile(encodedUri);

			if (isDir) {
				if (!newFile.exists()) {
					newFile.mkdir();
				} else {
					return false;
				}
			} else {
				if (!newFile.exists()){
					newFile.createNewFile();
				}else {
					return false;
				}
			}
			return true;
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		} catch (SmbException e) {
			throw new FileSystemException(e);
		}

	}

	/**
	 * Position 0 delegates to openOutputStream. Any other position hands the SmbFile and the
	 * position to SmbFileOutputStream2.
	 */
	public static OutputStream openOutputStreamAt(String fullpath, long position)
			throws FileSystemException {
		OutputStream fileOutputStream = null;
		if (position == 0) {
			fileOutputStream = openOutputStream(fullpath);
		} else {
			try {
				String encodedUri = toSmbUrl(fullpath);
				SmbFile file = new SmbFile(encodedUri);
				fileOutputStream = new SmbFileOutputStream2(file, position);
			} catch (Exception e) {
				throw new FileSystemException(e);
			}
		}

		return fileOutputStream;
	}

	public static boolean exists2(String fileName) throws FileSystemException {
		try {
			String encodedUri;
			encodedUri = toSmbUrl(fileName);
			return new SmbFile(encodedUri).exists();
		} catch (SmbException e) {
			throw new FileSystemException(e);
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		}
	}

	/**
	 * Moves fileName to toDir. If toDir already exists, the source is first renamed to a sibling
	 * named after toDir plus a number, the old destination is deleted, and the renamed source is
	 * then moved into place. For example, with "/a/b" already present the source becomes
	 * "/a/b<n>/", "/a/b/" is deleted, and the source ends as "/a/b/". Returns false if the source
	 * is missing.
	 */
	public static boolean replaceDirectory(String fileName, String toDir) throws FileSystemException {
		try {
			SmbFile oldFile;
			String oldFileUri;
			String newFileUri;

			oldFileUri = toSmbUrl(fileName);

			oldFile = new SmbFile(oldFileUri);
			if (!oldFile.exists()) {
				return false;
			}

			// jcifs directory URLs end in "/", so one is added if absent.
			newFileUri = toSmbUrl(toDir.charAt(toDir.length() - 1) == '/' ? toDir : toDir + "/");

			SmbFile newFile;
			newFile = new SmbFile(newFileUri);
			if (newFile.exists()) {
				// The (int) cast keeps only the low 32 bits of the millisecond clock, so the
				// suffix can be negative.
				String original = PathUtils.getParentPath(toDir) + "/" + PathUtils.getFileName(toDir)
						+ (int) System.currentTimeMillis() + "/";
				SmbFile newOriginal;
				newOriginal = new SmbFile(toSmbUrl(original));
				oldFile.renameTo(newOriginal);
				newFile.delete();
				oldFile = newOriginal;
			}

			oldFile.renameTo(newFile);
			return true;
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		} catch (SmbException e) {
			throw new FileSystemException(e);
		}
	}

	/**
	 * Returns true whether the directories were created or were already there.
	 */
	public static boolean mkdirs(String path) throws FileSystemException {
		try {
			String encodedUri;
			encodedUri = toSmbUrl(path);
			SmbFile file;

			file = new SmbFile(encodedUri);
			if (!file.exists()) {
				file.mkdirs();
			}

			return true;
		} catch (SmbException e) {
			throw new FileSystemException(e);
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		}
	}

	/**
	 * A directory reports size 0, and a missing path throws.
	 */
	public static long getFileSize(String fileName) throws FileSystemException {
		try {
			String encodedUri;
			encodedUri = toSmbUrl(fileName);
			SmbFile file;

			file = new SmbFile(encodedUri);
			if (!file.exists()) {
				throw new FileNotFoundException(PathUtils.stripUserInfo(fileName));
			}

			if (file.isFile()) {
				return file.length();
			}
			return 0;
		} catch (SmbException e) {
			throw new FileSystemException(e);
		} catch (FileNotFoundException e) {
			throw new FileSystemException(e);
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		}
	}

	public static boolean isDirectory(String fileName) throws FileSystemException {
		try {
			String encodedUri;
			encodedUri = toSmbUrl(fileName);
			SmbFile file;

			file = new SmbFile(encodedUri);
			if (!file.exists()) {
				return false;
			}

			return file.isDirectory();
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		} catch (SmbException e) {
			throw new FileSystemException(e);
		}
	}

	/**
	 * Returns null when the path is missing. A directory gets the jcifs type code and counts of
	 * its immediate subfolders and files. A file gets type "File" and its length. A
	 * NullPointerException raised along the way is wrapped as well.
	 */
	public static FileDetails getFileDetails(String fileName) throws FileSystemException {
		try {
			String encodedUri;
			encodedUri = toSmbUrl(fileName);
			SmbFile file;

			file = new SmbFile(encodedUri);
			if (!file.exists()) {
				return null;
			}

			FileDetails item = new FileDetails(fileName);
			item.isDirectory = file.isDirectory();

			if (item.isDirectory) {
				item.setType(file.getType());
				SmbFile[] files = file.listFiles();
				if (files != null) {
					for (SmbFile tmp : files) {
						if (tmp.isDirectory()) {
							item.folderCount++;
						} else {
							item.fileCount++;
						}
					}
				}
			} else {
				item.type = "File";
				item.size = file.length();
			}

			item.lastModified = file.lastModified();
			item.createdTime = file.createTime();
			item.readable = file.canRead();
			item.writable = file.canWrite();
			item.hidden = file.isHidden();

			return item;
		} catch (MalformedURLException e) {
			throw new FileSystemException(e);
		} catch (SmbException e) {
			throw new FileSystemException(e);
		} catch (NullPointerException e) {
			throw new FileSystemException(e);
		}
	}

	/**
	 * Only the message of the failure is kept, not its cause.
	 */
	public static InputStream openInputStream(String fileName) throws FileSystemException {
		try {
			String encodedUri = toSmbUrl(fileName);
			return new SmbFileInputStream(encodedUri);
		} catch (Exception e) {
			throw new FileSystemException(e.getMessage());
		}
	}

	public static OutputStream openOutputStream(String fullpath) throws FileSystemException {
		try {
			String encodedUri = toSmbUrl(fullpath);
			return new SmbFileOutputStream(encodedUri);
		} catch (Exception e) {
			throw new FileSystemException(e.getMessage());
		}
	}

	/**
	 * Returns null only for a malformed URL. Errors reading attributes are handled inside
	 * JcifsFileEntry, which then marks the entry unreadable and unwritable.
	 */
	public static FileItem getFileEntry(String fileName) {
		SmbFile file;
		JcifsFileEntry fileEntry = null;
		try {
			String encodedUri;
			encodedUri = toSmbUrl(fileName);
			file = new SmbFile(encodedUri);
			fileEntry =  new JcifsFileEntry(file, fileName);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		return fileEntry;
	}
}
