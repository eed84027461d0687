package com.pelvorix.fs.impl.adb;

/**
 * What the device's sync service tells of a path: its mode (0 when nothing is there), size and
 * time in seconds, and in a folder list its name.
 */
public class AdbEntry {
    public final int mode;
    public final long size;
    public final long time;
    public String name;

    AdbEntry(int mode, int size, int time) {
        this.mode = mode;
        this.size = size & 0xffffffffL;
        this.time = time & 0xffffffffL;
    }

    public boolean exists() {
        return mode != 0;
    }

    public boolean isDirectory() {
        return (mode & 0170000) == 0040000;
    }
}
