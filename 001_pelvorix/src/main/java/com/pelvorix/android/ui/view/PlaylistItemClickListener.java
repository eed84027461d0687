/*
 * Handles a tap on a playlist row. In selection mode it toggles the row's position in the
 * adapter's selection, sends 1200002 and re-binds. Otherwise it sends 1200003 with the position.
 */
package com.pelvorix.android.ui.view;

import android.os.Message;
import android.view.View;

class PlaylistItemClickListener implements View.OnClickListener {
	final PlaylistAdapter adapter;
	final int position;

	PlaylistItemClickListener(PlaylistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Message msg;
		if (adapter.selectionMode) {
			if (adapter.selectedPositions.contains(position)) {
				// Boxing makes List.remove(Object) remove the value. remove(int) would remove by
				// index.
				adapter.selectedPositions.remove(Integer.valueOf(this.position));
			} else {
				adapter.selectedPositions.add(this.position);
			}
			adapter.handler.sendEmptyMessage(1200002);
			adapter.notifyDataSetChanged();
		} else {
			msg = adapter.handler.obtainMessage(1200003);
			msg.arg1 = this.position;
			// arg2 is 1 when the tapped row is the playing row, otherwise 0.
			msg.arg2 = adapter.playingPosition == this.position ? 1 : 0;
			adapter.handler.sendMessage(msg);
		}
	}
}
