/*
 * Once a second, takes and zeroes the server's sent and received byte counters under server.lock,
 * then reports them to the server's listener outside the lock, so transfers adding bytes wait only
 * for the swap.
 */
package com.pelvorix.android.ftp;

/**
 * While transfers run, tells the server's listener each second how many bytes went each way.
 */
class MonitorThread extends Thread {
    final FtpServer server;

    MonitorThread(FtpServer server) {
        this.server = server;
        setDaemon(true);
    }

    @Override
    public void run() {
        while (!server.monitorStopped) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            long sent;
            long received;
            synchronized (server.lock) {
                // Rechecked after the sleep, so a stop during it sends no further report.
                if (server.monitorStopped) {
                    return;
                }
                sent = server.bytesSent;
                received = server.bytesReceived;
                server.bytesSent = 0;
                server.bytesReceived = 0;
            }
            FtpStateListener listener = server.listener;
            if (listener != null) {
                listener.onTransferSpeedChanged((int) sent, (int) received);
            }
        }
    }
}
