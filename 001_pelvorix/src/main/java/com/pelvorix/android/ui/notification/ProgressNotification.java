/*
 * Wraps one status-bar notification and keeps it in step with a background task. The builder
 * depends on the SDK level: from API 14 a platform Notification.Builder driven through reflection,
 * below that a support NotificationCompat.Builder, and every setter forwards to whichever one
 * exists. Each setter stores its value, pushes it into the builder and, once postNotification has
 * succeeded, re-posts under the same id, so later calls update the visible notification in place.
 * Foreground instances also share static bookkeeping with the task service. While taskService is
 * bound, the first one starts the service in the foreground with a generic notification, and
 * setOngoing(false) or cancel stops it once no registered id remains.
 */
package com.pelvorix.android.ui.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.ReflectionInvoker;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.ReflectionUtil;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ProgressNotification {
    /**
     * One fixed channel id is used by every instance, so all task notifications land in the same
     * channel created in the constructor.
     */
    private static final String CHANNEL_ID = "tasks";
    // ids of notifications that keep the task service in the foreground
    private static Set<Integer> activeIds = new HashSet<>();
    /**
     * True once the shared foreground notification has been handed to the service; it is read and
     * written only while holding the activeIds lock, and is reset when the last registered id
     * leaves the set.
     */
    private static boolean foregroundStarted;
    /**
     * Written and cleared only by TaskServiceConnection; it stays null until the connection made
     * by bindTaskService completes, and while it is null instances do no foreground bookkeeping.
     */
    static ESTaskService taskService;
    private static ServiceConnection serviceConnection = new TaskServiceConnection();
    /**
     * Shared counter that is added to elapsed realtime to form ids, both for each instance and for
     * the service's foreground notification.
     */
    private static AtomicInteger idCounter = new AtomicInteger(0);
    private static List<ProgressNotification> notifications = new LinkedList<>();
    private Context context;
    private boolean foreground;
    protected NotificationManager notificationManager;
    /**
     * Typed as Object because it is only reached through reflection; exactly one of builder and
     * compatBuilder is non-null, chosen by the SDK check in the constructor.
     */
    private Object builder;
    private android.support.v4.app.NotificationCompat.Builder compatBuilder;

    private boolean ongoing;
    /**
     * Both values start at -1 to mean "not set yet"; on old APIs a percentage is only appended
     * once progress differs from -1.
     */
    private long progress = -1L;
    private long maxProgress = -1L;
    /**
     * Used only below API 14 to measure text for middle-ellipsizing to 200 pixels at text size 16.
     */
    private TextPaint textPaint = new TextPaint();
    private CharSequence contentTitle;
    private RemoteViews contentView;
    private CharSequence contentText;
    private PendingIntent contentIntent;
    private CharSequence ticker;
    private int smallIcon;
    /**
     * Extra Notification flag bits kept by setFlag and ORed into every notification built in
     * postNotification.
     */
    private int flags;
    /**
     * Timestamps in milliseconds of the last pushed progress and text updates; each drives its own
     * independent 300 ms throttle.
     */
    public long lastProgressTime = 0;
    public long lastTextTime = 0;
    /**
     * Set by cancel and never cleared, so after cancelling, postNotification does nothing for this
     * instance.
     */
    private boolean cancelled = false;
    private PendingIntent deleteIntent;
    /**
     * Becomes true only after a successful notify; setters re-post only while it is true, so
     * values set before the first post are just stored.
     */
    private boolean posted;
    private int notificationId;
    private Notification notification;

    public ProgressNotification(Context context) {
        this(context, true);
    }

    public ProgressNotification(Context context, boolean foreground) {
        this.context = context;
        this.foreground = foreground;
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.posted = false;
        // Id from counter plus uptime, e.g. counter 3 at 120000 ms elapsed gives 120003.
        this.notificationId = idCounter.addAndGet(1) + (int) SystemClock.elapsedRealtime();
        textPaint.setTextSize(16);
        if (Build.VERSION.SDK_INT >= 14) {
            // android.app.Notification.Builder is created and driven through reflection
            builder = ReflectionUtil.newInstance(null, "android.app.Notification$Builder", new Class[] {Context.class}, new Context[] {this.context});
            // Since Android 8 a notification without a channel is not shown.
            if (Build.VERSION.SDK_INT >= 26) {
                // The channel uses low importance and takes its user-visible name from the
                // task_center_title resource.
                notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getText(R.string.task_center_title), NotificationManager.IMPORTANCE_LOW));
                ReflectionInvoker.on(builder).invoke("setChannelId", String.class, CHANNEL_ID);
            }
        } else {
            compatBuilder = new android.support.v4.app.NotificationCompat.Builder(this.context);
        }
        // Registration happens only if the service is already bound, so an instance created before
        // the connection arrives never enters activeIds.
        if (taskService != null) {
            synchronized (activeIds) {
                if (this.foreground) {
                    activeIds.add(notificationId);
                    // Only the first foreground instance starts the service in the foreground;
                    // later ones just add their id to the set.
                    if (!foregroundStarted) {
                        Notification notification;
                        if (DeviceUtil.supportsNotificationBuilder()) {
                            // The generic foreground notification gets an empty immutable activity
                            // intent, since it only has to exist for startForeground.
                            PendingIntent contentIntent2 = PendingIntent.getActivity(FexApplication.getInstance(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
                            notification = new Notification.Builder(FexApplication.getInstance()).setTicker(
                                FexApplication.getInstance().getText(R.string.task_center_ongoing)).setContentText(
                                FexApplication.getInstance().getText(R.string.app_name)).setContentTitle(
                                FexApplication.getInstance().getText(R.string.task_center_ongoing)).setContentIntent(
                                contentIntent2).setSmallIcon(R.drawable.notification_eslogo).setWhen(
                                System.currentTimeMillis()).getNotification();

                        } else {
                            notification = new Notification(0, null, System.currentTimeMillis());
                        }
                        notification.flags = notification.flags | 0x20;
                        try {
                            // The service's notification gets an id of its own from the same
                            // scheme, so cancelling this instance's notificationId does not remove
                            // it.
                            taskService.startForeground(idCounter.addAndGet(1) + (int) SystemClock.elapsedRealtime(),
                                                        notification);
                        } catch (Exception e) {
                            // A failure is only printed, and foregroundStarted is still set below,
                            // so no later instance tries again until the set empties.
                            e.printStackTrace();
                        }
                        foregroundStarted = true;
                    }
                }
            }
        }
    }

    /**
     * Sets or clears the given mask bits in flags, e.g. with flags 0 and a mask M, true gives M
     * and a later false gives 0 again.
     */
    private void setFlag(int mask, boolean value) {
        if (value) {
            flags |= mask;
        } else {
            flags &= ~mask;
        }
    }

    /**
     * Binding is asynchronous: taskService is filled in later by
     * TaskServiceConnection.onServiceConnected, and BIND_AUTO_CREATE starts the service if needed;
     * any exception is only printed.
     */
    public static void bindTaskService() {
        try {
            Intent i = new Intent();
            i.setClass(FexApplication.getInstance(), ESTaskService.class);
            FexApplication.getInstance().bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only acts on an already posted notification. From API 14 it passes setProgress(0, 0, false),
     * which drops the progress bar; below that it restores the stored text without a percentage.
     * It then re-posts.
     */
    public void setIndeterminate() {
        if (this.posted) {
            if (Build.VERSION.SDK_INT >= 14) {
                ReflectionInvoker.on(builder).invoke("setProgress",
                                               new Class[] {int.class, int.class, boolean.class},
                                               new Object[] {Integer.valueOf(0), Integer.valueOf(0),
                                                             Boolean.valueOf(false)});
            } else {
                compatBuilder.setContentText(contentText);
            }
            postNotification();
        }
    }

    /**
     * Stores the icon, applies it to the active builder, and re-posts if already shown.
     */
    public void setSmallIcon2(int icon) {
        smallIcon = icon;
        if (Build.VERSION.SDK_INT >= 14) {
            ReflectionInvoker.on(builder).invoke("setSmallIcon", int.class,
                              Integer.valueOf(this.smallIcon));
        } else {
            compatBuilder.setSmallIcon(smallIcon);
        }
        if (posted) {
            postNotification();
        }
    }

    /**
     * The passed Intent is modified in place. Any component other than FileExplorerActivity gets
     * the current time as its action, which makes it differ from earlier intents, since request
     * code 0 with FLAG_UPDATE_CURRENT would otherwise reuse one PendingIntent and overwrite its
     * extras. FileExplorerActivity instead gets CLEAR_TOP and SINGLE_TOP so an existing instance
     * is brought forward. An intent without a component is left as is.
     */
    public void setContentIntent2(Intent contentIntent2, boolean activity) {

        if (contentIntent2.getComponent() != null) {
            if (!contentIntent2.getComponent().getClassName().equals(FileExplorerActivity.class.getName())) {
                contentIntent2.setAction(Long.toString(System.currentTimeMillis()));
            } else {
                contentIntent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
        }
        // The flag picks an activity or a broadcast PendingIntent; both are immutable and update
        // the extras of a matching existing one.
        if (activity) {
            this.contentIntent = PendingIntent.getActivity(this.context, 0,
                                     contentIntent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            this.contentIntent = PendingIntent.getBroadcast(this.context, 0,
                                    contentIntent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        if (Build.VERSION.SDK_INT >= 14) {
            ReflectionInvoker.on(builder).invoke("setContentIntent", this.contentIntent);
        } else {
            compatBuilder.setContentIntent(contentIntent);
        }
        if (posted) {
            postNotification();
        }
    }

    /**
     * Applied only from API 14 and never re-posts, so it becomes visible on the next post.
     */
    @TargetApi(11)
    public void setLargeIcon(Bitmap icon) {
        if (Build.VERSION.SDK_INT >= 14) {
            ReflectionInvoker.on(builder).invoke("setLargeIcon", Bitmap.class, icon);
        }
    }

    /**
     * The views are also kept in contentView so postNotification can assign them to the built
     * notification after getNotification; this setter does not re-post.
     */
    public void setContent(RemoteViews remoteViews) {
        contentView = remoteViews;
        if (Build.VERSION.SDK_INT >= 14) {
            ReflectionInvoker.on(builder).invoke("setContent", remoteViews);
        } else {
            compatBuilder.setContent(remoteViews);
        }
    }

    public void setTicker2(CharSequence tickerText) {

        ticker = tickerText;
        if (Build.VERSION.SDK_INT >= 14) {
            ReflectionInvoker.on(builder).invoke("setTicker", CharSequence.class, tickerText);
        } else {
            compatBuilder.setTicker(tickerText);
        }
        if (posted) {
            postNotification();
        }
    }

    /**
     * Passing false releases this instance's foreground slot. If its id was registered and was the
     * last one, the service leaves the foreground and removes its notification. Passing true does
     * not register the id again.
     */
    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        if (Build.VERSION.SDK_INT >= 14) {
            ReflectionInvoker.on(builder).invoke("setOngoing", boolean.class, Boolean.valueOf(ongoing));
        } else {
            compatBuilder.setOngoing(ongoing);
        }
        if (!ongoing && taskService != null) {
            synchronized (activeIds) {
                if (foreground && activeIds.remove(notificationId) && activeIds.isEmpty()) {
                    taskService.stopForeground(true);
                    foregroundStarted = false;
                }
            }
        }
        if (posted) {
            postNotification();
        }
    }

    /**
     * Only stores the maximum; it reaches the builder on the next updateProgress that gets past
     * the throttle.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    /**
     * Uses request code 0 and FLAG_UPDATE_CURRENT like the content intent, but does not change the
     * Intent's action, so matching intents share one PendingIntent.
     */
    public void setDeleteIntent(Intent deleteIntent2, boolean activity) {
        if (activity) {
            this.deleteIntent = PendingIntent.getActivity(this.context, 0, deleteIntent2
                                    , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            this.deleteIntent = PendingIntent.getBroadcast(this.context, 0, deleteIntent2
                                    , PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        if (Build.VERSION.SDK_INT >= 14) {
            ReflectionInvoker.on(builder).invoke("setDeleteIntent", deleteIntent);
        } else {
            compatBuilder.setDeleteIntent(deleteIntent);
        }
        if (posted) {
            postNotification();
        }
    }

    public void setContentTitle2(CharSequence contentTitle) {
        this.contentTitle = contentTitle;
        if (Build.VERSION.SDK_INT >= 14) {
            ReflectionInvoker.on(builder).invoke("setContentTitle", CharSequence.class, contentTitle);
        } else {
            compatBuilder.setContentTitle(contentTitle);
        }
        if (posted) {
            postNotification();
        }
    }

    /**
     * Only changes the stored flags; the change shows on the next post.
     */
    public void setAutoCancel(boolean autoCancel) {
        setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
    }

    /**
     * Builds a fresh notification from the builder, overlays the stored custom views and flags,
     * and notifies under this instance's id. Any exception is only printed and leaves posted
     * unchanged.
     */
    public void postNotification() {
        try {
            if (!cancelled) {
                if (Build.VERSION.SDK_INT >= 14) {
                    notification = (Notification) ReflectionInvoker.on(builder).invoke("getNotification");
                } else {
                    notification = compatBuilder.getNotification();
                }
                if (contentView != null) {
                    notification.contentView = contentView;
                }
                notification.flags = notification.flags | flags;
                notificationManager.notify(this.notificationId, notification);
                // If cancel ran while the notification was being built or posted, the notification
                // is removed again so a late notify does not leave it visible.
                if (cancelled) {
                    notificationManager.cancel(notificationId);
                } else {
                    posted = true;
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Always stores the value, but pushes it at most once per 300 ms unless it equals maxProgress.
     * For example, calls at 0, 100 and 350 ms push the first and third. A notification that is not
     * posted only records the value.
     */
    public void updateProgress(int newProgress) {
        progress = newProgress;
        Long now = (new Date()).getTime();
        // throttle updates to one per 300 ms, except when progress is complete
        if ((now - lastProgressTime) >= 300 || progress == maxProgress) {
            lastProgressTime = now;
            if (posted) {
                if (Build.VERSION.SDK_INT >= 14) {
                    ReflectionInvoker.on(builder).invoke("setProgress",
                                                   new Class[] {int.class, int.class, boolean.class},
                                                   new Object[] {Integer.valueOf((int) maxProgress),
                                                                 Integer.valueOf(newProgress), Boolean.valueOf(false)});
                } else {
                    // Integer percentage, e.g. 50 of 200 gives 25 and the text becomes the stored
                    // content text followed by "  25%".
                    long percentage = progress * 100 / maxProgress;
                    compatBuilder.setContentText(contentText + "  " + percentage + "%");
                }
                postNotification();
            }
        }
    }

    /**
     * From API 14 the text is stored as given; below that it is middle-ellipsized to 200 pixels,
     * and null becomes an empty string. When throttled, the stored text still changes, but the
     * builder keeps its previous text.
     */
    public void setContentText2(CharSequence text) {
        if (Build.VERSION.SDK_INT >= 14) {
            contentText = text;
        } else if (text != null) {
            contentText = TextUtils.ellipsize(text, textPaint, 200, TextUtils.TruncateAt.MIDDLE);
        } else {
            contentText = "";
        }

        Long now = (new Date()).getTime();
        if ((now - lastTextTime) >= 300 || progress == maxProgress) {
            lastTextTime = now;
            if (Build.VERSION.SDK_INT >= 14) {
                ReflectionInvoker.on(builder).invoke("setContentText", CharSequence.class, this.contentText);
            } else {
                if (progress != -1L) {
                    // Same integer percentage as updateProgress, so an old-API text change keeps
                    // the percentage that is already shown.
                    long i = progress * 100 / maxProgress;
                    compatBuilder.setContentText(contentText + "  " + i + "%");
                } else {
                    compatBuilder.setContentText(contentText);
                }
            }
            if (posted) {
                postNotification();
            }
        }
    }

    /**
     * Builds without posting: custom views and stored flags are not applied, posted is untouched,
     * and the result replaces the notification field.
     */
    public Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= 14) {
            notification = (Notification) ReflectionInvoker.on(builder).invoke("getNotification");
        } else {
            notification = compatBuilder.getNotification();
        }
        return notification;
    }

    /**
     * Permanently marks the instance cancelled, removes its notification and releases its
     * foreground slot the same way setOngoing(false) does. Clearing posted stops later setters
     * from re-posting.
     */
    public void cancel() {
        cancelled = true;
        notificationManager.cancel(notificationId);
        if (taskService != null) {
            synchronized (activeIds) {
                if (foreground && activeIds.remove(notificationId) && activeIds.isEmpty()) {
                    taskService.stopForeground(true);
                    foregroundStarted = false;
                }
            }
        }
        posted = false;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public boolean isPosted() {
        return posted;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
