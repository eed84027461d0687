package com.pelvorix.android.server;

// Stand-in for the HTTP server that streams files to a cast device (the cast device is not
// rebuilt): it names the address stream URLs are built on; with no device to fetch them nothing
// is served.

public class StreamServer {
    private static final int PORT = 38888;
    private static StreamServer instance;

    public static synchronized StreamServer getInstance() {
        if (instance == null) {
            instance = new StreamServer();
        }
        return instance;
    }

    /**
     * The server's base URL, without a trailing slash.
     */
    public String getAddress() {
        return "http://127.0.0.1:" + PORT;
    }
}
