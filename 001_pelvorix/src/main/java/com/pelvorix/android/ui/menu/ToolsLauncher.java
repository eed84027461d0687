/*
 * Builds the tools list for the explorer's current window on each call to show. Most entries are
 * always present, and a few depend on the current path or view type at the time the list is built.
 * show turns the entries' title resources into strings in the same order and opens them as a
 * dialog. ToolClickListener then maps a tapped row index straight back into items, so items and
 * titles must keep the same order. onAccountChanged is the callback used after a cloud disk
 * sign-in to reload that account's folder and the toolbar.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.WebViewWrapper;
import com.pelvorix.android.view.filter.ViewInfo;
import com.pelvorix.fs.FileSystemManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The explorer's tools: a list of actions on the windows and the current folder.
 */
public class ToolsLauncher {
    final FileExplorerActivity activity;
    /**
     * These are the list's entries in display order; the index of a tapped row is an index into
     * this list.
     */
    final List<ViewInfo> items = new ArrayList<ViewInfo>();

    ToolsLauncher(FileExplorerActivity activity) {
        this.activity = activity;
        // Eighteen entries are added whatever the location, and up to three more are added
        // depending on the current path and view.
        items.add(new ViewInfo(0, R.string.open_in_new_window).setOnMenuItemClickListener(new AddWindowListener(this)));
        items.add(new ViewInfo(0, R.string.action_close).setOnMenuItemClickListener(new CloseWindowListener(this)));
        items.add(new ViewInfo(0, R.string.action_refresh).setOnMenuItemClickListener(new RefreshListener(this)));
        items.add(new ViewInfo(0, R.string.preference_recycle_settings_text)
                .setOnMenuItemClickListener(new RecycleBinListener(this)));
        items.add(new ViewInfo(0, R.string.new_folder).setOnMenuItemClickListener(new NewItemListener(new ToolbarMenuItems(activity))));
        items.add(new ViewInfo(0, R.string.new_file).setOnMenuItemClickListener(new CreateItemListener(this, false)));
        // The title reflects the current setting, so the same entry reads as "hide" while hidden
        // files are shown.
        items.add(new ViewInfo(0, AppContext.getInstance(activity).isShowHiddenFiles() ? R.string.action_hide_hidden_files
                : R.string.preference_hidden_file_title).setOnMenuItemClickListener(new HiddenFilesListener(this)));
        items.add(new ViewInfo(0, R.string.action_sort).setOnMenuItemClickListener(new SortListener(this)));
        items.add(new ViewInfo(0, R.string.action_filter).setOnMenuItemClickListener(new FilterListener(this)));
        items.add(new ViewInfo(0, R.string.location_clipboard).setOnMenuItemClickListener(new ClipboardListener(this)));
        items.add(new ViewInfo(0, R.string.action_extract).setOnMenuItemClickListener(new ReloadArchiveListener(this)));
        items.add(new ViewInfo(0, R.string.dialog_encoding_title).setOnMenuItemClickListener(new ChangeEncodingListener(this)));
        // in a folder of an ADB device: install a package file picked on this one there
        String path = activity.getCurrentPath();
        if (PathUtils.isAdbPath(path) && !"adb://".equals(path)) {
            items.add(new ViewInfo(0, R.string.button_install).setOnMenuItemClickListener(new NewFolderListener(this)));
        }
        // The reload entry is offered only when the current window is a web page view.
        if (activity.getCurrentView() instanceof WebViewWrapper) {
            items.add(new ViewInfo(0, R.string.web_page_reload).setOnMenuItemClickListener(new WebViewRefreshListener(this)));
        }
        // on the cloud disk: sign in (again) and bring its folders up to date
        if (PathUtils.isPcsPath(path)) {
            items.add(new ViewInfo(0, R.string.pcs_toolbar_switchaccount).setOnMenuItemClickListener(new SwitchAccountListener(this)));
        }
        items.add(new ViewInfo(0, R.string.action_go_to).setOnMenuItemClickListener(new GoToPathListener(this)));
        items.add(new ViewInfo(0, R.string.action_delete_current).setOnMenuItemClickListener(new DeleteCurrentListener(this)));
        items.add(new ViewInfo(0, R.string.action_open_in_browser).setOnMenuItemClickListener(new OpenInBrowserListener(this)));
        items.add(new ViewInfo(0, R.string.action_app_info).setOnMenuItemClickListener(new ShowAppInfoListener(this)));
        items.add(new ViewInfo(0, R.string.action_clear_cache).setOnMenuItemClickListener(new ClearCacheListener(this)));
        items.add(new ViewInfo(0, R.string.recommend_title).setOnMenuItemClickListener(new RecommendListener(this)));
    }

    public static void show(FileExplorerActivity activity) {
        // A new launcher is built on every show, so the conditional entries reflect the location
        // at that moment.
        ToolsLauncher launcher = new ToolsLauncher(activity);
        String[] titles = new String[launcher.items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = activity.getString(launcher.items.get(i).getTitleResId());
        }
        AppDialog dialog = new AppDialog(activity);
        dialog.setTitle(activity.getString(R.string.tool_multi_window));
        dialog.setSelectable(false);
        dialog.setItems(titles, -1, new ToolClickListener(launcher));
        dialog.show();
    }

    /** Another cloud disk account was signed in: what is known of its folder is dropped. */
    void onAccountChanged(String accountPath) {
        // The "*" appended to the account path is passed as a pattern to
        // FileSystemManager.refresh, and the toolbar is then redrawn.
        FileSystemManager.getInstance().refresh(accountPath + "*");
        activity.updateToolbar();
    }
}
