/*
 * Holds one disk usage row's views, looked up once when the row is created so binding only sets
 * their content: icon, name, size, file count and share bar.
 */
package com.pelvorix.android.pop.app.diskusage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;

class DiskUsageViewHolder extends RecyclerView.ViewHolder {
    final ImageView iconView;
    final TextView nameText;
    final TextView sizeText;
    final TextView countText;
    /**
     * Its progress is the whole-percent share the adapter computes.
     */
    final ProgressBar shareBar;

    DiskUsageViewHolder(View view) {
        super(view);
        iconView = (ImageView) view.findViewById(R.id.disk_usage_icon);
        nameText = (TextView) view.findViewById(R.id.disk_usage_name);
        sizeText = (TextView) view.findViewById(R.id.disk_usage_item_size);
        countText = (TextView) view.findViewById(R.id.disk_usage_item_count);
        shareBar = (ProgressBar) view.findViewById(R.id.disk_usage_share);
    }
}
