/*
 * Paths travel as a string-list extra under EXTRA_PATHS. shareFiles turns the FileItem list into
 * paths and starts this activity. onCreate reads the paths back, lists their file names, and hands
 * the paths to ShareHelper.
 */
package com.pelvorix.android.pop.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.ShareHelper;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shares files with the apps of the device: lists the files it was opened with and hands them to
 * the system's share chooser.
 */
public class LocalFileSharingActivity extends Activity {
    public static final String EXTRA_PATHS = "paths";

    public static void shareFiles(Activity activity, List items) {
        shareFiles(activity, items, false);
    }

    /**
     * Opens the sharing screen with items; with refresh the explorer's window is listed again
     * too.
     */
    public static void shareFiles(Activity activity, List items, boolean refresh) {
        Intent intent = new Intent(activity, LocalFileSharingActivity.class);
        // The raw list is cast to List<FileItem> without a check, so callers must pass only
        // FileItem elements.
        intent.putStringArrayListExtra(EXTRA_PATHS, DeviceUtil.getFilePaths((List<FileItem>) items));
        activity.startActivity(intent);
        // The explorer is refreshed right after the share screen is started, and only when the
        // caller is a FileExplorerActivity.
        if (refresh && activity instanceof FileExplorerActivity) {
            ((FileExplorerActivity) activity).refreshCurrentView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.local_file_sharing);
        ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        // A missing extra becomes an empty list, so the screen shows no rows and no share starts.
        if (paths == null) {
            paths = new ArrayList<String>();
        }
        List<String> names = new ArrayList<String>();
        for (String path : paths) {
            names.add(PathUtils.getFileName(path));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
        // savedInstanceState is null only on first creation, so a recreated activity does not open
        // the share chooser again. An empty path list skips sharing.
        if (savedInstanceState == null && !paths.isEmpty()) {
            ShareHelper.shareFiles(this, paths);
        }
    }
}
