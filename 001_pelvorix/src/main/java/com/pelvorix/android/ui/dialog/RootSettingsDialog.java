/*
 * Shows the current mounts as a list of read-only/read-write choices and applies the edits through
 * the confirm listener. It converts the flat triples from getMounts into MountEntry objects with a
 * normalized mode. tryRoot turns the root setting on, requests root access, and switches the
 * setting off again when the request fails.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.Analytics;
import com.pelvorix.fs.impl.local.LocalFileSystem;
import com.pelvorix.fs.FileSystemManager;

public class RootSettingsDialog extends AppDialog {
    MountListAdapter adapter;
    private ListView mountList;

    public RootSettingsDialog(Context context) {
        super(context);
        View contentView = LayoutInflaterProvider.from(context).inflate(R.layout.root_explorer, null);
        setContentView(contentView);
        setTitle(R.string.preference_root_settings);
        this.mountList = (ListView) contentView.findViewById(R.id.mountList);
        this.mountList.setSelector(R.drawable.popupbox_listview_selector);
        // mounts come as triples: path, label, mode
        String[] mounts = LocalFileSystem.getMounts();
        // Integer division drops any incomplete trailing triple. For example, seven strings give
        // two entries.
        MountEntry[] entryList = new MountEntry[(mounts.length / 3)];
        for (int i = 0; i < entryList.length; i++) {
            // The mode is compared after lowercasing. "RO" becomes "ro", and any other value, such
            // as "defaults", becomes "rw".
            if (mounts[(i * 3) + 2].toLowerCase().equals("ro")) {
                entryList[i] = new MountEntry(this, mounts[i * 3], mounts[(i * 3) + 1], "ro");
            } else {
                entryList[i] = new MountEntry(this, mounts[i * 3], mounts[(i * 3) + 1], "rw");
            }
        }
        this.adapter = new MountListAdapter(this, this.mContext, entryList);
        this.mountList.setDivider(this.mContext.getResources().getDrawable(R.drawable.toolbar_search_sp));
        this.mountList.setFocusable(true);
        // A cache color hint of 0 is fully transparent.
        this.mountList.setCacheColorHint(0);
        this.mountList.setAdapter(this.adapter);
        setConfirmButton(context.getText(R.string.confirm_ok), new RootConfirmListener(this, context));
        setCancelButton(context.getText(R.string.confirm_cancel), new RootCancelListener(this));
    }

    /**
     * Root is marked enabled before the request and reset to disabled if the request fails. The
     * file system manager is refreshed in both cases, and the result is returned unchanged.
     */
    public static boolean tryRoot(Context context) {
        AppContext.getInstance(context).setRootEnabled(true);
        boolean result = LocalFileSystem.requestRoot(context, true);
        if (result) {
            Analytics analytics = Analytics.getInstance();
            if (analytics != null) {
                analytics.trackEvent("Root_Try", "Root_Try");
            }
        } else {
            AppContext.getInstance(context).setRootEnabled(false);
        }
        FileSystemManager.getInstance().refresh();
        return result;
    }
}
