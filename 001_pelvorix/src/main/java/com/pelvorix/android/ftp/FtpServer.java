/*
 * Keeps one shared FTP server object, created or reconfigured through getOrCreate and dropped by
 * stop. start opens a server socket on the configured port and starts a ListenerThread for it, and
 * closeServer closes that socket. Transfers are bracketed by beginRead/endRead and
 * beginWrite/endWrite. These update counters under lock, start a MonitorThread when the first
 * transfer begins, flag it to stop when both counts reach zero, and report the counts to the
 * listener. The static flags stopRequested and running belong to the class, not to any one
 * instance.
 */
package com.pelvorix.android.ftp;

import android.content.Context;

import com.pelvorix.android.util.Logger;
import com.pelvorix.android.util.NetworkUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

public class FtpServer {
    /**
     * Set by stop and cleared again by start.
     */
    public static boolean stopRequested = false;
    public static String encoding = "UTF-8";
    public static boolean running = false;
    public String username = null;
    public String password = null;
    public Thread listenThread = null;
    private int port = 21;
    public boolean started = false;
    /**
     * True only when both username and password are null or empty; the constructor, reconfigure
     * and setCredentials derive it the same way.
     */
    public boolean anonymous = false;
    public String rootDir = null;
    /**
     * Next session id to hand out; the first call to nextSessionId returns 2000.
     */
    private int sessionCounter = 2000;
    private InetAddress address = null;
    ServerSocket serverSocket = null;
    /**
     * Counts of transfers in progress, changed only while holding lock; the monitor runs while
     * either count is above zero.
     */
    private int activeReaders = 0;
    private int activeWriters = 0;
    /**
     * Guards the transfer counters, the byte totals and the start and stop of the monitor.
     */
    Object lock = new Object();

    private Thread monitorThread = null;
    boolean monitorStopped = false;
    long bytesReceived = 0;
    long bytesSent = 0;

    public FtpStateListener listener = null;
    public boolean readOnly = false;

    private static FtpServer instance = null;

    protected FtpServer(String username, String password, int port, String rootDir) {
        this.username = username;
        this.password = password;
        this.port = port;
        this.anonymous = ((username == null) || (username.length() == 0))
                && ((password == null) || (password.length() == 0));

        // A null, missing or non-directory root falls back to /sdcard, and the root is then stored
        // without a trailing slash: "/mnt/data/" becomes "/mnt/data" and "/" becomes the empty
        // string.
        if (rootDir == null) {
            rootDir = "/sdcard";
        }

        File file = new File(rootDir);
        if (!file.exists() || !file.isDirectory()) {
            rootDir = "/sdcard";
        }

        if (rootDir.equals("/")) {
            this.rootDir = "";
            return;
        }
        if (rootDir.endsWith("/")) {
            this.rootDir = rootDir.substring(0, rootDir.length() - 1);
        } else {
            this.rootDir = rootDir;
        }
    }

    /**
     * Only one server object exists; later calls reuse it and overwrite its credentials, port and
     * root, leaving an already open socket as it is. Synchronized so concurrent first calls cannot
     * create two.
     */
    public static synchronized FtpServer getOrCreate(String username, String password, int port,
            String rootDir) {
        if (instance == null) {
            instance = new FtpServer(username, password, port, rootDir);
        } else {
            instance.reconfigure(username, password, port, rootDir);
        }
        return instance;
    }

    private void reconfigure(String username, String password, int port, String rootDir) {
        this.username = username;
        this.password = password;
        this.port = port;
        this.anonymous = ((username == null) || (username.length() == 0))
                && ((password == null) || (password.length() == 0));

        if (rootDir == null) {
            rootDir = "/sdcard";
        }
        File file = new File(rootDir);
        if (!file.exists() || !file.isDirectory()) {
            rootDir = "/sdcard";
        }
        if (rootDir.equals("/")) {
            this.rootDir = "";
        } else if (rootDir.endsWith("/")) {
            this.rootDir = rootDir.substring(0, rootDir.length() - 1);
        } else {
            this.rootDir = rootDir;
        }
    }

    public static synchronized FtpServer getInstance() {
        return instance;
    }

    /**
     * Sets stopRequested even when no instance exists, then closes the socket and clears the
     * shared instance so the next getOrCreate builds a fresh server.
     */
    public static void stop() {
        stopRequested = true;
        if (instance == null) {
            Logger.e("Error", "IN Server, stop inst is null");
            return;
        }
        instance.closeServer();
        instance = null;
    }

