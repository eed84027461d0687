/*
 * Writes to a remote file through an smbj DiskShare at an explicit file position, which each write
 * moves on by the byte count the server reports. The file is opened for write access only,
 * allowing full sharing.
 */
package com.pelvorix.fs.impl.smb;

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.share.File;

import java.io.IOException;
import java.io.OutputStream;
import java.util.EnumSet;

class SmbOutputStream extends OutputStream {
	private final File file;
	private       long              position;

	public SmbOutputStream(final DiskShare share, final String path,
			final long position) throws IOException{
		// The position stays 0 unless the open succeeds with a positive start, so a negative start
		// also writes from 0.
		this.position = 0;
		try {
			// Writing from the start replaces what the file held (FILE_OVERWRITE_IF); writing on from a
			// position keeps it (FILE_OPEN_IF). Both create a missing file.
			file = share.openFile(path, EnumSet.of(AccessMask.GENERIC_WRITE), null, SMB2ShareAccess.ALL,
					position > 0 ? SMB2CreateDisposition.FILE_OPEN_IF : SMB2CreateDisposition.FILE_OVERWRITE_IF, null);
			if(position > 0) {
				this.position = position;
			}

		} catch (final Exception e) {
			throw new IOException();
		}
	}

	@Override
	public void close() throws IOException {
		try {
			file.close();
		} catch (final Exception e) {
			throw new IOException();
		}
	}

	@Override
	public void flush() {
	}

	@Override
	public void write(final int value) throws IOException {
		try {
			final byte[] data = {(byte) value};
			// The position moves by the count file.write returns, not by the count requested.
			position += file.write(data, position, 0, 1);
		} catch (final Exception e) {
			throw new IOException();
		}

	}

	@Override
	public void write(final byte[] buffer) throws IOException {
		try {
			position += file.write(buffer, position, 0, buffer.length);
		} catch (final Exception e) {
			throw new IOException();
		}

	}

	@Override
	public void write(final byte[] buffer, final int offset, final int count)
			throws IOException {
		try {
			position += file.write(buffer, position, offset, count);
		} catch (final Exception e) {
			throw new IOException();
		}

	}

}
