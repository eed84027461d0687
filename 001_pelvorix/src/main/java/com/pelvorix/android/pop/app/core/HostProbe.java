/*
 * Answers whether one cached item's host accepts a TCP connection on the port CacheManager.portOf
 * derives from its path, within 300 ms; any IOException, a timeout included, counts as no.
 */
package com.pelvorix.android.pop.app.core;

import com.pelvorix.android.util.PathUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Callable;

/**
 * Whether a host takes a connection on its server's SMB port.
 */
class HostProbe implements Callable<Boolean> {
    private static final int TIMEOUT_MS = 300;

    final CacheItem target;

    HostProbe(CacheItem target) {
        this.target = target;
    }

    @Override
    public Boolean call() {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(PathUtils.getHost(target.path), CacheManager.portOf(target.path)),
                    TIMEOUT_MS);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                // Closed on both outcomes so a pool running many probes at once leaks no sockets.
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
