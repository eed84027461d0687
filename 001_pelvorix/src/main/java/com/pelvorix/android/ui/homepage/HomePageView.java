package com.pelvorix.android.ui.homepage;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.homepage.blockitem.CleanerBlockItem;
import com.pelvorix.android.ui.homepage.storage.CategoryBlock;
import com.pelvorix.android.ui.homepage.storage.DeviceBlock;
import com.pelvorix.android.ui.homepage.storage.HomeBlock;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.ViewLoadListener;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page, a window of the main screen: the storage volumes with their free space, the
 * kinds of files with their counts, and the junk cleaner. It has no parent; listing it again
 * reads the sizes and counts again.
 */
public class HomePageView extends BaseExplorerView {
    /** The path the main screen shows the home page for. */
    public static final String PATH = "#home_page#";

    private final List<HomeBlock> blocks = new ArrayList<HomeBlock>();
    private final LinearLayout blockLayout;

    public HomePageView(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity, options, listener);
        recyclerView.setVisibility(View.GONE);
        blockLayout = (LinearLayout) findView(R.id.home_blocks);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_page;
    }

    @Override
    public void browseTo(String path) {
        currentPath = PATH;
        listCurrentDir(true);
    }

    /**
     * Makes the blocks the first time; later, with force, has them read their sizes and counts
     * again.
     */
    @Override
    public void listCurrentDir(boolean force) {
        if (blocks.isEmpty()) {
            FileExplorerActivity explorer = (FileExplorerActivity) activity;
            // the system's "remove animations" setting
            boolean still = Settings.Global.getFloat(activity.getContentResolver(),
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
            blocks.add(new DeviceBlock(explorer, blockLayout, still));
            blocks.add(new CategoryBlock(explorer, blockLayout, still));
            for (HomeBlock block : blocks) {
                block.load();
            }
            View cleaner = inflater.inflate(R.layout.block_item_cleaner, blockLayout, false);
            blockLayout.addView(cleaner);
            new CleanerBlockItem(explorer).bind(cleaner);
        } else if (force) {
            for (HomeBlock block : blocks) {
                block.refresh();
            }
        }
        if (loadListener != null) {
            loadListener.onLoadFinished(this, false);
        }
    }

    @Override
    public FileItem goToParent() {
        return null;
    }
}
