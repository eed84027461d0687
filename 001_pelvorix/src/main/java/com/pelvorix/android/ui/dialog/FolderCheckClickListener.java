/*
 * Toggles a remnant folder's path in the dialog's selectedPaths when its checkbox is tapped. It
 * finds the folder through the holder tag set by the adapter, then redraws so the checkbox icon
 * follows.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class FolderCheckClickListener implements View.OnClickListener {
    final RemnantExpandableAdapter adapter;

    FolderCheckClickListener(RemnantExpandableAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        RemnantViewHolder holder = (RemnantViewHolder) v.getTag();
        // Positions are checked against the current groups because the tag was set when the row
        // was last bound.
        if (holder != null && holder.groupPosition >= 0 && holder.groupPosition < this.adapter.owner.groups.size()) {
            AppRemnantGroup group = this.adapter.owner.groups.get(holder.groupPosition);
            if (holder.childPosition >= 0 && holder.childPosition < group.folders.size()) {
                String path = group.folders.get(holder.childPosition).path;
                // Paths, not positions, are stored, so a selection stays with its folder even when
                // rows are rebound.
                if (!this.adapter.owner.selectedPaths.contains(path)) {
                    this.adapter.owner.selectedPaths.add(path);
                } else {
                    this.adapter.owner.selectedPaths.remove(path);
                }
                this.adapter.notifyDataSetChanged();
            }
        }
    }
}
