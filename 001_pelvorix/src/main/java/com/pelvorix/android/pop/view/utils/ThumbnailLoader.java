package com.pelvorix.android.pop.view.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.util.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The thumbnails kept in the app's cache folder, the apps that open a file, and the recommended
 * apps fetched from the recommendation server with their icons and previews. Whoever shows them
 * adds a handler and is sent the loader's messages (arg1): 123457 the list loaded, 123458 it
 * failed, 123460 an icon loaded, 123467 a preview (arg2 its slot), 123468 an extra icon (arg2).
 */
public class ThumbnailLoader {
    private static final String PREFS = "recommend";
    private static ThumbnailLoader instance;
    /** Web links are not followed, only store links (set by the server's list). */
    public boolean webLinksDisabled;
    /** Links are resolved in the background and opened in the store, not followed in a page. */
    public boolean directMarket;
    private ItemInfo[] items;
    private final List<Handler> handlers = new ArrayList<>();
    private final Handler handler = new LoaderHandler(this);
    private final BitmapDownloadListener bitmapListener = new BitmapDownloadListener(this);
    private final IconDownloadListener iconListener = new IconDownloadListener(this);
    private final PreviewDownloadListener previewListener = new PreviewDownloadListener(this);
    private final PackageDownloadListener packageListener = new PackageDownloadListener(this);

    public static synchronized ThumbnailLoader getInstance() {
        if (instance == null) {
            instance = new ThumbnailLoader();
        }
        return instance;
    }

    /**
     * The activities that take intent, with their labels and icons; empty when none does.
     */
    public static ResolvedApp[] getApps(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        ResolvedApp[] apps = new ResolvedApp[infos.size()];
        for (int i = 0; i < apps.length; i++) {
            ResolveInfo info = infos.get(i);
            apps[i] = new ResolvedApp();
            apps[i].packageName = info.activityInfo.packageName;
            apps[i].className = info.activityInfo.name;
            apps[i].label = info.loadLabel(pm);
            apps[i].icon = info.loadIcon(pm);
        }
        return apps;
    }

    /** Milliseconds since the recommendations were last fetched (all of time if never). */
    public long getTimeSinceLastRefresh(Context context) {
        return System.currentTimeMillis()
                - context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong("refresh_time", 0L);
    }

    /**
     * Fetches the recommendations again; force fetches even while a list is held, notify tells
     * the handlers how it went.
     */
    public void refresh(boolean force, boolean notify) {
        if (force || items == null) {
            new RecommendLoadTask(this, FexApplication.getInstance(), notify).execute();
        }
    }

    /** Drops what was loaded for the screen being left: downloads stop, the list goes. */
    public synchronized void release() {
        if (items != null) {
            for (ItemInfo item : items) {
                if (item.pendingTask != null) {
                    item.pendingTask.stop();
                    item.pendingTask = null;
                }
                item.thumbnail = null;
                item.previews = null;
                item.previewTasks = null;
            }
        }
        items = null;
    }

    public synchronized ItemInfo[] getItems() {
        return items;
    }

    synchronized void setItems(ItemInfo[] items, Context context) {
        this.items = items;
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putLong("refresh_time", System.currentTimeMillis()).apply();
    }

    public synchronized void addHandler(Handler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    /** Has the loader's own handler take msg after delay; it passes it on to the added handlers. */
    public void sendMessage(Message msg, long delay) {
        handler.sendMessageDelayed(Message.obtain(handler, msg.what, msg.arg1, msg.arg2, msg.obj), delay);
    }

    synchronized void dispatch(Message msg) {
        for (Handler target : new ArrayList<>(handlers)) {
            target.sendMessage(Message.obtain(target, msg.what, msg.arg1, msg.arg2, msg.obj));
        }
    }

    /**
     * The item's icon; null until it is loaded: the first call starts its download into the
     * thumbnail folder, and 123460 says when it is there.
     */
    public synchronized Bitmap getIcon(ItemInfo info) {
        if (info.thumbnail != null || info.iconPath == null) {
            return info.thumbnail;
        }
        if (info.thumbPath == null) {
            info.thumbPath = cacheFile(info.iconPath).getPath();
        }
        if (new File(info.thumbPath).isFile() && info.pendingTask == null) {
            loadThumbnail(info);
            if (info.thumbnail != null) {
                return info.thumbnail;
            }
        }
        if (info.pendingTask == null) {
            info.pendingTask = new DownloadTask(info.iconPath, info.thumbPath, bitmapListener);
            info.pendingTask.data = info;
            info.pendingTask.start();
        }
        return null;
    }

    /** Starts the download of each preview of the item not loaded yet (123467 per slot). */
    public synchronized void loadPreviews(ItemInfo info) {
        loadSlots(info, false);
    }

    /** Starts the download of each extra icon (the art at pathList) not loaded yet (123468). */
    public synchronized void loadIcons(ItemInfo info) {
        loadSlots(info, true);
    }

    private void loadSlots(ItemInfo info, boolean icons) {
        if (info.pathList == null) {
            return;
        }
        int n = info.pathList.length;
        if (icons && info.iconTasks == null) {
            info.iconTasks = new DownloadTask[n];
            info.thumbnails = new Bitmap[n];
        } else if (!icons && info.previewTasks == null) {
            info.previewTasks = new DownloadTask[n];
            info.previews = new Bitmap[n];
        }
        DownloadTask[] tasks = icons ? info.iconTasks : info.previewTasks;
        Bitmap[] bitmaps = icons ? info.thumbnails : info.previews;
        for (int i = 0; i < n; i++) {
            if (bitmaps[i] == null && tasks[i] == null && info.pathList[i] != null) {
                tasks[i] = new DownloadTask(info.pathList[i], cacheFile(info.pathList[i]).getPath(),
                        icons ? iconListener : previewListener);
                tasks[i].data = info;
                tasks[i].extra = i;
                tasks[i].start();
            }
        }
    }

    /** Message 123467/123468 arrived: the slot's file becomes its bitmap. */
    synchronized void slotLoaded(DownloadTask task, int slot, boolean icon) {
        ItemInfo info = (ItemInfo) task.data;
        Bitmap bitmap = BitmapFactory.decodeFile(task.getFilePath());
        if (icon && info.thumbnails != null) {
            info.thumbnails[slot] = bitmap;
            info.iconTasks[slot] = null;
        } else if (!icon && info.previews != null) {
            info.previews[slot] = bitmap;
            info.previewTasks[slot] = null;
        }
    }

    /** The app's package, downloaded into the download folder (the row shows its progress). */
    public synchronized void download(ItemInfo info) {
        if (info.webUrl == null) {
            return;
        }
        File target = new File(FexApplication.getInstance().getExternalFilesDir(null), info.packageName + ".apk");
        if (info.pendingTask != null) {
            info.pendingTask.stop();
        }
        info.pendingTask = new DownloadTask(info.webUrl, target.getPath(), packageListener);
        info.pendingTask.data = info;
        info.pendingTask.start();
    }

    public static String getMarketUrl(String packageName) {
        return "market://details?id=" + packageName;
    }

    /** Decodes the item's downloaded icon file. */
    static void loadThumbnail(ItemInfo info) {
        if (info.thumbPath != null) {
            info.thumbnail = BitmapFactory.decodeFile(info.thumbPath);
        }
    }

    private static File cacheFile(String url) {
        return new File(new File(FexApplication.getInstance().getCacheDir(), "thumbnails"),
                Integer.toHexString(url.hashCode()) + "-" + url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * Deletes every cached thumbnail.
     */
    public static void clean(Context context) {
        delete(new File(context.getCacheDir(), "thumbnails"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