    /**
     * Only raises the flag and drops the reference; the thread is not joined here, and the next
     * transfer starts a new one because monitorThread is null.
     */
    private void stopMonitor() {
        monitorStopped = true;
        monitorThread = null;
    }

    /**
     * Resets both byte totals to zero and reports zero counts before the new thread starts;
     * reached with lock held from beginRead and beginWrite.
     */
    private void startMonitor() {
        monitorStopped = false;
        bytesReceived = bytesSent = 0L;

        if (listener != null) {
            listener.onTransferCountChanged(0, 0);
        }
        monitorThread = new MonitorThread(this);
        monitorThread.start();
    }

    /**
     * Opens the server socket and starts the listener thread.
     * Returns 0 on success, 1 on an error and 2 when no local address is available.
     */
    public int start(Context context) {
        try {
            int errorStatus = 0;
            stopRequested = false;
            running = false;
            this.readOnly = false;
            // When already started, nothing is opened and 0 is returned.
            if (!this.started) {
                String strAddress = NetworkUtils.getLocalIpAddress();
                // If no local address is found, address keeps its previous value, and only a null
                // address leads to status 2.
                if (strAddress != null) {
                    this.address = InetAddress.getByName(strAddress);
                }
                if (this.address == null) {
                    errorStatus = 2;
                } else {
                    try {
                        // Allows a backlog of 5 pending connections; a bind failure, such as the
                        // port being in use, returns 1 and leaves started false.
                        this.serverSocket = new ServerSocket(this.port, 5);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 1;
                    }
                    this.started = true;
                    this.listenThread = new ListenerThread(this);
                    this.listenThread.start();
                }
            }
            return errorStatus;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    public void beginRead() {
        synchronized (this.lock) {
            this.activeReaders += 1;

            // The first transfer after an idle period starts the monitor.
            if (this.monitorThread == null) {
                startMonitor();
            }
            if (this.listener != null) {
                // The listener receives the writer count first, then the reader count.
                this.listener.onTransferCountChanged(this.activeWriters, this.activeReaders);
            }
        }
    }

    public void addBytesReceived(long bytes) {
        synchronized (this.lock) {
            this.bytesReceived += bytes;
        }
    }

    /**
     * Uses the same trailing-slash rule as the constructor, but a null root becomes "" and the
     * directory is not checked for existence.
     */
    public void setRootDir(String rootDir) {
        if (rootDir == null)
            this.rootDir = "";
        else {
            if (rootDir.equals("/")) {
                this.rootDir = "";
            }

            // For "/" this also yields "", the same as the branch above.
            if (rootDir.endsWith("/"))
                this.rootDir = rootDir.substring(0, rootDir.length() - 1);
            else
                this.rootDir = rootDir;
        }
    }

    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
        this.anonymous = ((username == null) || (username.length() == 0))
                && ((password == null) || (password.length() == 0));
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void endRead() {
        synchronized (this.lock) {
            this.activeReaders -= 1;

            // Example: with one read and one write active, ending the read leaves writers at 1 so
            // the monitor keeps running, and ending the write then stops it.
            if ((this.activeReaders == 0) && (this.activeWriters == 0)) {
                stopMonitor();
            }
            if (this.listener != null) {
                this.listener.onTransferCountChanged(this.activeWriters, this.activeReaders);
            }
        }
    }

    public void addBytesSent(long bytes) {
        synchronized (this.lock) {
            this.bytesSent += bytes;
        }
    }

    public void beginWrite() {
        synchronized (this.lock) {
            this.activeWriters += 1;

            if (this.monitorThread == null) {
                startMonitor();
            }
            if (this.listener != null)
                this.listener.onTransferCountChanged(this.activeWriters, this.activeReaders);
        }
    }

    public void endWrite() {
        synchronized (this.lock) {
            this.activeWriters -= 1;

            if ((this.activeReaders == 0) && (this.activeWriters == 0)) {
                stopMonitor();
            }
            if (this.listener != null)
                this.listener.onTransferCountChanged(this.activeWriters, this.activeReaders);
        }
    }

    /**
     * Returns the value before incrementing, so ids run 2000, 2001, 2002 and so on.
     */
    public synchronized int nextSessionId() {
        this.sessionCounter += 1;
        return this.sessionCounter - 1;
    }

    public InetAddress getAddress() {
        return this.address;
    }

    public int getPort() {
        return this.port;
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Any error while closing is swallowed, including when no socket was ever opened.
     */
    public void closeServer() {
        running = false;
        try {
            this.serverSocket.close();
        } catch (Exception ignored) {
        }
    }
}
