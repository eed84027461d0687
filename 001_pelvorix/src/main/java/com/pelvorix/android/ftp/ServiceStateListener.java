package com.pelvorix.android.ftp;

/**
 * Hands the server's reports to the service's handler, on the main thread.
 */
class ServiceStateListener implements FtpStateListener {
    final ESFtpService service;

    ServiceStateListener(ESFtpService service) {
        this.service = service;
    }

    @Override
    public void onTransferCountChanged(int uploads, int downloads) {
        service.handler.obtainMessage(1, downloads, uploads).sendToTarget();
    }

    @Override
    public void onTransferSpeedChanged(int downloadSpeed, int uploadSpeed) {
        service.handler.obtainMessage(2, downloadSpeed, uploadSpeed).sendToTarget();
    }
}
