/*
 * On ACTION_DOWN on the row's drag handle, starts an ItemTouchHelper drag of that row, unless the
 * adapter is in selection mode.
 */
package com.pelvorix.android.ui.view;

import android.view.MotionEvent;
import android.view.View;

class DragHandleTouchListener implements View.OnTouchListener {
		final PlaylistViewHolder holder;
		final PlaylistAdapter adapter;

	DragHandleTouchListener(PlaylistAdapter adapter, PlaylistViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
		if (!adapter.selectionMode && event.getAction() == MotionEvent.ACTION_DOWN) {
			adapter.touchHelper.startDrag(holder);
		}
		// Returning false leaves the event unconsumed for other handlers.
		return false;
	}
}
