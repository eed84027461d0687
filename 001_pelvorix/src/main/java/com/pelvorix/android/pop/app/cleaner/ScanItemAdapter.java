/*
 * Supplies the rows of the list shown while scanning: one row per junk item with icon, name and
 * formatted size, plus a per-row checked flag. A checked row shows a done mark in place of a
 * progress indicator. setItems installs the list and clears every flag, markChecked sets one
 * item's flag and refreshes its row, and allChecked reports whether every flag is set.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.pop.app.cleaner.holder.ScanViewHolder;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.Arrays;
import java.util.List;

public class ScanItemAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<JunkItem> items;
	/**
	 * One flag per item, index-aligned with items; it is replaced whenever setItems runs.
	 */
	private boolean[] checked;

	public ScanItemAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * No range check here; onBindViewHolder only passes positions inside the list.
	 */
	private JunkItem getItem(int pos) {
		if (items == null) {
			return null;
		}
		return items.get(pos);
	}

	private void refreshItem(JunkItem item) {
		if (items == null) {
			return;
		}

		// indexOf matches with equals and takes the first match, so with duplicate items only the
		// first row is refreshed.
		int idx = items.indexOf(item);
		if (idx >= 0 && idx < getItemCount()) {
			notifyItemChanged(idx);
		}
	}

	public ScanViewHolder createScanViewHolder(ViewGroup parent, int type) {
		ScanViewHolder holder = null;

		View view = LayoutInflater.from(context).inflate(R.layout.junk_scan_item, parent, false);
		holder = new ScanViewHolder(view);
		holder.nameText.setTextColor(ThemeHelper.getInstance(context).getColor(R.color.cleaner_item_title_text));
		holder.sizeText.setTextColor(ThemeHelper.getInstance(context).getColor(R.color.cleaner_item_message_text));

		return holder;
	}

	public synchronized void updateItem(JunkItem item) {
		refreshItem(item);
	}

	public void bindItem(ScanViewHolder holder, int position) {
		ScanViewHolder itemHolder = (ScanViewHolder) holder;

		// Checked rows show the done view and hide the progress view, and unchecked rows do the
		// reverse.
		if (checked[position]) {
			itemHolder.doneView.setVisibility(View.VISIBLE);
			itemHolder.progressView.setVisibility(View.INVISIBLE);
		} else {
			itemHolder.doneView.setVisibility(View.INVISIBLE);
			itemHolder.progressView.setVisibility(View.VISIBLE);
		}

		JunkItem item = getItem(position);
		itemHolder.nameText.setText(item.getName());
		itemHolder.sizeText.setText(SizeFormatter.formatSize(item.getSize()));
		itemHolder.iconView.setImageDrawable(item.getIcon());

	}

	public void setItems(List<JunkItem> items) {
		// A null list is ignored, and the current rows stay.
		if (items == null) {
			return;
		}

		checked = new boolean[items.size()];
		Arrays.fill(checked, false);
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * True when no flag is false, which includes an empty list.
	 */
	public boolean allChecked() {
		for (int i = 0; i < checked.length; i++) {
			if (!checked[i]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Synchronized on the adapter, like updateItem; an item that is not in the list changes
	 * nothing.
	 */
	public synchronized void markChecked(JunkItem item) {
		if (items == null) {
			return;
		}

		int idx = items.indexOf(item);
		if (idx >= 0 && idx < getItemCount()) {
			checked[idx] = true;
			notifyItemChanged(idx);
		}
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ScanViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return (RecyclerView.ViewHolder) createScanViewHolder(parent, viewType);
	}
}
