/*
 * Builds the home page's six file-kind tiles as a three-by-two grid and fills in their counts in
 * the background. HomeBlock.load() makes the tiles through createItems and lays them out, then
 * calls init, which makes the handler and starts the first count. refresh lays the tiles out again
 * and starts another count. The count runs as a CategoryCountTask on the thread pool, and
 * updateCount then sets each tile's number at once or counts up to it on a thread of its own.
 */
package com.pelvorix.android.ui.homepage.storage;

import android.os.AsyncTask;
import android.os.Handler;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.homepage.blockitem.BlockItem;
import com.pelvorix.android.ui.homepage.blockitem.CountBlockItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Home-page block with one tile per kind of file (pictures, music, videos, apps, downloads,
 * documents), each showing how many there are; a tap opens that kind in a new window.
 */
public class CategoryBlock extends HomeBlock {
    /**
     * The tiles' order on screen; each key must match one given to addItem in createItems, or that
     * tile is left out.
     */
    private static final List<String> KEYS = Arrays.asList("picture", "music", "video", "application", "download", "book");

    /**
     * Made in init, so it is null until load() has run.
     */
    Handler handler;
    /** A CategoryCountTask is running. */
    boolean loadingCounts;

    public CategoryBlock(FileExplorerActivity activity, LinearLayout layout, boolean animationDisabled) {
        super(activity, layout, animationDisabled);
    }

    private void addItem(String key, int iconRes, int nameRes, String path) {
        CountBlockItem item = new CountBlockItem(activity);
        item.setIconRes(iconRes);
        item.setName(activity.getString(nameRes));
        item.setClickListener(new CategoryClickListener(this, path));
        itemMap.put(key, item);
    }

    private void loadCounts() {
        if (!loadingCounts) {
            // Set before the task starts, so a refresh during a running count starts no second
            // one.
            loadingCounts = true;
            // on the pool: the walk through the storage must not hold up folder listings
            new CategoryCountTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Shows a category's count, counting up to it unless animations are off. An unknown name is
     * ignored.
     */
    void updateCount(String name, int count) {
        BlockItem item = itemMap.get(name);
        if (item == null) {
            return;
        }
        // Zero or negative counts, and every count while animations are off, are set directly;
        // e.g. 0 pictures shows 0 without starting a counting thread.
        if (animationDisabled || count <= 0) {
            ((CountBlockItem) item).setCount(count);
        } else {
            new Thread(new ProgressAnimator(this, count, (CountBlockItem) item)).start();
        }
    }

    @Override
    protected void init() {
        // Created here, on the thread that calls load(), so it is tied to that thread's looper.
        handler = new Handler();
        loadCounts();
    }

    @Override
    public void refresh() {
        // Lays the tiles out and binds them again before counting, so the new counts go to the
        // tiles now shown.
        super.refresh();
        loadCounts();
    }

    @Override
    protected String getBlockKey() {
        return "category_block";
    }

    @Override
    protected List<String> getItemKeys() {
        return KEYS;
    }

    @Override
    protected void createItems() {
        itemMap = new HashMap<String, BlockItem>();
        addItem("picture", R.drawable.search_category_image, R.string.category_picture, "pic://");
        addItem("music", R.drawable.search_category_music, R.string.category_music, "music://");
        addItem("video", R.drawable.search_category_video, R.string.category_movie, "video://");
        addItem("application", R.drawable.search_category_apk, R.string.app_manager_category_user, "app://user");
        addItem("download", R.drawable.sidebar_download, R.string.category_download,
                AppContext.getInstance(activity).getDownloadPath());
        addItem("book", R.drawable.search_category_book, R.string.category_book, "book://");
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.block_item_count;
    }

    @Override
    protected int getColumnCount() {
        // Three columns by two rows hold exactly the six tiles, so showItems adds no filler cells.
        return 3;
    }

    @Override
    protected int getRowCount() {
        return 2;
    }
}
