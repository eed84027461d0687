/*
 * Turns server messages into notification updates on the service. Message 1 carries two counts,
 * from which it picks a status (0 idle, 1 downloading, 2 uploading, 3 both) and a notification
 * text. Message 2 carries two speeds and shows them according to the status stored by an earlier
 * message 1.
 */
package com.pelvorix.android.ftp;

import android.os.Handler;
import android.os.Message;

import com.pelvorix.android.pop.esclasses.LocaleUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.util.SizeFormatter;

class FtpServiceHandler extends Handler {
    ESFtpService service = null;

    FtpServiceHandler(ESFtpService service) {
        this.service = service;
    }

    @Override
    public synchronized void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:

            // status: 0 idle, 1 downloading, 2 uploading, 3 both
            int newStatus = 1;

            // arg1 counts downloads and arg2 uploads; for example arg1=2 and arg2=1 gives status
            // 3.
            if ((msg.arg1 > 0) && (msg.arg2 > 0)) {
                newStatus = 3;
            } else if (msg.arg1 > 0) {
                newStatus = 1;
            } else if (msg.arg2 > 0) {
                newStatus = 2;
            } else {
                newStatus = 0;
            }
            this.service.status = newStatus;

            String uri = null;
            if (newStatus == 0) {
                FtpServer inst = FtpServer.getInstance();

                if (inst != null) {
                    String sLableUri = LocaleUtils.getLocalizedString(R.string.preference_ftpsvr_visit);
                    // Falls back to the service's own resource text when no localized string is
                    // found.
                    if (sLableUri == null)
                        sLableUri = (String) this.service.getText(R.string.preference_ftpsvr_visit);
                    uri = sLableUri + "ftp:/" + inst.getAddress().toString() + ":" + inst.getPort()
                            + "/";
                }
            }

            if (newStatus == 0) {
                // Idle without a server shows the idle text, and any transfer shows the transfer
                // text; both end in "...".
                if (uri == null) {
                    uri = this.service.getLocalizedText(R.string.notification_es_ftp_svr_idle) + "...";
                }
            } else {
                uri = this.service.getLocalizedText(R.string.notification_es_ftp_svr_transfer) + "...";
            }
            this.service.updateNotification(newStatus, uri);
            this.service.status = newStatus;
            break;
        case 2:

            // arg1 is the download rate and arg2 the upload rate, each formatted as a size with
            // "/s" appended.
            String downSpeed = SizeFormatter.formatSize(msg.arg1) + "/s";
            String upSpeed = SizeFormatter.formatSize(msg.arg2) + "/s";

            // Status 0 matches no branch, so speed messages that arrive while idle leave the
            // notification unchanged.
            if (this.service.status == 1) {
                this.service.updateNotification(this.service.status, this.service
                        .getLocalizedText(R.string.progress_downloading)
                        + ": " + downSpeed);
            } else if (this.service.status == 2) {
                this.service.updateNotification(this.service.status, this.service
                        .getLocalizedText(R.string.notification_es_ftp_svr_uploading)
                        + ": " + upSpeed);
            } else if (this.service.status == 3) {
                this.service.updateNotification(
                        this.service.status,
                        this.service.getLocalizedText(R.string.notification_es_ftp_svr_downloading_short) + ": "
                                + downSpeed
                                + ", "
                                + this.service
                                        .getLocalizedText(R.string.notification_es_ftp_svr_uploading_short) + ": "
                                + upSpeed);
            }
            break;
        }
    }
}
