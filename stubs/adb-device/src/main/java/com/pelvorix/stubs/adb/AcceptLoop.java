package com.pelvorix.stubs.adb;

import java.io.IOException;
import java.net.Socket;

/**
 * Part of the ADB device stand-in: takes the connections, one thread each, until it is closed.
 */
class AcceptLoop implements Runnable {
    final AdbStandInDevice device;

    AcceptLoop(AdbStandInDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        while (!device.server.isClosed()) {
            try {
                Socket socket = device.server.accept();
                Thread thread = new Thread(new ConnectionRunnable(device, socket), "adb-stand-in-connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }
}
