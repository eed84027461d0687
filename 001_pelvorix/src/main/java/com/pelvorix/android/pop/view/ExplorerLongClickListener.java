package com.pelvorix.android.pop.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.OnItemLongClickListener;

/**
 * A long press on an item starts selection mode with it selected; in selection mode a long press
 * on a selected item drags the selection, on another item selects it too.
 */
class ExplorerLongClickListener implements OnItemLongClickListener {
    final FileExplorerActivity activity;
    final BaseExplorerView view;

    ExplorerLongClickListener(FileExplorerActivity activity, BaseExplorerView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onItemLongClick(RecyclerView parent, View v, int position) {
        if (!view.isSelectMode()) {
            activity.startSelection(view, position);
        } else if (view.isSelected(position)) {
            activity.startDrag(view, v);
        } else {
            view.updateSelection(position);
            view.refresh();
        }
        return true;
    }
}
