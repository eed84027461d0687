/*
 * Turns the open explorer windows into drop targets during a drag. show fills the layer's list
 * with one cell per window, registers each cell with the shared DragController and resumes the
 * cancelled drag on this layer. hide unregisters the cells. A drop on a cell reaches dropInto
 * through its WindowDropListener, which tears the list down, switches window and replays the drop
 * on that window's paste target.
 */
package com.pelvorix.android.ui.drag;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drags items into another window: the layer lists the windows, and dropping on one switches to
 * it and hands the items to the paste target there.
 */
public class MultiWindowDragController {
    final FileExplorerActivity activity;
    final DragLayer layer;
    final DragController dragController;
    private final List<View> targets = new ArrayList<View>();

    public MultiWindowDragController(FileExplorerActivity activity, DragLayer layer, DragController dragController) {
        this.activity = activity;
        this.layer = layer;
        this.dragController = dragController;
    }

    /** Lists the windows as drop targets and goes on with the drag over them. */
    public void show() {
        // Clears cells from an earlier show so no target is registered twice.
        hide();
        ViewGroup list = (ViewGroup) layer.findViewById(R.id.content_mutiwindow);
        // Each cell is 56 dp tall; at density 2.0 that is 112 pixels.
        int height = (int) (56 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i < activity.explorerViews.size(); i++) {
            BaseExplorerView view = activity.explorerViews.get(i);
            TextView cell = new TextView(activity);
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundResource(R.drawable.background_content_grid);
            String name = PathUtils.getFileName(view.getPath());
            cell.setText(name == null || name.length() == 0 ? view.getPath() : name);
            list.addView(cell, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The index i stays in the listener, so a drop maps back to the window's position in
            // explorerViews.
            dragController.addDropTarget(cell, new WindowDropListener(this, i));
            targets.add(cell);
        }
        layer.setVisibility(View.VISIBLE);
        // restartDrag returns at once while a drag still runs or if none ever started; the layer
        // then shows without the image.
        dragController.restartDrag(layer);
    }

    /** Takes the window targets away. */
    public void hide() {
        for (View target : targets) {
            dragController.removeDropTarget(target);
        }
        targets.clear();
        ((ViewGroup) layer.findViewById(R.id.content_mutiwindow)).removeAllViews();
        layer.setVisibility(View.GONE);
    }

    void dropInto(int window, DragSource source, Object info) {
        hide();
        activity.switchToWindow(window);
        DropListener paste = dragController.getDropListener(activity.findViewById(R.id.drop_paste));
        if (paste != null) {
            paste.onDrop(source, info);
        } else {
            activity.endDrag();
        }
    }
}
