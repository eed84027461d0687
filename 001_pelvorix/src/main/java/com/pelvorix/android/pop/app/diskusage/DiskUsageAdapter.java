/*
 * Feeds the disk usage list with one row per DirectorySize: name, formatted size, a file count for
 * folders and a bar for the entry's share of all rows' summed size. Taps and long presses on each
 * row go through a RowClickListener back to the fragment, which also decides whether a row is
 * drawn as selected.
 */
package com.pelvorix.android.pop.app.diskusage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.util.DirectorySize;
import com.pelvorix.fs.util.SizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The disk usage rows: name, size, the files in a folder and its share of all rows' size.
 */
class DiskUsageAdapter extends RecyclerView.Adapter<DiskUsageViewHolder> {
    final DiskUsageFragment fragment;
    private List<DirectorySize> entries = new ArrayList<DirectorySize>();
    /**
     * Sum of every entry's size, recomputed on each setData; the share bars divide by it.
     */
    private long total;

    DiskUsageAdapter(DiskUsageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Null empties the list.
     */
    void setData(List<DirectorySize> data) {
        // The list is kept as given, not copied, so its order is the row order.
        entries = data == null ? new ArrayList<DirectorySize>() : data;
        total = 0;
        for (DirectorySize entry : entries) {
            total += entry.size;
        }
        notifyDataSetChanged();
    }

    File getItem(int position) {
        return entries.get(position).dir;
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public DiskUsageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DiskUsageViewHolder holder = new DiskUsageViewHolder(
                LayoutInflater.from(fragment.context).inflate(R.layout.disk_usage_item, parent, false));
        // One listener per holder; it reads the holder's position at touch time, so rows moved
        // since binding still report the right entry.
        RowClickListener listener = new RowClickListener(fragment, holder);
        holder.itemView.setOnClickListener(listener);
        holder.itemView.setOnLongClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(DiskUsageViewHolder holder, int position) {
        DirectorySize entry = entries.get(position);
        boolean folder = entry.dir.isDirectory();
        holder.iconView.setImageResource(folder ? R.drawable.junk_icon_folder : R.drawable.junk_icon_file);
        holder.nameText.setText(entry.dir.getName());
        holder.sizeText.setText(SizeFormatter.formatSize(entry.size));
        holder.countText.setText(folder ? entry.getFileCount() + " " + fragment.getString(R.string.category_files) : "");
        // Share in whole percent, truncated: 300 bytes of a 1000 total gives 30; a zero total,
        // when every row is empty, gives 0 instead of dividing by zero.
        holder.shareBar.setProgress(total == 0 ? 0 : (int) (entry.size * 100 / total));
        holder.itemView.setSelected(fragment.isSelected(position));
    }
}
