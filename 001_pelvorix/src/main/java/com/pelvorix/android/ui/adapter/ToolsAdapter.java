/*
 * Builds the tools drawer as an expandable list of four fixed groups of MenuItem entries and
 * serves them to an ExpandableListView. The constructor fills groups and children in parallel,
 * Local first; addStorage and removeStorage later edit that first child list in place. attach
 * binds the list, opens every group and registers a preference listener that detach removes, so
 * the two calls come in pairs. Entries with a checked listener get a switch whose state comes from
 * the item at bind time, and refresh posts a redraw through the handler.
 */
package com.pelvorix.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.app.PopPreferenceActivity;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.preference.PreferenceChangeListener;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.Analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The tools drawer of the main screen: places and tools under the navigation's groups (Local,
 * Library, Network, Tools). A tap on an entry runs its listener; an entry with a switch shows its
 * setting and changes it.
 */
public class ToolsAdapter extends BaseExpandableListAdapter {
    final FileExplorerActivity activity;
    final AppContext settings;
    /** Null while the application is not started. */
    final Analytics tracker;
    /**
     * Handler() binds to the Looper of the thread that builds the adapter, so refresh's runnables
     * run on that thread; the constructor needs a thread with a Looper.
     */
    final Handler handler = new Handler();
    private final LayoutInflater inflater;
    /**
     * groups and children are parallel: index i of each is the same group, and addGroup keeps them
     * so.
     */
    private final List<String> groups = new ArrayList<String>();
    private final List<List<MenuItem>> children = new ArrayList<List<MenuItem>>();
    /** Redraws the entries when a setting they show changes elsewhere, until detach. */
    private PreferenceChangeListener preferenceListener;

