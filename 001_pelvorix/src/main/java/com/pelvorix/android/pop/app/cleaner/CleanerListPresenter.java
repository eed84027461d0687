/*
 * Drives the cleaner screen's list through two phases: setupList installs the scan adapter and
 * registers a result listener on the cleaner, startScan turns the action button into a cancel
 * button and starts the cleaner and progress animation, and showResults swaps in the grouped
 * results adapter, new spacing and a clean button. The cleaner, views and UI handler all come from
 * the DiskCleanerActivity passed in, and stop also halts the cleaner's scan.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelvorix.android.cleaner.CleanerListener;
import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.pop.CleanHistory;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.ui.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CleanerListPresenter extends BaseCleanerPresenter {
    /**
     * Base scan length; the constructor adds a random 0 to 400 ms.
     */
    int scanDurationMs = 2500;

    CleanItemAdapter callback;

    private DividerItemDecoration dividerDecoration;

    int selectedCount = 0;

    long startTime;

    long lastUpdateTime = 0L;

    boolean ready;

    ScanItemAdapter scanAdapter;

    JunkCleanAdapter resultAdapter;

    private CleanerListener resultListener;

    private List<JunkItem> cleanItems = new ArrayList<>();

    RecyclerView recyclerView;

    public CleanerListPresenter(DiskCleanerActivity paramDiskCleanerActivity) {
        super(paramDiskCleanerActivity);
        // nextInt(5) yields 0 to 4, so the total is 2500, 2600, 2700, 2800 or 2900 ms.
        this.scanDurationMs += (new Random()).nextInt(5) * 100;
        this.recyclerView = paramDiskCleanerActivity.getRecyclerView();
        this.resultListener = new ResultListener(this);
    }

    @Override
    public void stop() {
        super.stop();
        this.activity.getCleaner().stopScan();
    }

    /**
     * Call before startScan so resultListener is registered on the cleaner before it starts; this
     * also resets ready and shows the scan adapter with a divider of height 1.
     */
    public void setupList() {
        this.ready = false;
        this.scanAdapter = new ScanItemAdapter(this.activity);
        this.resultAdapter = new JunkCleanAdapter(this.activity);
        this.recyclerView.setAdapter(this.scanAdapter);
        this.dividerDecoration = new DividerItemDecoration(this.activity);
        this.dividerDecoration.setColor(this.activity.getThemeHelper().getColor(R.color.divider_common));
        this.dividerDecoration.setDividerHeight(1);
        this.recyclerView.addItemDecoration(this.dividerDecoration);
        this.activity.getCleaner().addListener(this.resultListener);
        // Left during the scan; showResults switches to center.
        this.activity.getSummaryLayout().setGravity(Gravity.LEFT);
    }

    public void startScan() {
        this.startTime = System.currentTimeMillis();
        // No item animations run while the scan list updates; showResults installs an animator
        // later.
        this.recyclerView.setItemAnimator(null);
        Button button1 = this.activity.getActionButton();
        button1.setText(R.string.confirm_cancel);
        button1.setBackgroundResource(R.drawable.cleaner_action_button_bg);
        button1.setTextColor(this.activity.getThemeHelper().getColor(R.color.cleaner_action_button_text));
        button1.setOnClickListener(new CancelClickListener(this));
        this.activity.getScanProgressView().startScanning();
        this.activity.getCleaner().startScan();
        ScanStartRunnable runnable = new ScanStartRunnable(this);
        // The UI handler runs ScanStartRunnable 200 ms after the cleaner is started.
        this.activity.getUiHandler().postDelayed(runnable, 200L);
    }

    public void showResults() {
        CleanHistory.getInstance(this.activity).onScanFinished();
        CleanHistory.getInstance(this.activity).setTotalSize(this.activity.getCleaner().getTotalSize());
        // Item animations stay off on API 11 to 13; every other level, including those below 11,
        // gets a DefaultItemAnimator.
        if (Build.VERSION.SDK_INT < 14 && Build.VERSION.SDK_INT >= 11) {
            this.recyclerView.setItemAnimator(null);
        } else {
            this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        this.activity.showTotalSize(this.activity.getCleaner().getTotalSize());
        this.activity.showSelectedSize(this.activity.getCleaner().getSelectedSize());
        this.activity.getScanProgressView().stopScanning();
        this.activity.getSummaryLayout().setGravity(Gravity.CENTER);
        // Each cleaner category becomes a root row, and all roots are then expanded so their items
        // show at once.
        for (JunkItem group : this.activity.getCleaner().getCategories()) {
            this.resultAdapter.addRootItem(group);
        }
        this.resultAdapter.expandAllRoots();
        // The scan's divider is replaced by 2 dp of transparent spacing (ColorDrawable(0) has
        // colour 0, fully transparent), also drawn after the last row.
        this.recyclerView.removeItemDecoration(this.dividerDecoration);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity);
        dividerItemDecoration.setSpacing(DisplayUtil.dpToPx(this.activity, 2.0F));
        dividerItemDecoration.setDrawable(new ColorDrawable(0));
        dividerItemDecoration.setShowLastDivider(true);
        this.recyclerView.addItemDecoration(dividerItemDecoration);
        ViewGroup viewGroup = (ViewGroup)this.recyclerView.getParent();
        DisplayMetrics displayMetrics = this.activity.getResources().getDisplayMetrics();
        int i = displayMetrics.heightPixels;
        // Width -1 is MATCH_PARENT; height is the screen height less 288 dp and 48 raw pixels,
        // e.g. 1920 - 864 - 48 = 1008 px where 288 dp is 864 px.
        viewGroup.setLayoutParams(new LinearLayout.LayoutParams(-1, i - DisplayUtil.dpToPx(this.activity, 288.0F) - 48));
        // The adapter is attached after the groups are loaded so the list shows them.
        this.recyclerView.setAdapter(this.resultAdapter);
        Button button1 = this.activity.getActionButton();
        button1.setText(R.string.home_cleaner_block_clean_btn_text);
        button1.setBackgroundResource(R.drawable.action_button_highlight_bg);
        button1.setTextColor(this.activity.getThemeHelper().getColor(R.color.action_button_highlight_text));
        button1.setOnClickListener(new CleanClickListener(this));
        // With no junk found, the history records nothing selected and the activity goes straight
        // to its done state.
        if (this.resultAdapter.isAllEmpty()) {
            CleanHistory.getInstance(this.activity).setSelectedSize(0L);
            this.activity.showCleanDone();
        }
    }
}
