package com.hierynomus.a;

// Part of the share list stand-in (com.hierynomus.a.f): one share, as jcifs's FileEntry.

import jcifs.smb.FileEntry;
import jcifs.smb.SmbFile;

class ShareEntry implements FileEntry {
    private final String name;
    private final int type;

    /**
     * shareType is the server's STYPE value: disk trees are shares, 1 printers, 3 IPC.
     */
    ShareEntry(String name, int shareType) {
        this.name = name;
        switch (shareType & 0xFFFF) {
            case 1:
                type = SmbFile.TYPE_PRINTER;
                break;
            case 3:
                type = SmbFile.TYPE_NAMED_PIPE;
                break;
            default:
                type = SmbFile.TYPE_SHARE;
                break;
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getAttributes() {
        return 0;
    }

    @Override
    public long createTime() {
        return 0;
    }

    @Override
    public long lastModified() {
        return 0;
    }

    @Override
    public long length() {
        return 0;
    }
}
