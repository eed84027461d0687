/*
 * Keeps a single, lazily created helper bound to the application context. It posts and cancels one
 * ongoing notification under a fixed ID, so showing it again replaces the notification and hiding
 * it removes that same one. From API 26 on, a low-importance channel is created before posting.
 */
package com.pelvorix.android.ui.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;

/**
 * The notification shown while the player sends its media to a cast device.
 */
public class ChromeCastPlayerNotificationHelper {
    private static final String CHANNEL_ID = "cast_player";
    /**
     * showNotification and hideNotification both use this ID, which is what lets hide cancel
     * exactly what show posted.
     */
    private static final int NOTIFICATION_ID = 2002;
    private static ChromeCastPlayerNotificationHelper instance;

    private final Context context;

    private ChromeCastPlayerNotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * The method is synchronized so that two threads calling it at once still get one instance,
     * and it uses the application context rather than an activity.
     */
    public static synchronized ChromeCastPlayerNotificationHelper getInstance() {
        if (instance == null) {
            instance = new ChromeCastPlayerNotificationHelper(FexApplication.getInstance());
        }
        return instance;
    }

    public void showNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists is allowed by the platform, so it is safe to
            // repeat this on every show.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.es_chromecast_player), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(context.getString(R.string.es_chromecast_player))
                .setContentText(context.getString(R.string.chromecast_playing))
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void hideNotification() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }
}
