package com.pelvorix.android.ui.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * An item view of the explorer's grid. A drag starts with a long press on an item, so the rest
 * of that touch keeps coming here: while a drag runs it is handed to the drag controller.
 */
public class DragGrid extends LinearLayout {
    private DragController dragController;

    public DragGrid(Context context) {
        super(context);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragController(DragController dragController) {
        this.dragController = dragController;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragController != null && dragController.isDragging()) {
            dragController.onDragEvent(event.getActionMasked(), event.getRawX(), event.getRawY());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
