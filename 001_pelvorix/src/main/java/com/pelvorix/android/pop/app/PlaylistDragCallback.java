/*
 * ItemTouchHelper callback that reorders the player's playlist by dragging. The model is moved
 * first and the adapter notified afterwards. Long-press dragging is turned off, and swipes are
 * ignored. Once a drag ends, the whole list is rebound.
 */
package com.pelvorix.android.pop.app;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.Track;

class PlaylistDragCallback extends ItemTouchHelper.SimpleCallback {

	final PopAudioPlayer player;

	PlaylistDragCallback(PopAudioPlayer popAudioPlayer, int dragFlags, int swipeFlags) {
		super(dragFlags, swipeFlags);
		player = popAudioPlayer;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return false;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		// Without a playlist there is nothing to reorder, so the move is refused.
		Playlist track = player.trackAdapter.getPlaylist();
		if (track == null) {
			return false;
		}
		int oldPosition = viewHolder.getAdapterPosition();
		int newPosition = target.getAdapterPosition();

		// The track at oldPosition is moved in the playlist model to newPosition before the
		// adapter is notified, so rebinding reads the new order.
		track.moveItem((Track) track.getItems().get(oldPosition), newPosition);
		// The target row is marked as changed in addition to the move notification, so its
		// contents rebind.
		player.trackAdapter.notifyItemChanged(newPosition);
		player.trackAdapter.notifyItemMoved(oldPosition, newPosition);
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		super.onSelectedChanged(viewHolder, actionState);

		// When the gesture ends, a full refresh brings all rows up to date; any failure is only
		// printed.
		if(actionState == ItemTouchHelper.ACTION_STATE_IDLE)
			try{
				player.trackAdapter.notifyDataSetChanged();
			}catch (Exception e){
				e.printStackTrace();
			}
	}




}
