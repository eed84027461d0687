/*
 * Wraps a list's existing adapter and puts the recommended items at the head of it. Positions
 * below items.size() are drawn here as plain text rows showing each item's name. Every later
 * position is moved down by that size and handed, together with its view type, creation and
 * binding, to the wrapped adapter. For example, with 2 recommended items and 5 files the count is
 * 7, and position 4 is the wrapped adapter's position 2.
 */
package com.pelvorix.android.ui.recommend;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvorix.fs.FileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended apps, one row of them, ahead of the items of the list's own adapter (the one it
 * had when this was made), which it hands on to.
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // far from the list adapter's own view types
    static final int TYPE_RECOMMEND = 0x7ec0;

    final Activity activity;
    /**
     * The adapter is read from the RecyclerView once, in the constructor, and later changes to the
     * view's adapter are not seen.
     */
    final RecyclerView.Adapter files;
    private List<FileItem> items;
    private int viewMode;

    public RecommendAdapter(Activity activity, RecyclerView recyclerView, List<FileItem> items) {
        this.activity = activity;
        this.files = recyclerView.getAdapter();
        this.items = items;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setItems(List<FileItem> items) {
        this.items = items;
        // The offset of every wrapped position changes with the new size, so the whole list is
        // redrawn.
        notifyDataSetChanged();
    }

    public List<FileItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size() + files.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_RECOMMEND : files.getItemViewType(position - items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_RECOMMEND) {
            // ViewHolder is abstract, so an empty anonymous subclass is needed to wrap the
            // TextView.
            return new RecyclerView.ViewHolder(new TextView(activity)) {
            };
        }
        return files.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            ((TextView) holder.itemView).setText(items.get(position).getName());
        } else {
            // The same offset used in getItemViewType has to be applied here, or the rows of the
            // wrapped adapter would be shifted.
            files.onBindViewHolder(holder, position - items.size());
        }
    }
}
