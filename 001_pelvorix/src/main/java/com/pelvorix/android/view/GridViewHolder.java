/*
 * Holds one grid item's views and the data item set by bindHolder; only itemView is set here, so
 * the creator has to fill gridView and checkBox.
 */
package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class GridViewHolder extends RecyclerView.ViewHolder {

    public View gridView;
    public ImageView icon;
    public TextView title;
    public CheckBox checkBox;

    public Object item;

    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
