/*
 * Pastes a single clipboard item when its view is tapped.
 */
package com.pelvorix.android.view;

import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.FileItem;

import java.util.ArrayList;
import java.util.List;

class ClipboardItemClickListener implements View.OnClickListener {
    final ClipboardAdapter adapter;
    final int position;

    ClipboardItemClickListener(ClipboardAdapter clipboardAdapter, int i) {
        this.adapter = clipboardAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed when the view was built; if items has shrunk since, get throws
        // IndexOutOfBoundsException and the tap is ignored.
        try {
            FileExplorerActivity fileExplorerActivity = (FileExplorerActivity) this.adapter.clipboardGroup.activity;
            // When the activity refuses pasting, only a toast appears and nothing changes.
            if (!fileExplorerActivity.canPaste()) {
                fileExplorerActivity.showToast(R.string.paste_not_allow_msg);
                return;
            }
            FileItem fileItem = this.adapter.clipboardGroup.items.get(this.position);
            // Outside move mode, the item first leaves both the group and the activity's clipboard
            // list. An emptied group is removed from the owner; otherwise the grid is redrawn.
            if (!this.adapter.clipboardGroup.moveMode) {
                this.adapter.clipboardGroup.items.remove(fileItem);
                fileExplorerActivity.clipboardFiles.remove(fileItem);
                if (this.adapter.clipboardGroup.items.size() == 0) {
                    this.adapter.clipboardGroup.owner.removeGroup(this.adapter.clipboardGroup);
                } else {
                    this.adapter.clipboardGroup.itemAdapter.notifyDataSetChanged();
                }
            }
            // A one-item list is pasted through the owner together with the group's move flag.
            List<FileItem> arrayList = new ArrayList<>(1);
            arrayList.add(fileItem);
            this.adapter.clipboardGroup.notifyItemsChanged(arrayList);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
