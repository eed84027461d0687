package com.pelvorix.android.pop.app.cleaner;

import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.pop.CleanHistory;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.result.cards.ResultItemProvider;
import com.pelvorix.android.ui.animation.SmoothLayoutManager;
import com.pelvorix.android.ui.dialog.RatingDialog;
import com.pelvorix.android.ui.view.ScanProgressView;
import com.pelvorix.android.util.Analytics;
import com.pelvorix.fs.util.SizeFormatter;

/**
 * The junk cleaner: scans the external storage for junk (CleanerListPresenter), lists what it
 * found by category, and once the user taps Clean deletes the selected items while the rows drop
 * into the mailbox (CleanerResultController), then shows what was cleaned.
 */
public class DiskCleanerActivity extends ESActivity {
    CleanerResultController presenter;
    Analytics statistics;

    private CleanerListPresenter listPresenter;
    private CleanerManager cleaner;
    private Handler uiHandler;
    private RecyclerView recyclerView;
    private SmoothLayoutManager layoutManager;
    private View headerView;
    private View contentView;
    private ScanProgressView scanProgressView;
    private LinearLayout summaryLayout;
    private TextView totalSizeText;
    private TextView selectedSizeText;
    private Button actionButton;
    private CleanStatusView statusView;
    private long cleanedSize;
    private boolean cleaning;
    private boolean resultsShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disk_cleaner);
        setTitle(R.string.cleaner_title);
        uiHandler = new Handler();
        statistics = Analytics.getInstance();
        headerView = findViewById(R.id.cleaner_header);
        contentView = findViewById(R.id.cleaner_content);
        scanProgressView = (ScanProgressView) findViewById(R.id.scan_progress);
        summaryLayout = (LinearLayout) findViewById(R.id.cleaner_summary);
        totalSizeText = (TextView) findViewById(R.id.cleaner_total_size);
        selectedSizeText = (TextView) findViewById(R.id.cleaner_selected_size);
        actionButton = (Button) findViewById(R.id.cleaner_action);
        statusView = (CleanStatusView) findViewById(R.id.cleaner_status);
        recyclerView = (RecyclerView) findViewById(R.id.cleaner_list);
        layoutManager = new SmoothLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        showTotalSize(0);

        cleaner = new CleanerManager(this, DateUtils.getExternalStoragePath());
        listPresenter = new CleanerListPresenter(this);
        listPresenter.setupList();
        listPresenter.startScan();
        // its openers count the launches: after enough of them the rating prompt shows once
        RatingDialog.maybeShowRating(this);
    }

    @Override
    protected void onDestroy() {
        listPresenter.stop();
        super.onDestroy();
    }

    /**
     * Back does nothing while the clean runs.
     */
    @Override
    public void onBackPressed() {
        if (!cleaning) {
            super.onBackPressed();
        }
    }

    public CleanerManager getCleaner() {
        return cleaner;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmoothLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    public ScanProgressView getScanProgressView() {
        return scanProgressView;
    }

    public LinearLayout getSummaryLayout() {
        return summaryLayout;
    }

    public Button getActionButton() {
        return actionButton;
    }

    public CleanStatusView getStatusView() {
        return statusView;
    }

    /**
     * The mailbox behind the cleaning list, blinking while the rows drop in.
     */
    public Animatable getCleanAnimation() {
        return (Animatable) findViewById(R.id.bk1).getBackground();
    }

    public ResultItemProvider getResultProvider() {
        return new ResultItemProvider(this);
    }

    /**
     * While cleaning, the size the clean frees; once it is done, the size it freed.
     */
    public long getCleanedSize() {
        return cleanedSize;
    }

    public void setCleaning(boolean cleaning) {
        this.cleaning = cleaning;
    }

    public void showTotalSize(long size) {
        totalSizeText.setText(SizeFormatter.formatSize(size));
    }

    public void showSelectedSize(long size) {
        selectedSizeText.setText(getString(R.string.cleaner_advice_prefix) + SizeFormatter.formatSize(size));
    }

    public void showCleanedSize(long size) {
        statusView.setText(SizeFormatter.formatSize(size));
    }

    /**
     * Nothing was found: the result shows at once.
     */
    public void showCleanDone() {
        cleanedSize = 0;
        actionButton.setVisibility(View.GONE);
        presenter = new CleanerResultController(this);
        showResultList();
    }

    /**
     * The header has slid away: the selected rows take the list and drop into the mailbox.
     */
    void beginClean(CleanItemAdapter adapter) {
        listPresenter.stop();
        recyclerView.setAdapter(adapter);
        presenter = new CleanerResultController(this);
        presenter.prepareView();
        presenter.startScroll();
    }

    /**
     * Starts deleting the selected items on a thread of its own.
     */
    public void onCleanStart() {
        cleanedSize = cleaner.getSelectedSize();
        showCleanedSize(cleanedSize);
        new Thread(new CleanTask(this), "junk-clean").start();
    }

    void onCleanDone(long freed) {
        cleanedSize = freed;
        if (resultsShown) {
            uiHandler.post(new ListRefreshRunnable(this));
            // the cards may have come in while the clean still ran: remember what is left now
            onResultAnimationDone();
        }
    }

    /**
     * The rows have dropped in: the result takes the list.
     */
    public void onCleanFinished() {
        statusView.setVisibility(View.GONE);
        showResultList();
    }

    private void showResultList() {
        presenter.showResults();
        resultsShown = true;
        uiHandler.postDelayed(new CardShowRunnable(this), 500);
    }

    /**
     * The result cards are in: what is still selected (items that would not go) is remembered.
     */
    public void onResultAnimationDone() {
        CleanHistory history = CleanHistory.getInstance(this);
        history.setSelectedSize(cleaner.getSelectedSize());
        history.save();
    }
}
