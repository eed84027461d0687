package com.pelvorix.stubs.adb;

import java.io.IOException;
import java.net.Socket;

/**
 * Part of the ADB device stand-in: answers one connection.
 */
class ConnectionRunnable implements Runnable {
    final AdbStandInDevice device;
    final Socket socket;

    ConnectionRunnable(AdbStandInDevice device, Socket socket) {
        this.device = device;
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            device.serve(socket);
        } catch (IOException e) {
            // the app closed the connection
        }
    }
}
