/*
 * Activity menu for the file explorer screen. initExplorer requires a FileExplorerActivity context
 * and creates the BrowserMenuContext that supplies the item map. setup, called from the
 * constructor, refreshes those items through menuHelper, so initExplorer must already have run.
 * updateForPath passes the path and selection to that context, derives a FileItemState, chooses
 * the visible names and marks which of them are enabled based on the selection count.
 */
package com.pelvorix.android.ui.menu;

import android.app.Activity;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.view.filter.ViewInfo;
import com.pelvorix.fs.FileItem;

import java.util.List;
import java.util.Map;

public class FileExplorerMenu extends ActivityMenuBase {
    private FileExplorerActivity activity;
    private BrowserMenuContext menuHelper;
    private boolean loaded = false;

    public FileExplorerMenu(Activity activity, boolean dock, LinearLayout layout) {
        super(activity, dock);
        this.setup();
    }

    private String[] getVisibleNames(FileItemState state) {
        String[] names = this.menuHelper.getItemNames(state);
        // With nothing selected and more than five names, only the first four plus "extra" are
        // shown; for example, seven names show four plus "extra".
        return state.selectedCount == 0 && names.length > 5 ? new String[]{names[0], names[1], names[2], names[3], "extra"} : names;
    }

    private void reload() {
        this.menuHelper.refreshItems();
    }

    public void updateForPath(String path, List<FileItem> selectedFiles) {
        this.menuHelper.updateState(path, selectedFiles);
        FileItemState state = new FileItemState(path, selectedFiles);
        String[] names = this.getVisibleNames(state);
        this.setItemNames(names);
        // No selection enables every visible name. A single selection passes only "extra", and
        // only for a single file that can be compressed or shared. Several selections need no
        // folders, one shared parent, a writable location and compress or share support. Otherwise
        // setEnabledItems is not called.
        if (state.selectedCount == 0) {
            this.setEnabledItems(names);
        } else if (state.selectedCount == 1) {
            if (state.isSingleFile && (state.canCompress || state.canShare)) {
                this.setEnabledItems(new String[]{"extra"});
            }
        } else if (!state.hasFolders && state.sameParent && !state.isReadOnly && (state.canCompress || state.canShare)) {
            this.setEnabledItems(new String[]{"extra"});
        }

    }

    @Override
    protected void initExplorer() {
        if (!(this.context instanceof FileExplorerActivity)) {
            throw new IllegalArgumentException("Need FileExplorerActivity as the first argument");
        } else {
            this.activity = (FileExplorerActivity) this.context;
            this.menuHelper = new BrowserMenuContext(this.activity);
            this.menuHelper.createItems();
        }
    }

    @Override
    protected Map<String, ViewInfo> getItemMap() {
        return this.menuHelper.getItems();
    }

    protected void setup() {
        this.reload();
    }

    public void refresh() {
        // Refreshing reuses the activity's current path with a null selection list.
        this.updateForPath(this.activity.getCurrentPath(), null);
    }
}
