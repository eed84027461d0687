package com.hierynomus.msfscc.a;

// Stands in for smbj's file information under the name the app uses (com.hierynomus.msfscc.a.a_2):
// what a listing or a look-up of smbj's DiskShare tells of one file or folder.

public class a_2 {
    private final String name;
    private final long attributes;
    private final long size;
    private final long created;
    private final long modified;

    public a_2(String name, long attributes, long size, long created, long modified) {
        this.name = name;
        this.attributes = attributes;
        this.size = size;
        this.created = created;
        this.modified = modified;
    }

    public String a() {
        return name;
    }

    /**
     * The FileAttributes bits.
     */
    public long b() {
        return attributes;
    }

    public long c() {
        return size;
    }

    public long d() {
        return created;
    }

    public long e() {
        return modified;
    }

    @Override
    public String toString() {
        return name;
    }
}
