package com.pelvorix.android.ftp;

/**
 * Told by the server how many transfers run and how fast; called on the server's threads.
 */
public interface FtpStateListener {

    /**
     * Uploads are files clients write (STOR), downloads files they read (RETR).
     */
    void onTransferCountChanged(int uploads, int downloads);

    /**
     * Bytes sent to and received from clients in the last second.
     */
    void onTransferSpeedChanged(int downloadSpeed, int uploadSpeed);
}
