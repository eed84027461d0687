/*
 * RecyclerView adapter over a Playlist's tracks, with a selection mode and a highlighted playing
 * row. bindItem fills each row from its Track. When details are missing, it shows the file name
 * and hands the track to the SongInfoLoader. That loader posts SongInfoUpdateRunnable to the
 * handler, which fills the row only if it still shows that track. Selection changes and row taps
 * are reported to the owner's handler as message codes, and every change re-binds all rows.
 */
package com.pelvorix.android.ui.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvorix.android.pop.app.audio.Playlist;
import com.pelvorix.android.pop.app.audio.Track;
import com.pelvorix.android.pop.app.playlist.SongInfoLoader;
import com.pelvorix.android.pop.app.playlist.SongLoadTask;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.util.PathUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter {
	private Context context;
	/**
	 * Package-private so the click, long-click and drag listeners can read it.
	 */
	boolean selectionMode = false;
	/**
	 * Null until selection mode is first turned on. isSelected, isAllSelected, canSelectInterval
	 * and the other selection methods need it to exist.
	 */
	List<Integer> selectedPositions;
	Handler handler;
	ThemeHelper themeManager;
	ItemTouchHelper touchHelper;
	private Playlist playlist;
	/**
	 * -1 means no row is playing. It is also sent as arg2 context by PlaylistItemClickListener.
	 */
	int playingPosition = -1;
	private Track currentSong = null;
	private boolean isPlaying = false;
	private boolean showProgress = false;
	SongInfoLoader selector = null;

	public PlaylistAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		themeManager = ThemeHelper.getInstance(this.context);
		initSelector();
	}

	/**
	 * Starts from the description, or "" if it is null. The unknown-artist string is appended when
	 * artist is null. A known artist adds nothing, so description "Live" with a null artist yields
	 * "Live" followed by that string.
	 */
	String buildSubtitle(Track song) {
		String str = "";
		if (song.description != null) {
			str = song.description;
		}
		if (song.artist == null) {
			str = str + context.getString(R.string.audio_player_artist_unknown);
		}
		return str;
	}

	private void initSelector() {
		this.selector = new PlaylistSongInfoLoader(this);
	}

	/**
	 * Stops the thread that reads the songs' details; the adapter loads no more after this.
	 */
	public void shutdown() {
		// Stops the background thread that reads song details. No further rows get their details
		// filled in after this.
		selector.shutdown();
	}

	public Playlist getPlaylist() {
		return this.playlist;
	}

	public PlaylistViewHolder createItemView(ViewGroup parent, int viewType) {
		View v = LayoutInflaterProvider.from(this.context).inflate(R.layout.audio_playlist_item, parent, false);
		PlaylistViewHolder vh = new PlaylistViewHolder(v);
		vh.titleView = (TextView) v.findViewById(R.id.title);
		vh.descriptionView = (TextView) v.findViewById(R.id.description);
		vh.sizeView = (TextView) v.findViewById(R.id.size);
		vh.progressBar = (ProgressBar) v.findViewById(R.id.loading_bar);
		vh.playIndicator = (ImageView) v.findViewById(R.id.audio_song_play_indicator);
		vh.checkBox = (CheckBox) v.findViewById(R.id.checkbox);
		// The holder is stored under a keyed tag so SongInfoUpdateRunnable can find it from the
		// row view. The plain tag is left free for the Track.
		v.setTag(R.layout.audio_playlist_item, vh);
		return vh;
	}

	/**
	 * Needs setPlaylist first, because it reads the playlist's items. A position out of range or
	 * -1 clears currentSong. Nothing is re-bound here, so rows keep their colours until the next
	 * bind.
	 */
	public void setPlayingState(int position, boolean isPlaying, boolean showProgress) {
		this.playingPosition = position;
		List<Track> songs = playlist.getItems();
		if (playingPosition != -1 && songs.size() > playingPosition) {
			currentSong = songs.get(playingPosition);
		} else {
			currentSong = null;
		}
		this.isPlaying = isPlaying;
		this.showProgress = showProgress;
	}

	public void setTouchHelper(ItemTouchHelper touchHelper) {
		this.touchHelper = touchHelper;
	}

	public void setPlaylist(Playlist playlist) {
		this.playlist = playlist;
		notifyDataSetChanged();
	}

	public void bindItem(PlaylistViewHolder holder, int position) {
		Track song = (Track) getItem(position);
		// The plain tag is set before selector.load so matchesTag can later tell whether the row
		// still shows this same song.
		holder.itemView.setTag(song);
		holder.itemView.setVisibility(View.VISIBLE);
		TextView posView = (TextView) holder.itemView.findViewById(R.id.pos);
		// Shown 1-based: index 0 displays "1".
		posView.setText(String.valueOf(song.index + 1L));
		if (song.hasDetails()) {
			String title = null;
			if (song.title != null && !"".equals(song.title)) {
				title = song.title;
			} else {
				title = PathUtils.getFileName(song.path);
			}
			holder.titleView.setText(title);
			holder.descriptionView.setText(buildSubtitle(song));
			holder.sizeView.setText(song.getSizeText());
		} else {
			holder.titleView.setText(PathUtils.getFileName(song.path));
			holder.descriptionView.setText("");
			holder.sizeView.setText("");
			selector.load(position, song, holder.itemView);
		}
		if (selectionMode) {
			holder.checkBox.setVisibility(View.VISIBLE);
			if (isSelected(position)) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		// Compared by identity with the Track resolved in setPlayingState. That row gets a fixed
		// highlight colour and, optionally, the progress bar.
		if (currentSong == song) {
			holder.titleView.setTextColor(0xFF4CADFF);
			posView.setTextColor(0xFF4CADFF);
			holder.descriptionView.setTextColor(0xFF4CADFF);
			holder.sizeView.setTextColor(0xFF4CADFF);
			if (showProgress) {
				holder.progressBar.setVisibility(View.VISIBLE);
			} else {
				holder.progressBar.setVisibility(View.GONE);
			}
		} else {
			holder.titleView.setTextColor(themeManager.getColor(R.color.playlist_item_title));
			posView.setTextColor(themeManager.getColor(R.color.playlist_item_title));
			holder.descriptionView.setTextColor(themeManager.getColor(R.color.playlist_item_description));
			holder.sizeView.setTextColor(themeManager.getColor(R.color.playlist_item_description));
			holder.progressBar.setVisibility(View.GONE);
		}
		holder.itemView.setFocusable(true);
		// Listeners are made fresh on each bind, so the captured position matches the current
		// binding.
		holder.itemView.setOnClickListener(new PlaylistItemClickListener(this, position));
		holder.itemView.setOnLongClickListener(new PlaylistItemLongClickListener(this));
		holder.itemView.findViewById(R.id.drag_list_item_image).setOnTouchListener(new DragHandleTouchListener(this, holder));
	}

	public void setSelectionMode(boolean isInSelectionMode) {
		// Acts only on a real change. Entering starts an empty selection, and leaving clears it.
		// Both cases send 1200001 and re-bind.
		if (selectionMode != isInSelectionMode) {
			selectionMode = isInSelectionMode;
			if (selectionMode) {
				if (selectedPositions == null) {
					selectedPositions = new LinkedList<>();
				} else {
					selectedPositions.clear();
				}
			} else {
				selectedPositions.clear();
			}
			handler.sendEmptyMessage(1200001);
			notifyDataSetChanged();
		}
	}

	public boolean isSelected(int position) {
		return selectedPositions.contains(position);
	}

	/**
	 * True only when loading finished and the row's plain tag is still the same Track object, or
	 * is unset.
	 */
	protected boolean matchesTag(SongLoadTask item) {
		if (item.loaded) {
			if (item.view.getTag() == null || item.song == item.view.getTag()) {
				return true;
			}
		}
		return false;
	}

	public Object getItem(int position) {
		if (playlist != null) {
			// Throws for an out-of-range position when a playlist is set.
			return playlist.getItems().get(position);
		}
		return null;
	}

	public boolean isSelectionMode() {
		return selectionMode;
	}

	public boolean isAllSelected() {
		// Relies on selectedPositions holding no duplicates, which the toggle in
		// PlaylistItemClickListener keeps.
		return getItemCount() > 0 && selectedPositions.size() == getItemCount();
	}

	/**
	 * True when the span from the lowest to the highest selected row has unselected rows in it.
	 */
	public boolean canSelectInterval() {
		int[] range = getSelectedRange();
		// Example: selection {2, 5, 3} spans 2..5, and 5 - 2 = 3 >= 3, so a gap exists. Selection
		// {2, 3} gives 1 < 2, so there is no gap. Fewer than two selected rows gives null, which
		// returns false.
		return range != null && range[1] - range[0] >= selectedPositions.size();
	}

	public List<Track> getSelectedItems() {
		List<Track> list = new LinkedList<>();
		// Sorts selectedPositions in place, so the tracks come back in list order.
		Collections.sort(selectedPositions);
		for (int i : selectedPositions) {
			list.add((Track) getItem(i));
		}
		return list;
	}

	public void selectAll() {
		selectedPositions.clear();
		int itemCount = getItemCount();
		for (int i = 0; i < itemCount; i++) {
			selectedPositions.add(i);
		}
		handler.sendEmptyMessage(1200002);
		notifyDataSetChanged();
	}

	public void clearSelection() {
		selectedPositions.clear();
		handler.sendEmptyMessage(1200002);
		notifyDataSetChanged();
	}

	public void selectRange() {
		int[] range = getSelectedRange();
		if (range != null) {
			selectedPositions.clear();
			// Replaces the selection with every index from min to max inclusive.
			for (int i = range[0]; i <= range[1]; i++) {
				selectedPositions.add(i);
			}
			handler.sendEmptyMessage(1200002);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemCount() {
		if (playlist != null) {
			return playlist.getItems().size();
		}
		return 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns {min, max} of the selected positions, or null when fewer than two are selected.
	 */
	protected int[] getSelectedRange() {
		int[] range = null;
		if (selectedPositions.size() >= 2) {
			int min = selectedPositions.get(0);
			int max = selectedPositions.get(0);
			for (int i : selectedPositions) {
				if (min > i) {
					min = i;
				}
				if (max < i) {
					max = i;
				}
			}
			range = new int[]{min, max};
		}
		return range;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((PlaylistViewHolder)holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemView(parent, viewType);
	}
}
