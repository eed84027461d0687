/*
 * Shows one home-page item per storage path, each with a usage bar, and fills the bars in from a
 * background SizeLoader. The path list is the device's storage paths with the primary external
 * path moved first, plus the cloud disk's account path when the account is formal. Items live in
 * itemMap, keyed by path, while paths keeps their order; addBlock and removeBlock change both, and
 * PathListenerAdapter calls them when paths come and go. Loader results reach updateStorageInfo
 * through the handler, which either animates the bar with SizeAnimator or sets it at once. Cloud
 * quota is kept in a static cache shared by all instances while its free value is positive.
 */
package com.pelvorix.android.ui.homepage.storage;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.homepage.blockitem.StorageBlockItem;
import com.pelvorix.android.ui.pcs.PcsAccountManager;
import com.pelvorix.android.ui.pcs.PcsUiHelper;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.util.NetworkUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.pcs.PcsFileSystem;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DeviceBlock extends HomeBlock {
    /**
     * Shared by all DeviceBlock instances and guarded by cacheLock; it is reused only while its
     * free value is above 0.
     */
    static StorageInfo cachedInfo;
    static Object cacheLock = new Object();
    /**
     * Created in init; the loader and animator threads post UI updates through it, so init must
     * run before they do.
     */
    Handler handler;
    /**
     * Shapes SizeAnimator's frames; a DecelerateInterpolator with factor 0.7 moves quickly at
     * first and slows toward the end.
     */
    Interpolator interpolator;
    /**
     * Item keys in display order, filled lazily by getItemKeys; null until then, which removeBlock
     * and PathListenerAdapter check for.
     */
    List<String> paths = null;
    /**
     * Holds at most one running loader, guarded by loaderLock; the loader sets it back to null
     * itself when it finishes or fails.
     */
    SizeLoader loader = null;
    Object loaderLock = new Object();

    public DeviceBlock(FileExplorerActivity activity, LinearLayout layout, boolean flag) {
        super(activity, layout, flag);
    }

    /**
     * The path argument is used only when the cache is rebuilt; a cached result for another path
     * is returned unchanged. Quota is fetched only when the account is formal and the network is
     * connected. Otherwise, or on error, total and free are 0, and because free stays 0 the next
     * call tries again.
     */
    public static StorageInfo getStorageInfo(String path) {
        synchronized (cacheLock) {
            try {
                if (cachedInfo != null && cachedInfo.free > 0L) {
                    return cachedInfo;
                }

                cachedInfo = new StorageInfo();
                cachedInfo.path = path;
                if (PcsAccountManager.getInstance().isFormal() && NetworkUtils.isConnected()) {
                    try {
                        // The quota array is read as free at index 0 and total at index 1.
                        long[] quota = PcsFileSystem.getQuota(cachedInfo.path);
                        cachedInfo.total = quota[1];
                        cachedInfo.free = quota[0];
                    } catch (Exception e) {
                        e.printStackTrace();
                        cachedInfo.total = 0L;
                        cachedInfo.free = 0L;
                    }
                } else {
                    cachedInfo.total = 0L;
                    cachedInfo.free = 0L;
                }
            } catch (Exception e) {
                ;
            }

            return cachedInfo;
        }
    }

    /**
     * Runs on the UI thread, and a path with no item is ignored. With a positive total and
     * animation enabled, a SizeAnimator thread fills the bar over several frames; otherwise the
     * bar is set directly. The usage text is set at once in both cases.
     */
    void updateStorageInfo(StorageInfo info) {
        String path = info.path;
        StorageBlockItem item = (StorageBlockItem) this.itemMap.get(path);
        if (item != null) {
            if (info.total > 0L && !this.animationDisabled) {
                (new Thread(new SizeAnimator(this, info, item))).start();
            } else {
                item.setProgress(info.free, info.total);
            }

            item.setUsage(info.free, info.total);
        }

    }

    /**
     * Chooses the cloud-disk icon from the account state, testing provisional-active first;
     * provisional-active and plain provisional also get a badge, while formal does not.
     */
    private void updateIcon(StorageBlockItem item) {
        if (PcsAccountManager.getInstance().isProvisionalActive()) {
            item.setIconResAndBadge(R.drawable.pcs_drive_provisional_active, PcsUiHelper.getBadge());
        } else if (PcsAccountManager.getInstance().isFormal()) {
            item.setIconRes(R.drawable.pcs_drive_formal);
        } else {
            item.setIconResAndBadge(R.drawable.pcs_drive_provisional, PcsUiHelper.getBadge());
        }

    }

    /**
     * Builds an item showing the path's display name and label, with an empty bar until sizes
     * arrive. A duplicate path is not added to paths twice, but its itemMap entry is replaced by
     * the new item.
     */
    final void addBlock(String path, boolean notify, int index) {
        StorageBlockItem item = new StorageBlockItem(this.activity);
        item.setIconRes(R.drawable.home_sdcard);
        item.setName(AppConfig.getDisplayName(path));
        item.setProgress(0L, 0L);
        item.setClickListener(new PathClickListener(this, path));
        item.setLabel(path);
        if (!this.paths.contains(path)) {
            this.paths.add(path);
        }

        this.itemMap.put(path, item);
    }

    /**
     * Returns true if the path was in either itemMap or paths; the null checks let this run before
     * createItems or getItemKeys.
     */
    final boolean removeBlock(String path) {
        boolean removed = false;
        if (this.itemMap != null && this.itemMap.containsKey(path)) {
            this.itemMap.remove(path);
            removed = true;
        }

        if (this.paths != null && this.paths.contains(path)) {
            this.paths.remove(path);
            removed = true;
        }

        return removed;
    }

    /**
     * Uses the same test as getStorageInfo's cache hit.
     */
    public static boolean hasStorageInfo() {
        synchronized (cacheLock) {
            return cachedInfo != null && cachedInfo.free > 0L;
        }
    }

    /**
     * For example, storage paths [B, A] with A primary become [A, B], and for a formal account the
     * account path is then appended. The list returned by getStoragePaths is reordered in place.
     */
    private List<String> loadPathList() {
        List<String> pathList = PathUtils.getStoragePaths();
        String primary = DateUtils.getExternalStoragePath();
        if (pathList.remove(primary)) {
            pathList.add(0, primary);
        }
        // the cloud disk's account, once signed in, with its quota
        if (PcsAccountManager.getInstance().isFormal()) {
            pathList.add(PcsAccountManager.getInstance().getAccountPath());
        }

        return pathList;
    }

    /**
     * Starts a loader only when none is running, so repeated refresh calls do not stack threads;
     * the loader copies the current items list when it is built.
     */
    private void startLoader() {
        Object lock = this.loaderLock;
        synchronized (lock) {
            if (this.loader == null) {
                this.loader = new SizeLoader(this, this.items);
                this.loader.start();
            }

        }
    }

    /**
     * Returns the item of the first cloud-disk path found in itemMap, or null if there is none;
     * HashMap iteration order decides which one when there are several.
     */
    private StorageBlockItem findPrimaryBlock() {
        Iterator iterator = this.itemMap.keySet().iterator();

        StorageBlockItem item;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            String path = (String) iterator.next();
            item = null;
            if (PathUtils.isPcsPath(path)) {
                item = (StorageBlockItem) this.itemMap.get(path);
                break;
            }
        } while (true);

        return item;
    }

    @Override
    protected void init() {
        // The handler is bound to the thread that calls init, and every posted updater runs there.
        this.handler = new Handler();
        this.interpolator = new DecelerateInterpolator(0.7F);
        // The loader starts after the handler and interpolator exist, because its results are
        // posted through the handler.
        this.startLoader();
        // Registers for storage paths being added or removed.
        this.activity.addPathListener(new PathListenerAdapter(this));
    }

    @Override
    protected View createDivider() {
        View divider = new View(FexApplication.getInstance());
        // The divider color follows the current theme.
        int color = ThemeHelper.getInstance(this.activity).getColor(R.color.divider_common);
        divider.setBackgroundDrawable(new ColorDrawable(color));
        return divider;
    }

    @Override
    protected String getBlockKey() {
        return "storage_device_block";
    }

    @Override
    protected List<String> getItemKeys() {
        // Loaded once; later changes go through addBlock and removeBlock on this same list.
        if (this.paths == null) {
            this.paths = this.loadPathList();
        }

        return this.paths;
    }

    @Override
    protected void createItems() {
        // A fresh map is built on each call while paths is kept, so items are rebuilt for the
        // known list.
        this.itemMap = new HashMap();
        List keys = this.getItemKeys();
        String primary = DateUtils.getExternalStoragePath();
        // Puts the primary path first again in the shared paths list each time items are created.
        if (keys.remove(primary)) {
            keys.add(0, primary);
        }

        for (int index = 0; index < keys.size(); ++index) {
            this.addBlock((String) keys.get(index), false, index);
        }

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.block_item_device;
    }

    @Override
    protected int getColumnCount() {
        return 1;
    }

    @Override
    protected int getRowCount() {
        return 1;
    }

    @Override
    public void refresh() {
        super.refresh();
        // Starts a loader only if none is running; a loader cancelled by PathListenerAdapter has
        // already been cleared, so a new one starts here.
        this.startLoader();
        // The cloud-disk icon is recomputed from the account state on every refresh.
        StorageBlockItem item = this.findPrimaryBlock();
        if (item != null) {
            this.updateIcon(item);
        }

    }
}
