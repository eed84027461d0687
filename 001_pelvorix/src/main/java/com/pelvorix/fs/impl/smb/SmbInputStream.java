/*
 * Reads a remote file through an smbj DiskShare, opened read-only and allowing full sharing. Each
 * read asks the server for bytes at the tracked file offset, which then advances by the count
 * returned. readSize caps the total bytes delivered, and 0 means no cap. The single-byte read goes
 * through the array read.
 */
package com.pelvorix.fs.impl.smb;

import com.pelvorix.android.util.Logger;
import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.File;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;

class SmbInputStream extends InputStream {
	private final File file;
	private       long              offset;
	private final long              readLimit;
	private       long              bytesRead;

	/**
	 * Any failure to open becomes a bare IOException with no cause.
	 */
	public SmbInputStream(final DiskShare share, final String path,
			final long offset, final long readSize) throws IOException {
		super();
		try {
			file = share.openFile(path, EnumSet.of(AccessMask.GENERIC_READ), null, SMB2ShareAccess.ALL,
					SMB2CreateDisposition.FILE_OPEN, null);
		} catch (final Exception e) {
			throw new IOException();
		}
		this.offset = offset;
		readLimit = readSize;
		bytesRead = 0;
		Logger.e("SMB2", "readSize:" + readSize);
	}

	@Override
	public void close() throws IOException {
		try {
			file.close();
			super.close();
		} catch (final IOException ex) {
			throw ex;
		} catch (final Exception e) {
			throw new IOException();
		}
	}

	@Override
	public int read() throws IOException {
		int value = -1;
		// a limit of 0 means the stream is not limited
		if (readLimit == 0 || readLimit - bytesRead != 0) {
			final byte[] b = new byte[8];
			final int read = read(b, 0, 1);
			// The mask turns a byte 0xFF into 255, so a data byte is never mistaken for -1.
			if (read != -1) {
				value = b[0] & 0xFF;
			}
		}
		return value;
	}

	@Override
	public int read(final byte[] buffer) throws IOException {
		return read(buffer, 0, buffer.length);
	}

	@Override
	public int read(final byte[] buffer, final int byteOffset,
			final int byteCount) throws IOException {
		Logger.e("SMB2", "byteOffset:" + byteOffset + ",byteCount:" + byteCount);
		// Bad bounds are reported as IOException rather than IndexOutOfBoundsException.
		if (byteOffset < 0 || byteCount < 0
				|| byteOffset + byteCount > buffer.length) {
			throw new IOException("IndexOutOfBounds");
		}
		int value = -1;
		try {
			if (this.readLimit == 0) {
				value = (int) file.read(buffer, offset, byteOffset, byteCount);
				// A negative result leaves both counters unchanged and is returned to the caller
				// as is.
				if (value >= 0) {
					bytesRead += value;
					offset += value;
				}
			} else {
				// With a limit of 100, 80 bytes already read and a request for 50, left is 20, so
				// only 20 bytes are requested, and the next call returns -1.
				final long left = this.readLimit - bytesRead;
				if (left == 0) {
					Logger.e("SMB2", "left:" + left);
					return -1;
				}

				if (byteCount < left) {
					value = (int) file.read(buffer, offset, byteOffset, byteCount);
				} else {
					value = (int) file.read(buffer, offset, byteOffset,
							(int) left);
				}

				if (value >= 0) {
					bytesRead += value;
					offset += value;
				}
				Logger.e("SMB2", "readed return:" + value);
				Logger.e("SMB2", "total readed:" + bytesRead);
			}
		} catch (final Exception e) {
			throw new IOException();
		}

		return value;
	}
}
