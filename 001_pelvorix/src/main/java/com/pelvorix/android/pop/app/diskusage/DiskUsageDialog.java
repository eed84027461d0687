/*
 * Dialog reporting one folder's statistics from a DirectoryStats: total size, room taken on disk,
 * and file and folder counts, with a single OK button. setStats can be called again as counting
 * goes on, while startLoading and stopLoading show and hide the loading indicator.
 */
package com.pelvorix.android.pop.app.diskusage;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.fs.task.DirectoryStats;
import com.pelvorix.fs.util.SizeFormatter;

/**
 * How much a folder holds: its size, the room it takes on the disk and its files and folders,
 * with a bar while they are still being counted.
 */
public class DiskUsageDialog extends AppDialog {
    private final View loading;
    private final TextView sizeView;
    private final TextView usedView;
    private final TextView countView;

    public DiskUsageDialog(Context context, DirectoryStats stats) {
        super(context);
        // Inflated without a parent; setContentView puts it into the dialog's own frame.
        View view = LayoutInflaterProvider.from(context).inflate(R.layout.disk_usage_dialog, null);
        loading = view.findViewById(R.id.disk_usage_loading);
        sizeView = (TextView) view.findViewById(R.id.disk_usage_size);
        usedView = (TextView) view.findViewById(R.id.disk_usage_used);
        countView = (TextView) view.findViewById(R.id.disk_usage_count);
        setTitle(context.getString(R.string.diskusage_title));
        setContentView(view);
        setSingleButton(context.getText(R.string.confirm_ok), null);
        // The first stats show at once; stats must be non-null, as setStats reads its fields
        // directly.
        setStats(stats);
    }

    public void setStats(DirectoryStats stats) {
        sizeView.setText(SizeFormatter.formatSize(stats.totalSize));
        usedView.setText(SizeFormatter.formatSize(stats.diskSize));
        // Joined as "N files, M folders" with the localized category words.
        countView.setText(stats.fileCount + " " + getString(R.string.category_files) + ", "
                + stats.folderCount + " " + getString(R.string.category_folders));
    }

    public void startLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void stopLoading() {
        loading.setVisibility(View.GONE);
    }
}
