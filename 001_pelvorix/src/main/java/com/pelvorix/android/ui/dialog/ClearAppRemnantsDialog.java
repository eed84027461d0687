package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.pelvorix.android.appinfo.AppFolderInfoManager;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.DirectoryStatsTask;
import com.pelvorix.fs.task.TaskCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The folders an uninstalled app left on the storage, one group per app, each folder checked at
 * first and counted in the background; Delete removes the checked ones.
 */
public class ClearAppRemnantsDialog {
    final Activity activity;
    final String storage;
    final ArrayList<AppRemnantGroup> groups = new ArrayList<AppRemnantGroup>();
    final Set<String> selectedPaths = Collections.synchronizedSet(new HashSet<String>());
    /** Leave the cache, thumbnail and temporary files out of the sizes and the delete. */
    boolean excludeCache;
    final String fileLabel;
    final String folderLabel;
    final RemnantExpandableAdapter adapter;
    final ThrottledRefreshListener refreshListener;
    private final AppDialog dialog;

    public ClearAppRemnantsDialog(Activity activity, String storage, String appName, String packageName,
                                  ArrayList<AppFolderInfoManager.RemnantFolder> folders) {
        this.activity = activity;
        this.storage = storage;
        fileLabel = activity.getString(R.string.category_files);
        folderLabel = activity.getString(R.string.category_folders);
        groups.add(new AppRemnantGroup(appName, packageName, folders));
        for (AppFolderInfoManager.RemnantFolder folder : folders) {
            selectedPaths.add(folder.path);
        }
        adapter = new RemnantExpandableAdapter(this);
        refreshListener = new ThrottledRefreshListener(this);
        View view = LayoutInflaterProvider.from(activity).inflate(R.layout.clear_app_remnants, null);
        ExpandableListView list = (ExpandableListView) view.findViewById(R.id.remnant_list);
        list.setAdapter(adapter);
        list.expandGroup(0);
        ((CheckBox) view.findViewById(R.id.remnant_exclude_cache)).setOnCheckedChangeListener(new CheckedChangeListener(this));
        dialog = new DialogBuilder(activity).setTitle(R.string.clean_category_uninstalled)
                .setContentView(view)
                .setPositiveButton(R.string.action_delete, new StartOperationClickListener(this, null, null))
                .setNegativeButton(R.string.confirm_cancel, null)
                .create();
    }

    /**
     * Shows the folders and starts counting them.
     */
    public void show() {
        for (int g = 0; g < groups.size(); g++) {
            for (int c = 0; c < groups.get(g).folders.size(); c++) {
                getFolderInfo(this, g, c, true);
            }
        }
        dialog.show();
    }

    int getSelectedCount() {
        return selectedPaths.size();
    }

    List<String> getSelectedPaths() {
        synchronized (selectedPaths) {
            return new ArrayList<String>(selectedPaths);
        }
    }

    /**
     * A folder's count ended: the group lists its folders largest first.
     */
    void updateGroup(int position) {
        synchronized (groups) {
            Collections.sort(groups.get(position).folders, new RemnantSizeComparator());
        }
    }

    /** A folder's path from the storage's folder, or the whole path outside it. */
    static String getFolderName(ClearAppRemnantsDialog owner, String path) {
        String prefix = owner.storage + "/";
        return path.startsWith(prefix) ? path.substring(prefix.length()) : path;
    }

    /**
     * Starts counting the folder; its rows follow the count. With removeItems the group is ordered
     * again when it ends.
     */
    static TaskCallback getFolderInfo(ClearAppRemnantsDialog owner, int groupPosition, int childPosition,
                                      boolean removeItems) {
        AppFolderInfoManager.RemnantFolder folder = owner.groups.get(groupPosition).folders.get(childPosition);
        DirectoryStatsTask counter = new DirectoryStatsTask(new LocalFileObject(new File(folder.path)));
        counter.addProgressListener(owner.refreshListener);
        counter.addTaskStatusChangeListener(new ProgressCompletionListener(owner, removeItems, groupPosition));
        folder.setSizeCounter(counter);
        counter.execute();
        return counter;
    }
}
