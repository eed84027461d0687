/*
 * Runs the server's accept loop on a daemon thread: each accepted socket gets a numbered
 * FtpSession, which is recorded in a shared list and started. When accept fails, as it does once
 * the server socket is closed, the finally block clears the server's state flags and closes every
 * recorded session. Sessions that end on their own remove themselves through sessionEnded.
 */
package com.pelvorix.android.ftp;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Accepts clients on the server's socket, one FtpSession each, until the socket is closed; then
 * ends the sessions still open.
 */
class ListenerThread extends Thread {
    final FtpServer server;
    /**
     * Shared with session threads calling sessionEnded, so every access holds its lock; closed
     * sessions block there until the list is cleared.
     */
    private final List<FtpSession> sessions = new ArrayList<FtpSession>();

    ListenerThread(FtpServer server) {
        this.server = server;
        setDaemon(true);
    }

    @Override
    public void run() {
        FtpServer.running = true;
        try {
            while (!FtpServer.stopRequested) {
                Socket socket = server.serverSocket.accept();
                FtpSession session = new FtpSession(this, socket, server.nextSessionId());
                synchronized (sessions) {
                    sessions.add(session);
                }
                session.start();
            }
        } catch (IOException e) {
            // the server socket was closed
        } finally {
            server.started = false;
            FtpServer.running = false;
            server.closeServer();
            synchronized (sessions) {
                for (FtpSession session : sessions) {
                    session.close();
                }
                sessions.clear();
            }
        }
    }

    void sessionEnded(FtpSession session) {
        synchronized (sessions) {
            sessions.remove(session);
        }
    }
}