    public ToolsAdapter(FileExplorerActivity activity) {
        this.activity = activity;
        settings = AppContext.getInstance(activity);
        tracker = Analytics.getInstance();
        inflater = LayoutInflaterProvider.from(activity);
        // The group names come from indexes 1 to 4 of this array, used in the order Local,
        // Library, Network, Tools.
        String[] names = activity.getResources().getStringArray(R.array.new_navi_groups);

        // Local must be the first group added, because the storage methods read children.get(0).
        List<MenuItem> local = new ArrayList<MenuItem>();
        local.add(new AppUserMenuItem(this, icon(R.drawable.explorer_folder), label(R.string.location_home), new HomePathClickListener(this)));
        local.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.location_home_page), new PathOpenClickListener(this, "#home_page#")));
        local.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.location_device_root), new PathClickListener(this, "/"), "/"));
        // The sdcard entry takes the storage path found at construction, and nothing here updates
        // it later.
        String sdcard = DateUtils.getExternalStoragePath();
        local.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.location_sdcard), new PathClickListener(this, sdcard), sdcard));
        addGroup(names[1], local);

        List<MenuItem> library = new ArrayList<MenuItem>();
        library.add(new MenuItem(icon(R.drawable.search_category_image), label(R.string.category_picture), new SdcardClickListener(this)));
        library.add(new MenuItem(icon(R.drawable.search_category_music), label(R.string.category_music), new MusicClickListener(this)));
        library.add(new MenuItem(icon(R.drawable.search_category_video), label(R.string.category_movie), new VideoClickListener(this)));
        library.add(new MenuItem(icon(R.drawable.search_category_book), label(R.string.category_book), new BookClickListener(this)));
        library.add(new MenuItem(icon(R.drawable.search_category_apk), label(R.string.app_app_manager), new AppManagerClickListener(this)));
        library.add(new MenuItem(icon(R.drawable.sidebar_download), label(R.string.app_download_manager), new DownloadClickListener(this)));
        addGroup(names[2], library);

        List<MenuItem> network = new ArrayList<MenuItem>();
        network.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.location_lan), new SmbClickListener(this)));
        network.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.location_cloud), new NetClickListener(this)));
        network.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.location_ftp), new FtpClickListener(this)));
        network.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.bt_dir), new BluetoothClickListener(this)));
        network.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.home_page_remote), new RemoteClickListener(this)));
        network.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.location_adb), new AdbClickListener(this)));
        network.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.es_net_title), new NetworkClickListener(this)));
        network.add(new MenuItem(icon(R.drawable.explorer_folder), label(R.string.tool_network_activity), new NetworkActivityClickListener(this)));
        addGroup(names[3], network);

        List<MenuItem> tools = new ArrayList<MenuItem>();
        // The first three tools carry a checked listener, so getChildView gives them a switch; the
        // rest are plain entries that only a tap runs.
        tools.add(new RecycleBinMenuItem(this, icon(R.drawable.explorer_file), label(R.string.recycle_title), new RecycleBinClickListener(this))
                .setCheckedListener(new RecycleSwitchListener(this)));
        tools.add(new ToggleMenuItem(this, icon(R.drawable.explorer_file), label(R.string.open_root_explorer), new RootSettingsClickListener(this))
                .setCheckedListener(new ToggleListener(this)));
        tools.add(new StateMenuItem(this, icon(R.drawable.explorer_file), label(R.string.gesture_title), new GestureClickListener(this))
                .setCheckedListener(new GestureSwitchListener(this)));
        tools.add(new MenuItem(icon(R.drawable.explorer_file), label(R.string.diskusage_title), new DiskUsageClickListener(this)));
        tools.add(new MenuItem(icon(R.drawable.explorer_file), label(R.string.cleaner_title), new DiskCleanerClickListener(this)));
        tools.add(new MenuItem(icon(R.drawable.explorer_file), label(R.string.search_files), new OpenSearchClickListener(this)));
        tools.add(new MenuItem(icon(R.drawable.explorer_file), label(R.string.task_manager_title), new TaskManagerClickListener(this)));
        tools.add(new MenuItem(icon(R.drawable.explorer_file), label(R.string.tool_multi_window), new ToolsLauncherClickListener(this)));
        tools.add(new MenuItem(icon(R.drawable.explorer_file), label(R.string.input_setting), new OpenSettingsClickListener(this)));
        addGroup(names[4], tools);
    }

    /** Shows the adapter in list, every group open; a tap on an entry closes the drawer and runs it. */
    public void attach(ExpandableListView list) {
        // The adapter is set before the loop, since expandGroup works on the adapter's groups.
        list.setAdapter(this);
        list.setOnChildClickListener(new ToolsChildClickListener(this));
        for (int i = 0; i < groups.size(); i++) {
            list.expandGroup(i);
        }
        // The listener is built with these two setting keys and stays registered with the
        // application until detach.
        HashSet<String> keys = new HashSet<String>(Arrays.asList("recycle_bin", "home_path"));
        preferenceListener = new PreferenceChangeRefresh(this, keys);
        FexApplication.getInstance().addPreferenceListener(preferenceListener);
    }

    public void detach() {
        // Must pair with attach, which set preferenceListener; once this runs, setting changes no
        // longer reach this adapter through it.
        FexApplication.getInstance().removePreferenceListener(preferenceListener);
    }

    private void addGroup(String name, List<MenuItem> items) {
        groups.add(name);
        children.add(items);
    }

    /** Each entry its own drawable: one drawable in several views would share their bounds. */
    private Drawable icon(int id) {
        return activity.getResources().getDrawable(id);
    }

    String label(int id) {
        return activity.getString(id);
    }

    /** Shows the entries' settings again, from the UI thread. */
    void refresh() {
        // The notify runs later on the handler's thread rather than now, so a caller on another
        // thread can still ask for a redraw.
        handler.post(new NotifyRunnable(this));
    }

    static void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, PopPreferenceActivity.class));
    }

    static void openSearch(FileExplorerActivity activity) {
        activity.startSearch();
    }

    static void openRecycleBin(FileExplorerActivity activity) {
        activity.openNewWindow("recycle://");
    }

    static void showRootError(Activity activity) {
        ToastHelper.showResText(activity, R.string.super_user_error, Toast.LENGTH_SHORT);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public MenuItem getChild(int groupPosition, int childPosition) {
        // Returns the MenuItem itself, whose listener ToolsChildClickListener runs on a tap.
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group headers reuse the stock single-line item, and a recycled view is taken to be that
        // TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText(getGroup(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are inflated from item_tools and recycled across groups, so every view in the
        // row is reset on each bind.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_tools, parent, false);
        MenuItem item = getChild(groupPosition, childPosition);
        ((ImageView) row.findViewById(R.id.tools_icon)).setImageDrawable(item.icon);
        ((TextView) row.findViewById(R.id.tools_title)).setText(item.title);
        // The subtitle is the item's own subtitle or else its path; with neither, the row hides
        // the subtitle view, so a plain tool shows a single line.
        String subtitle = item.subtitle != null ? item.subtitle : item.getPath();
        TextView subtitleView = (TextView) row.findViewById(R.id.tools_subtitle);
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        CompoundButton toggle = (CompoundButton) row.findViewById(R.id.tools_switch);
        // A recycled row must not report the state it is given here.
        toggle.setOnCheckedChangeListener(null);
        if (item.checkedListener != null) {
            // The switch state is read from item.isEnabled() on each bind, so a change made
            // elsewhere shows once the row is bound again.
            toggle.setChecked(item.isEnabled());
            toggle.setOnCheckedChangeListener(item.checkedListener);
            toggle.setVisibility(View.VISIBLE);
        } else {
            // Recycled rows can come from an entry with a switch, so a row without one must hide
            // it explicitly.
            toggle.setVisibility(View.GONE);
        }
        return row;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // ---- storage volumes (the USB storage list)

    /** Lists a storage volume under Local, named after its folder; once per path. */
    public void addStorage(String path) {
        addStorage(path, AppConfig.getDisplayName(path));
    }

    /** Lists a storage volume under Local with its label; once per path. */
    public void addStorage(String path, String label) {
        // Storage entries always go into children.get(0), the Local group, appended after the
        // built-in entries.
        List<MenuItem> local = children.get(0);
        // Duplicates are found by comparing path with each entry's getPath(); path must not be
        // null, since equals is called on it.
        for (MenuItem item : local) {
            if (path.equals(item.getPath())) {
                return;
            }
        }
        local.add(new MenuItem(icon(R.drawable.explorer_folder), label, new PathClickListener(this, path), path));
        // Listeners are notified only when an entry was added.
        notifyDataSetChanged();
    }

    /** Takes the entry of a storage volume off the list. */
    public void removeStorage(String path) {
        // An Iterator lets entries be removed during the walk without a
        // ConcurrentModificationException; every entry with the path goes, not just the first.
        Iterator<MenuItem> it = children.get(0).iterator();
        while (it.hasNext()) {
            String entry = it.next().getPath();
            // Entries whose getPath() is null never match, even for a null path.
            if (entry != null && entry.equals(path)) {
                it.remove();
            }
        }
        // Notifies even when nothing was removed.
        notifyDataSetChanged();
    }
}
