package com.pelvorix.android.ui.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvorix.android.pop.app.IntentHelper;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.ItemInfo;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of recommended apps, fetched by the ThumbnailLoader: a loading line until the list is
 * there, then a row per app with its icon, name, summary, size, preview and a button (open,
 * get, stop) that follows the item's state (retryCount: 0 none, 1/5 downloading, 2 downloaded,
 * 3 store page, 4 failed, 6 resolving its link).
 */
public class RecommendListView extends LinearLayout {
    final Context context;
    boolean popupStyle;
    final ThemeHelper theme;
    ItemInfo[] items;
    final List<String> shownPackages = new ArrayList<>();
    final SparseArray<View> itemViews = new SparseArray<>();
    final RecommendItemClickListener itemClickListener;
    final RecommendHandler handler;
    RecommendAdapter adapter;
    boolean directMarket;
    final ListView listView;
    final TextView loadingView;
    final ProgressBar progressView;

    public RecommendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        theme = ThemeHelper.getInstance(context);
        itemClickListener = new RecommendItemClickListener(this);
        handler = new RecommendHandler(this);
        progressView = new ProgressBar(context, null, 0, android.R.style.Widget_ProgressBar_Small);
        progressView.setIndeterminate(true);
        addView(progressView);
        loadingView = new TextView(context);
        loadingView.setText(R.string.recommend_app_tip);
        addView(loadingView);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /** Rows drawn for a dialog's background. */
    public void setDialogStyle(boolean popupStyle) {
        this.popupStyle = popupStyle;
    }

    /** Shows the list held, and fetches it when there is none or force asks. */
    public void load(boolean force) {
        ThumbnailLoader loader = ThumbnailLoader.getInstance();
        loader.addHandler(handler);
        if (loader.getItems() != null) {
            showItems(loader.getItems());
            progressView.setVisibility(GONE);
            loadingView.setVisibility(GONE);
        }
        if (force || loader.getItems() == null) {
            loader.refresh(true, true);
        }
    }

    /** Stops listening to the loader. */
    public void release() {
        ThumbnailLoader.getInstance().removeHandler(handler);
    }

    void showItems(ItemInfo[] result) {
        if (result == null) {
            return;
        }
        items = result;
        directMarket = ThumbnailLoader.getInstance().directMarket;
        if (adapter == null) {
            adapter = new RecommendAdapter(this, items);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** A download's item changed (msg.obj is its task). */
    void onDataChanged(Object task) {
    }

    void onPositionChanged(int position) {
        if (items != null && position >= 0 && position < items.length) {
            listView.setSelection(position);
        }
    }

    void stopDownload(int position) {
        ItemInfo info = items[position];
        if (info.pendingTask != null) {
            info.pendingTask.stop();
            info.pendingTask = null;
        }
    }

    /** Fills a row's texts, preview and button from the item. */
    void updateItemView(View view, ItemInfo info) {
        if (view == null || info == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.recomm_item_name)).setText(info.title);
        ((TextView) view.findViewById(R.id.recomm_item_short_desc)).setText(info.summary);
        ((TextView) view.findViewById(R.id.recomm_item_download_size)).setText(SizeFormatter.formatSize(info.size));
        TextView percent = (TextView) view.findViewById(R.id.recomm_item_download_percent);
        if (info.pendingTask != null && info.pendingTask.getTotalSize() > 0) {
            percent.setText(100 * info.pendingTask.getDownloadedSize() / info.pendingTask.getTotalSize() + "%");
        } else {
            percent.setText("");
        }
        int button;
        if (info.state == 3) {
            button = R.string.recommend_button_installed;
        } else if (info.retryCount == 1 || info.retryCount == 5) {
            button = R.string.recommend_button_continue;
        } else if (info.retryCount == 4) {
            button = R.string.recommend_button_download_fail;
        } else {
            button = R.string.recommend_button_market_download;
        }
        ((TextView) view.findViewById(R.id.recomm_item_install_stop)).setText(button);
        ImageView preview = (ImageView) view.findViewById(R.id.recomm_item_preview);
        Bitmap shot = info.previews == null ? null : info.previews[0];
        if (shot == null && info.pathList != null) {
            ThumbnailLoader.getInstance().loadPreviews(info);
        }
        preview.setImageBitmap(shot);
        preview.setVisibility(shot == null ? GONE : VISIBLE);
    }

    /**
     * Opens the store at url for the item at position; when no app takes it, fallbackUrl (if
     * any), else the failure toast.
     */
    void openMarketUrl(int position, String url, String fallbackUrl) {
        items[position].retryCount = 0;
        refresh();
        try {
            context.startActivity(IntentHelper.fromUrl(url));
        } catch (ActivityNotFoundException e) {
            if (fallbackUrl != null && !fallbackUrl.equals(url)) {
                openMarketUrl(position, fallbackUrl, null);
            } else {
                ToastHelper.showText(context, context.getString(R.string.failed_to_switch_google_play), Toast.LENGTH_SHORT);
            }
        }
    }
}
