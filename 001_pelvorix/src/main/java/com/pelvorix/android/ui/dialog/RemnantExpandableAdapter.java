/*
 * Feeds the expandable list of ClearAppRemnantsDialog: one header per app group and one row per
 * remnant folder, read directly from owner.groups, owner.selectedPaths and owner.excludeCache on
 * every bind. A row shows its folder's file count, folder count and size, or a computing message
 * until a counter exists, plus a checkbox drawn from selectedPaths. Each child row stores its
 * positions in a RemnantViewHolder tag, which FolderCheckClickListener and the delayed row action
 * read back later. Other listeners refresh the list by changing those owner fields and calling
 * notifyDataSetChanged.
 */
package com.pelvorix.android.ui.dialog;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.appinfo.AppFolderInfoManager;
import com.pelvorix.android.graphics.DrawableUtil;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.util.DisplayUtil;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.TaskCallback;
import com.pelvorix.fs.task.DirectoryStats;
import com.pelvorix.fs.util.SizeFormatter;

import java.io.File;

class RemnantExpandableAdapter extends BaseExpandableListAdapter {
    final ClearAppRemnantsDialog owner;

    RemnantExpandableAdapter(ClearAppRemnantsDialog owner) {
        this.owner = owner;
    }

    /**
     * getChild and getGroup return null and every id is 0. Views are built straight from
     * positions, and hasStableIds reports false to match.
     */
    @Override // android.widget.ExpandableListAdapter
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override // android.widget.ExpandableListAdapter
    public long getChildId(int groupPosition, int childPosition) {
        return 0L;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewgroup) {
        RemnantViewHolder holder;
        View result = null;
        // A new row is inflated and wired once. A recycled convertView keeps its holder and
        // listeners, so only the data below is rebound.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.owner.activity);
            result = inflater.inflate(R.layout.clear_app_remnant_folders_item, (ViewGroup) null);
            holder = new RemnantViewHolder();
            holder.pathText = (TextView) result.findViewById(R.id.path);
            holder.infoText = (TextView) result.findViewById(R.id.textView2);
            holder.checkBox = (ImageView) result.findViewById(R.id.checkBox1);
            holder.arrow = result.findViewById(R.id.imageView2);
            result.setTag(holder);
            ImageView thumbnail = (ImageView) result.findViewById(R.id.imageView1);
            Drawable drawable = ThemeHelper.getInstance(result.getContext()).getFolderIcon();
            thumbnail.setImageDrawable(drawable);
            // Row width matches the parent (-1), and the height is fixed at 46 dp converted to
            // pixels.
            result.setLayoutParams(new AbsListView.LayoutParams(-1, DisplayUtil.dpToPx(this.owner.activity, 46.0f)));
            // The listeners hold only the adapter and find the row's folder through the holder tag
            // at click time, so they stay correct after a view is recycled.
            holder.checkBox.setOnClickListener(new FolderCheckClickListener(this));
            result.setOnClickListener(new ItemPostClickListener(this));
        } else {
            holder = (RemnantViewHolder) convertView.getTag();
            result = convertView;
        }
        AppFolderInfoManager.RemnantFolder folder = this.owner.groups.get(groupPosition).folders.get(childPosition);
        String name = ClearAppRemnantsDialog.getFolderName(this.owner, folder.path);
        // A null counter means the folder has not been counted yet, and the computing text is
        // shown instead.
        TaskCallback info = (TaskCallback) folder.getSizeCounter();
        String details = null;
        if (info != null) {
            DirectoryStats result2 = info.getStats();
            int nfiles = result2.fileCount;
            int nfolders = result2.folderCount;
            long size = result2.totalSize;
            // With excludeCache set, cache, thumbnail and temp entries are subtracted, and the
            // folder count is left unchanged. Example: 120 files with 30 cache, 10 thumbnail and 5
            // temp files show as 75 files; 50 MB less 20, 3 and 2 MB shows as 25 MB.
            if (this.owner.excludeCache) {
                nfiles = (int) (nfiles - (result2.cacheFileCount + result2.thumbnailFileCount + result2.tempFileCount));
                nfolders = result2.folderCount;
                size -= (result2.cacheSize + result2.thumbnailSize) + result2.tempSize;
            }
            details = nfiles + " " + this.owner.fileLabel + ", " + nfolders + " " + this.owner.folderLabel;
            name = name + " (" + SizeFormatter.formatSize(size) + ")";
        } else {
            details = this.owner.activity.getString(R.string.msg_computing);
        }
        holder.pathText.setText(name);
        holder.infoText.setText(details);
        // Selection is matched by path, so it holds even when a folder is rebound at another
        // position.
        boolean checked = this.owner.selectedPaths.contains(folder.path);
        holder.checkBox.setImageResource(checked ? R.drawable.popupbox_checkbox_checked : R.drawable.popupbox_checkbox_unchecked);
        // Positions are rewritten on every bind because a recycled view may now show a different
        // folder.
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;
        // The checkbox gets the same holder so its click listener can find the folder.
        holder.checkBox.setTag(holder);
        // imageView2 is visible (0) only on a group's last child and gone (8) otherwise; the group
        // header does the reverse, showing it only while collapsed.
        result.findViewById(R.id.imageView2).setVisibility(isLastChild ? 0 : 8);
        return result;
    }

    @Override // android.widget.ExpandableListAdapter
    public int getChildrenCount(int groupPosition) {
        // Counts come straight from the owner's lists and must match what getChildView indexes.
        return this.owner.groups.get(groupPosition).folders.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override // android.widget.ExpandableListAdapter
    public int getGroupCount() {
        return this.owner.groups.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public long getGroupId(int groupPosition) {
        return 0L;
    }

    @Override // android.widget.ExpandableListAdapter
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.owner.activity);
            convertView = inflater.inflate(R.layout.clear_app_remnant_folders_app_item, (ViewGroup) null);
            // Header rows are fixed at 54 dp tall.
            convertView.setLayoutParams(new AbsListView.LayoutParams(-1, DisplayUtil.dpToPx(this.owner.activity, 54.0f)));
        }
        AppRemnantGroup group = this.owner.groups.get(groupPosition);
        TextView titleTextView = (TextView) convertView.findViewById(R.id.textView1);
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.imageView1);
        // The title is recomputed on each bind, so the summed size grows as folder counts finish.
        String title = group.getLabel() + " (" + group.getTotalSizeText() + ")";
        titleTextView.setText(title);
        // The package's icon file is used only if a path exists and the file is on disk; otherwise
        // the generic APK drawable is shown.
        String icon = AppFolderInfoManager.getInstance().getIconPath(group.packageName);
        boolean loaded = false;
        if (icon != null) {
            File iconFile = new File(icon);
            if (iconFile.exists()) {
                LocalFileObject fi = new LocalFileObject(iconFile);
                thumbnail.setImageDrawable(DrawableUtil.getFileIcon(fi));
                loaded = true;
            }
        }
        if (!loaded) {
            thumbnail.setImageDrawable(this.owner.activity.getResources().getDrawable(R.drawable.format_apk));
        }
        ImageView indicator = (ImageView) convertView.findViewById(R.id.indicator);
        // The indicator arrow points up when the group is expanded and down when it is collapsed.
        if (isExpanded) {
            indicator.setImageResource(R.drawable.access_tab_up);
        } else {
            indicator.setImageResource(R.drawable.access_tab_down);
        }
        convertView.findViewById(R.id.imageView2).setVisibility(isExpanded ? 8 : 0);
        return convertView;
    }

    @Override // android.widget.ExpandableListAdapter
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Rows are not selectable; taps are handled by the row and checkbox click listeners set in
     * getChildView.
     */
    @Override // android.widget.ExpandableListAdapter
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
