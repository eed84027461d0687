/*
 * Shows an app listing in a pull-to-refresh grid and, on the app update path, a title giving the
 * number and total size of the updates along with an update button. onFileChanged picks the view
 * mode: 7 for the update path, otherwise the default for the path. When the device supports it,
 * onFileChanged also enables pull-to-refresh on app, system app, APK and app backup paths, then
 * hands the file to the superclass. After list, view mode or configuration changes,
 * updateRecommends may replace the recycler view's adapter with a RecommendAdapter holding one row
 * of recommended apps. refreshAdapter then notifies both the base adapter and that adapter.
 */
package com.pelvorix.android.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.DeviceStatus;
import com.pelvorix.android.pop.utils.PackageUtils;
import com.pelvorix.android.pop.view.utils.ViewModeUtils;
import com.pelvorix.android.recommand.RecommendItem;
import com.pelvorix.android.recommand.RecommendManager;
import com.pelvorix.android.ui.appsearch.AppSearchHelper;
import com.pelvorix.android.ui.recommend.RecommendAdapter;
import com.pelvorix.android.ui.recommend.RecommendSpanSizeLookup;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.app.RecommendAppFile;
import com.pelvorix.fs.task.FileListResult;
import com.pelvorix.fs.util.SizeFormatter;
import com.pelvorix.fs.util.listing.ListingOptions;
import com.handmark.pulltorefresh.library.PtrRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AppUpdateView extends ExplorerFragment {
    PtrRecyclerView ptrRecyclerView;
    View titleView = null;
    TextView updateInfoView = null;
    Button baiduUpdateButton = null;
    /**
     * Created on the first updateRecommends call that finds recommendations and reused afterwards;
     * until then it is null, which is why every caller checks it first.
     */
    private RecommendAdapter recommendAdapter;
    private RecommendSpanSizeLookup spanSizeLookup;

    public AppUpdateView(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity, options, listener);
        this.titleView = findView(R.id.content_title);
        this.updateInfoView = (TextView) this.titleView.findViewById(R.id.app_update_info);
        this.baiduUpdateButton = (Button) findView(R.id.baidu_update);
        // The title view, info text and button are looked up in the layout from getLayoutId, so
        // that layout must contain all three ids.
        this.baiduUpdateButton.setOnClickListener(new BaiduUpdateClickListener(this));
    }

    /**
     * The recommend row is hidden unless the current path is an app or system app path,
     * recommendations are enabled and the manager returns at least one. Each early return only
     * clears the flag on an existing lookup and leaves the current adapter in place.
     */
    private void updateRecommends(List<FileItem> list) {
        if (!PathUtils.isAppPath(this.currentPath) && !PathUtils.isSystemAppPath(this.currentPath)) {
            RecommendSpanSizeLookup lookup = this.spanSizeLookup;
            if (lookup != null) {
                lookup.setShowRecommend(false);
                return;
            }
            return;
        }
        if (!RecommendManager.isEnabled()) {
            RecommendSpanSizeLookup lookup2 = this.spanSizeLookup;
            if (lookup2 != null) {
                lookup2.setShowRecommend(false);
                return;
            }
            return;
        }
        // one row of recommendations: span count in grid modes, otherwise four
        int spanCount = GridContentView.isValidViewMode(this.viewMode) ? this.layoutManager.getSpanCount() : 4;
        // Asks for as many recommendations as fit one row: a grid with 3 columns requests 3, and a
        // list mode requests 4.
        Set<RecommendItem> recommends = RecommendManager.getInstance().getRecommends(spanCount);
        if (recommends == null || recommends.isEmpty()) {
            RecommendSpanSizeLookup lookup3 = this.spanSizeLookup;
            if (lookup3 != null) {
                lookup3.setShowRecommend(false);
                return;
            }
            return;
        }
        ArrayList<FileItem> items = new ArrayList<>();
        for (RecommendItem item : recommends) {
            items.add(new RecommendAppFile(item.name, item));
        }
        // Only on the first call is the lookup installed on the layout manager, so the recommend
        // row can take its own span; later calls just refill the same adapter.
        if (this.recommendAdapter == null) {
            this.recommendAdapter = new RecommendAdapter(this.activity, this.recyclerView, items);
            this.spanSizeLookup = new RecommendSpanSizeLookup(this.layoutManager);
            this.layoutManager.setSpanSizeLookup(this.spanSizeLookup);
        }
        this.recommendAdapter.setViewMode(this.viewMode);
        this.recommendAdapter.setItems(items);
        // items has one entry per recommendation and recommends was checked to be non-empty, so
        // this always turns the row on.
        this.spanSizeLookup.setShowRecommend(items.size() > 0);
        // Replaces whatever adapter the recycler view had; onConfigurationChanged checks for this
        // adapter type.
        this.recyclerView.setAdapter(this.recommendAdapter);
    }

    // true when the installed Baidu App Search is recent enough
    final boolean isBaiduInstalled() {
        return PackageUtils.getVersionCode(this.activity.getPackageManager(), "com.baidu.appsearch") >= 16782394;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_grid_app_update;
    }

    @Override
    public void setViewMode(int i) {
        super.setViewMode(i);
        // The span count and the adapter's view mode both depend on the mode, so recommendations
        // are rebuilt before the refresh.
        updateRecommends(getData());
        refreshAdapter();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recommendations are rebuilt only while the recycler view is not already showing a
        // RecommendAdapter.
        if (!(this.recyclerView.getAdapter() instanceof RecommendAdapter)) {
            updateRecommends(getData());
            refreshAdapter();
        }
    }

    @Override
    protected void onDataLoaded(FileListResult result, List<FileItem> list) {
        super.onDataLoaded(result, list);
        // The title, messages and button below apply only on the app update path; other paths get
        // just the superclass handling.
        if (PathUtils.isAppUpdatePath(this.currentFile.getPath())) {
            if (result.hasError) {
                showEmptyMessageRes(R.string.upgrade_net_error);
                this.titleView.setVisibility(View.GONE);
            } else if (this.fileList.size() == 0) {
                showEmptyMessageRes(R.string.app_update_notfound);
                this.titleView.setVisibility(View.GONE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
                long j = 0;
                // Sums the byte lengths of all update files. For example, files of 2 MB and 3 MB
                // give 5 MB, which is passed to the message as argument 1, with the file count as
                // argument 0.
                for (FileItem fileItem : this.fileList) {
                    j = fileItem.length() + j;
                }
                this.updateInfoView.setText(MessageFormat.format(this.activity.getString(R.string.app_update_info), Integer.valueOf(this.fileList.size()), SizeFormatter.formatSize(j)));
                this.titleView.setVisibility(View.VISIBLE);
                // The button shows if the app-search package is installed at or above the version
                // threshold in isBaiduInstalled, or if AppSearchHelper already holds download
                // info.
                if ((PackageUtils.isPackageInstalled("com.baidu.appsearch") && isBaiduInstalled()) || AppSearchHelper.getInstance(this.activity).getDownloadInfo() != null) {
                    this.baiduUpdateButton.setVisibility(View.VISIBLE);
                } else {
                    this.baiduUpdateButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onFileChanged(FileItem fileItem, TypedMap map) {
        if (PathUtils.isAppUpdatePath(fileItem.getPath())) {
            // setViewMode is called only on a real change, because it rebuilds recommendations and
            // refreshes the adapter.
            if (getViewMode() != 7) {
                setViewMode(7);
            }
        } else {
            int mode = ViewModeUtils.getDefaultViewMode(this.activity, fileItem.getPath());
            if (getViewMode() != mode) {
                setViewMode(mode);
            }
            this.titleView.setVisibility(View.GONE);
        }
        if (DeviceStatus.isPullToRefreshSupported()) {
            // Outside system app, APK, app backup and app paths, pull-to-refresh is disabled. On
            // those paths it is enabled only if it is currently disabled, so the labels and
            // refresh listener are set once each time it is enabled.
            if (!PathUtils.isSystemAppPath(fileItem.getPath()) && !PathUtils.isApkPath(fileItem.getPath()) && !PathUtils.isAppBackupPath(fileItem.getPath()) && !PathUtils.isAppPath(fileItem.getPath())) {
                if (this.ptrRecyclerView.getMode() != PullToRefreshBase.Mode.DISABLED) {
                    this.ptrRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
            } else if (this.ptrRecyclerView.getMode() == PullToRefreshBase.Mode.DISABLED) {
                this.ptrRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                this.ptrRecyclerView.setPullLabel(this.activity.getText(R.string.pull_to_check_update_app));
                this.ptrRecyclerView.setReleaseLabel(this.activity.getText(R.string.release_to_check_update_app));
                this.ptrRecyclerView.setRefreshingLabel(this.activity.getText(R.string.pull_to_recomend_entering));
                this.ptrRecyclerView.setOnRefreshListener(new AppUpdateRefreshListener(this));
            }
        }
        // The superclass runs after the view mode for the new path has been set.
        super.onFileChanged(fileItem, map);
    }

    @Override
    public void onListUpdated(List<FileItem> list) {
        super.onListUpdated(list);
        updateRecommends(getData());
        refreshAdapter();
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
        RecommendAdapter adapter = this.recommendAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView findRecyclerView() {
        this.ptrRecyclerView = (PtrRecyclerView) findView(R.id.grid_view);
        // Starts disabled; onFileChanged enables it for each path that qualifies.
        this.ptrRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        return (RecyclerView) this.ptrRecyclerView.getRefreshableView();
    }

    @Override
    public void onResumeView() {
        super.onResumeView();
        RecommendAdapter adapter = this.recommendAdapter;
        // On resume, recommendations are retried only when an adapter exists but holds no items.
        if (adapter != null && adapter.getItems().isEmpty()) {
            updateRecommends(getData());
            this.recommendAdapter.notifyDataSetChanged();
        }
    }
}
