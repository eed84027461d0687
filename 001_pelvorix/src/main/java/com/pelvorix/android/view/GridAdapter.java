/*
 * RecyclerView adapter that holds the items of a GridContentView and leaves creating and filling
 * item views to a ViewHolderFactory. On each bind it stores the item in the holder, registers the
 * view with the drag controller if one is set, and attaches click and long-click listeners that
 * report back to the owning view.
 */
package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.drag.DragController;
import com.pelvorix.android.ui.drag.DragGrid;

import java.util.LinkedList;
import java.util.List;

public class GridAdapter<T> extends RecyclerView.Adapter {

    final GridContentView owner;
    /**
     * Replaced as a whole by setData, which keeps the caller's list itself rather than a copy.
     */
    protected List<T> data = new LinkedList<T>();

    protected DragController dragController;
    protected ViewHolderFactory viewHolderFactory;

    public GridAdapter(GridContentView owner) {
        super();

        this.owner = owner;
    }


    /**
     * The parent and view type are not used, and the factory has to be set through
     * setViewHolderFactory before the first holder is created.
     */
    public GridViewHolder createHolder(ViewGroup parent, int viewType) {
        View gridView = viewHolderFactory.createItemView();

        GridViewHolder holder = viewHolderFactory.createViewHolder(gridView);
        return holder;
    }

    public T getItem(int position) {

        return data != null && position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    public void setDragController(DragController dragController) {
        this.dragController = dragController;
    }

    public void bindHolder(GridViewHolder holder, int position) {

        holder.itemView.setBackgroundResource(R.drawable.background_content_grid);

        holder.item = getItem(position);

        // With a drag controller set, every item view has to be a DragGrid, since it is cast here.
        if (dragController != null) {
            DragGrid dragGrid = (DragGrid) holder.itemView;
            dragGrid.setDragController(dragController);
            dragController.addDragView(dragGrid);
        }

        viewHolderFactory.bindViewHolder(holder, position);

        holder.itemView.setFocusable(true);
        // The listener captures the position as bound, so a click reports the position from the
        // last bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));


        if (owner.itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, position));
        } else {
            // Holders are recycled, so a listener from an earlier bind is cleared when there is no
            // long-click listener now.
            holder.itemView.setOnLongClickListener(null);
        }
    }

    public void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;

    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GridViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
