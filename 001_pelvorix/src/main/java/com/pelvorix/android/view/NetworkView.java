package com.pelvorix.android.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ExpandableListView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.util.listing.ListingOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The network window ("mynetwork://"): one group per kind of network place that the app can
 * open (LAN servers, those a LAN scan found, other servers, cloud drives, ADB devices), each a
 * panel listing them. A tap opens one in the main screen; a long press selects in that group.
 */
public class NetworkView extends BaseExplorerView {
    public static final String PATH = "mynetwork://";
    private static final String[] ROOTS = {"smb://", "smb://", "ftp://", "net://", "adb://"};
    private static final int[] TITLES = {R.string.location_lan, R.string.scanned_server, R.string.location_server,
            R.string.location_cloud, R.string.location_adb};
    /** Which servers each group shows (ScannedServerFilter): LAN the saved ones, then the scanned ones. */
    private static final int[] FILTERS = {2, 1, 0, 0, 0};

    final List<GroupItem> groups = new ArrayList<GroupItem>();
    final ExpandableListView listView;
    final NetworkExpandableAdapter groupAdapter;
    final GroupExpandStore expandStore;
    final Drawable expandedIcon;
    final Drawable collapsedIcon;
    final ServerRemovalListener serverListener;
    final GroupsLoader groupsLoader;
    /** The group a selection was made in: a server removed from it makes it be listed again. */
    GroupItem pendingGroup;
    /** The panel last long-pressed: the selection is the one made there. */
    BaseExplorerView selectedView;
    private OnItemLongClickListener panelLongClickListener;
    private SelectionListener<FileItem> panelSelectionListener;

    public NetworkView(Activity activity, ListingOptions options, ViewLoadListener listener) {
        super(activity, options, listener);
        listView = (ExpandableListView) findView(R.id.network_list);
        listView.setGroupIndicator(null);
        expandStore = new GroupExpandStore(activity);
        expandedIcon = activity.getResources().getDrawable(R.drawable.network_group_expanded);
        collapsedIcon = activity.getResources().getDrawable(R.drawable.network_group_collapsed);
        groupAdapter = new NetworkExpandableAdapter(this);
        listView.setAdapter(groupAdapter);
        listView.setOnGroupExpandListener(new GroupExpandListener(this));
        listView.setOnGroupCollapseListener(new GroupCollapseListener(this));
        groupsLoader = new GroupsLoader(this);
        serverListener = new ServerRemovalListener(this);
        AppContext.getInstance(activity).addServerChangeListener(serverListener);
    }

    public static boolean isNetworkPath(String path) {
        return path != null && path.startsWith(PATH);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_network;
    }

    /**
     * Makes the groups; the open groups that show servers are made again, so they are listed
     * afresh (also each time the window is shown again).
     */
    @Override
    public void listCurrentDir(boolean force) {
        if (loadListener != null) {
            loadListener.onLoadStarted();
        }
        new StaleEntryRemover(this).run();
        loadGroups();
        if (loadListener != null) {
            loadListener.onLoadFinished(this, false);
        }
    }

    /**
     * Adds a group for each kind of network place that has none yet, in their fixed order, and
     * opens those that were open.
     */
    void loadGroups() {
        int index = 0;
        for (int i = 0; i < ROOTS.length; i++) {
            String root = ROOTS[i];
            if (FileSystemManager.getInstance().getFileSystem(root.substring(0, root.indexOf(':'))) == null) {
                continue;
            }
            String title = activity.getString(TITLES[i]);
            if (index >= groups.size() || !title.equals(groups.get(index).title)) {
                groups.add(index, newGroup(root, title, FILTERS[i]));
            }
            index++;
        }
        groupAdapter.notifyDataSetChanged();
        for (int i = 0; i < groups.size(); i++) {
            if (expandStore.isExpanded(groups.get(i).item.getRootPath()) && !listView.isGroupExpanded(i)) {
                listView.post(new GroupExpander(this, i));
            }
        }
    }

    private GroupItem newGroup(String root, String title, int filterMode) {
        MyNetworkPanel panel = new MyNetworkPanel(this, activity, new PathComparator(this, true), new RefreshCallback(this));
        panel.listingOptions.filter = new ScannedServerFilter(filterMode);
        panel.setOnItemClickListener(new FileItemClickListener(this));
        if (panelLongClickListener != null) {
            panel.setOnItemLongClickListener(new ItemClickWrapper(this, panel, panelLongClickListener));
        }
        if (panelSelectionListener != null) {
            panel.setSelectionListener(new ListLoadCallback(this, panelSelectionListener));
        }
        GroupItem group = new GroupItem();
        group.title = title;
        group.item = panel;
        panel.browseTo(root);
        return group;
    }

    /**
     * Drops the group at index (none when index is -1); it is made again afterwards.
     */
    static void removeGroupAt(NetworkView view, int index) {
        if (index < 0 || index >= view.groups.size()) {
            return;
        }
        GroupItem group = view.groups.remove(index);
        group.item.onClose();
        if (view.selectedView == group.item) {
            view.selectedView = null;
        }
        if (view.pendingGroup == group) {
            view.pendingGroup = null;
        }
        view.groupAdapter.notifyDataSetChanged();
        view.listView.post(view.groupsLoader);
    }

    private GroupItem groupOf(BaseExplorerView panel) {
        for (GroupItem group : groups) {
            if (group.item == panel) {
                return group;
            }
        }
        return null;
    }

    // ---- selection: made in one panel at a time

    @Override
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        super.setOnItemLongClickListener(listener);
        panelLongClickListener = listener;
        for (GroupItem group : groups) {
            group.item.setOnItemLongClickListener(new ItemClickWrapper(this, group.item, listener));
        }
    }

    @Override
    public void setSelectionListener(SelectionListener<FileItem> listener) {
        super.setSelectionListener(listener);
        panelSelectionListener = listener;
        for (GroupItem group : groups) {
            group.item.setSelectionListener(new ListLoadCallback(this, listener));
        }
    }

    @Override
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        for (GroupItem group : groups) {
            group.item.setSelectMode(selectMode);
        }
    }

    @Override
    public void updateSelection(int position) {
        if (selectedView != null) {
            pendingGroup = groupOf(selectedView);
            selectedView.updateSelection(position);
        }
    }

    @Override
    public List<FileItem> getSelectedItems() {
        return selectedView == null ? new ArrayList<FileItem>() : selectedView.getSelectedItems();
    }

    @Override
    public boolean isSelected(int position) {
        return selectedView != null && selectedView.isSelected(position);
    }

    @Override
    public int getDataCount() {
        return selectedView == null ? 0 : selectedView.getDataCount();
    }

    @Override
    public void refresh() {
        if (selectedView != null) {
            selectedView.refresh();
        }
    }

    @Override
    public void onClose() {
        AppContext.getInstance(activity).removeServerChangeListener(serverListener);
        for (GroupItem group : groups) {
            group.item.onClose();
        }
        super.onClose();
    }
}
