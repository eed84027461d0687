/*
 * Each time the service is started, it starts or reuses the shared FTP server and wires in a
 * listener that turns server state into a foreground notification. The server is torn down when it
 * fails to start or when the service is destroyed, and its listener is cleared before each stop.
 * The service cannot be bound; onBind gives null.
 */
package com.pelvorix.android.ftp;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.esclasses.LocaleUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.Logger;

/**
 * Runs the app's FTP server with the settings in AppContext while the service is started, and
 * shows in a notification where to reach it and what it transfers.
 */
public class ESFtpService extends Service {
    private static final int NOTIFICATION_ID = 3721;
    private static final String CHANNEL_ID = "ftp_server";

    // 0 idle, 1 downloading, 2 uploading, 3 both
    int status = 0;
    final FtpServiceHandler handler = new FtpServiceHandler(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppContext settings = AppContext.getInstance(this);
        FtpServer server = FtpServer.getOrCreate(settings.getFtpUsername(), settings.getFtpPassword(),
                settings.getFtpPort(), settings.getFtpRootDir());
        // The listener receives the service so that it can post notifications through it.
        server.listener = new ServiceStateListener(this);
        int result = server.start(this);
        if (result != 0) {
            // 1: the port could not be opened, 2: the device has no network address
            Logger.e("ESFtpService", "FTP server not started: " + result);
            server.listener = null;
            FtpServer.stop();
            stopSelf();
            // START_NOT_STICKY keeps the system from recreating a service whose server failed to
            // start.
            return START_NOT_STICKY;
        }
        // Applied only after a successful start.
        server.setReadOnly(settings.isFtpReadOnly());
        // An idle report makes the notification show the address to visit.
        server.listener.onTransferCountChanged(0, 0);
        // START_STICKY asks the system to recreate the service if its process is killed, which
        // runs this method again, possibly with a null intent; the intent is not read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        FtpServer server = FtpServer.getInstance();
        if (server != null) {
            server.listener = null;
        }
        FtpServer.stop();
        // Drops pending handler messages so that none runs against the destroyed service.
        handler.removeCallbacksAndMessages(null);
        stopForeground(true);
        super.onDestroy();
    }

    String getLocalizedText(int id) {
        String text = LocaleUtils.getLocalizedString(id);
        // Falls back to the app's own resources when LocaleUtils has no text for the id.
        return text != null ? text : getText(id).toString();
    }

    void updateNotification(int status, String text) {
        Notification.Builder builder;
        // From API 26 a notification needs a channel. Creating one with an existing id adds no new
        // channel, so doing it on every update is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getLocalizedText(R.string.notification_es_ftp_svr), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        // Status 0 shows the sync icon and 1 the download icon; any other status, 2 or 3, shows
        // the upload icon.
        int icon = status == 0 ? android.R.drawable.stat_notify_sync_noanim
                : status == 1 ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_upload;
        builder.setSmallIcon(icon)
                .setContentTitle(getLocalizedText(R.string.notification_es_ftp_svr))
                .setContentText(text)
                .setOngoing(true);
        // Posting under the same id replaces the notification already shown.
        startForeground(NOTIFICATION_ID, builder.build());
    }
}
