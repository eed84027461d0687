package com.hierynomus.smbj.c;

// Stands in for smbj's disk share under the name the app uses (com.hierynomus.smbj.c.b_2); hands on
// to the real com.hierynomus.smbj.share.DiskShare. Paths are share-relative ("dir\\a.txt"); null is
// the share's root.

import com.hierynomus.msdtyp.AccessMask;
import com.hierynomus.msfscc.fileinformation.FileAllInformation;
import com.hierynomus.msfscc.fileinformation.FileBasicInformation;
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.mssmb2.SMB2CreateDisposition;
import com.hierynomus.mssmb2.SMB2ShareAccess;
import com.hierynomus.smbj.common.SMBApiException;
import com.hierynomus.smbj.common.SMBRuntimeException;
import com.hierynomus.smbj.share.DiskEntry;
import com.hierynomus.smbj.share.DiskShare;
import com.hierynomus.smbj.transport.TransportException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class b_2 {
    private final DiskShare share;

    public b_2(DiskShare share) {
        this.share = share;
    }

    private static String pathOf(String path) {
        return path == null ? "" : path;
    }

    /**
     * Runs a call on the share, giving its failures the old smbj types: SMBApiException for a
     * status the server answered, TransportException when the connection failed.
     */
    private static <T> T call(Callable<T> call) throws IOException {
        try {
            return call.call();
        } catch (com.hierynomus.mssmb2.SMBApiException e) {
            throw new SMBApiException(e);
        } catch (SMBRuntimeException e) {
            if (e.getCause() instanceof com.hierynomus.protocol.transport.TransportException) {
                throw new TransportException(e.getCause());
            }
            throw e;
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static com.hierynomus.msfscc.a.a_2 infoOf(FileIdBothDirectoryInformation info) {
        return new com.hierynomus.msfscc.a.a_2(info.getFileName(), info.getFileAttributes(), info.getEndOfFile(),
                info.getCreationTime().toEpochMillis(), info.getLastWriteTime().toEpochMillis());
    }

    /**
     * The entries of a folder, "." and ".." included.
     */
    public List<com.hierynomus.msfscc.a.a_2> a(String path) {
        try {
            List<com.hierynomus.msfscc.a.a_2> list = new ArrayList<>();
            for (FileIdBothDirectoryInformation info : share.list(pathOf(path))) {
                list.add(infoOf(info));
            }
            return list;
        } catch (com.hierynomus.mssmb2.SMBApiException e) {
            throw new SMBApiException(e);
        }
    }

    /**
     * What the server knows of a file or folder; SMBApiException when there is none.
     */
    public com.hierynomus.msfscc.a.a_2 f(String path) throws IOException {
        FileAllInformation info = call(() -> share.getFileInformation(pathOf(path)));
        FileBasicInformation basic = info.getBasicInformation();
        String p = pathOf(path);
        return new com.hierynomus.msfscc.a.a_2(p.substring(p.lastIndexOf('\\') + 1), basic.getFileAttributes(),
                info.getStandardInformation().getEndOfFile(), basic.getCreationTime().toEpochMillis(),
                basic.getLastWriteTime().toEpochMillis());
    }

    public boolean b(String path) throws IOException {
        return call(() -> share.fileExists(pathOf(path)));
    }

    public boolean c(String path) throws IOException {
        return call(() -> share.folderExists(pathOf(path)));
    }

    /**
     * Creates an empty file; SMBApiException when the name is taken.
     */
    public void d(String path) throws IOException {
        call(() -> {
            share.openFile(pathOf(path), EnumSet.of(AccessMask.GENERIC_WRITE), null, SMB2ShareAccess.ALL,
                    SMB2CreateDisposition.FILE_CREATE, null).close();
            return null;
        });
    }

    public void e(String path) throws IOException {
        call(() -> {
            share.mkdir(pathOf(path));
            return null;
        });
    }

    public void g(String path) throws IOException {
        call(() -> {
            share.rm(pathOf(path));
            return null;
        });
    }

    public void a(String path, boolean recursive) throws IOException {
        call(() -> {
            share.rmdir(pathOf(path), recursive);
            return null;
        });
    }

    /**
     * Gives a file or folder another share-relative path; an existing target is not replaced.
     */
    public void a(String from, String to) throws IOException {
        call(() -> {
            try (DiskEntry entry = share.open(pathOf(from), EnumSet.of(AccessMask.DELETE), null,
                    SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)) {
                entry.rename(to);
            }
            return null;
        });
    }

    public a_2 a(String path, Set<AccessMask> access, Set<com.hierynomus.smbj.smb2.SMB2ShareAccess> shareAccess,
            com.hierynomus.smbj.smb2.SMB2CreateDisposition disposition) throws IOException {
        Set<SMB2ShareAccess> shared = EnumSet.noneOf(SMB2ShareAccess.class);
        for (com.hierynomus.smbj.smb2.SMB2ShareAccess s : shareAccess) {
            shared.add(SMB2ShareAccess.valueOf(s.name()));
        }
        return new a_2(call(() -> share.openDirectory(pathOf(path), access, null, shared,
                SMB2CreateDisposition.valueOf(disposition.name()), null)));
    }

    public c a(String path, Set<AccessMask> access, com.hierynomus.smbj.smb2.SMB2CreateDisposition disposition)
            throws IOException {
        return new c(call(() -> share.openFile(pathOf(path), access, null, SMB2ShareAccess.ALL,
                SMB2CreateDisposition.valueOf(disposition.name()), null)));
    }
}
