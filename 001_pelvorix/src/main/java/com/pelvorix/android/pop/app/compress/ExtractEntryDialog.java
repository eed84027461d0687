package com.pelvorix.android.pop.app.compress;

import android.app.Activity;
import android.os.Handler;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.view.ArchiveExplorerView;
import com.pelvorix.io.archive.ArchiveFile;
import com.pelvorix.io.model.ArchiveEntryFile;

/**
 * One tapped archive entry: Open extracts it to the temp folder and opens it, Extract copies it
 * out beside the archive.
 */
public class ExtractEntryDialog extends AppDialog {
    final ArchiveExplorerView view;
    final Activity activity;
    final Handler handler;
    final ArchiveFile archive;
    String entryPath;
    ArchiveEntryFile entry;
    String password;
    // set when the last extraction failed, as a wrong password makes it
    boolean failed;

    public ExtractEntryDialog(ArchiveExplorerView view, Activity activity, Handler handler, ArchiveFile archive) {
        super(activity);
        this.view = view;
        this.activity = activity;
        this.handler = handler;
        this.archive = archive;
        setTitle(activity.getString(R.string.dialog_extract_title));
        setLeftButton(activity.getString(R.string.action_extract), new EntryExtractListener(this));
        setRightButton(activity.getString(R.string.action_open), new EntryOpenListener(this));
    }

    public void setEntryPath(String entryPath) {
        this.entryPath = entryPath;
    }

    public void setEntry(ArchiveEntryFile entry) {
        this.entry = entry;
        setMessage(entry.getName());
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean needsPassword() {
        return failed;
    }
}
