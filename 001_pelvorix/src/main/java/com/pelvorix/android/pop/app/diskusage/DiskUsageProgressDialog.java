/*
 * Titled dialog holding a single progress bar for a folder count; the fragment sets its maximum
 * and feeds it the running file total, and shows it only while the maximum is above 0.
 */
package com.pelvorix.android.pop.app.diskusage;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

/**
 * Shows how far the count of a folder's files has come.
 */
class DiskUsageProgressDialog extends AppDialog {
    private final ProgressBar bar;

    DiskUsageProgressDialog(Context context) {
        super(context);
        View view = LayoutInflaterProvider.from(context).inflate(R.layout.disk_usage_progress, null);
        bar = (ProgressBar) view.findViewById(R.id.disk_usage_progress_bar);
        setTitle(context.getString(R.string.diskusage_title));
        setContentView(view);
    }

    /**
     * Back to nothing counted of nothing.
     */
    void reset() {
        // A maximum of 0 makes the fragment use its inline indicator at the next scan start.
        bar.setMax(0);
        bar.setProgress(0);
    }

    int getMax() {
        return bar.getMax();
    }

    void setMax(int max) {
        bar.setMax(max);
    }

    void setProgress(int progress) {
        bar.setProgress(progress);
    }
}
