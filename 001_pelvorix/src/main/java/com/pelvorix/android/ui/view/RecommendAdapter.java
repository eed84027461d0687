/*
 * Binds each recommendation row of a RecommendListView to its ItemInfo. getView inflates or reuses
 * a row, tags it with its position for the click listener, sets icon, colours and progress state,
 * and records the row in the list's itemViews so later updates can reach it by position. Package
 * names of rows shown while unselected are collected in the list's shownPackages.
 */
package com.pelvorix.android.ui.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.ItemInfo;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;

public class RecommendAdapter extends BaseAdapter {

	private ItemInfo[] items;
	final RecommendListView list;

	public RecommendAdapter(RecommendListView list, ItemInfo[] data) {
		super();
		this.list = list;
		this.items = data;
	}

	public void setItems(ItemInfo[] items) {
		this.items = items;
	}

	public int getCount() {
		return items.length;
	}

	public Object getItem(int position) {
		return items[position];
	}

	public long getItemId(int position) {
		// Ids are positions, so they change meaning when setItems replaces the array.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View m;
		if (convertView == null) {
			m = LayoutInflaterProvider.from(list.context).inflate(
					R.layout.recomm_list_item, null);
		} else {
			m = convertView;
		}

		// The tag is refreshed on every bind because a reused row still carries its old position;
		// RecommendItemClickListener reads it to pick the item.
		m.setTag(position);
		ItemInfo info = items[position];

		if (info != null) {
			// The contains check means rebinding a row does not add its package name again.
			if (!info.selected && !list.shownPackages.contains(info.packageName)) {
				list.shownPackages.add(info.packageName);
			}
			TextView descriptionTextView = (TextView) m
					.findViewById(R.id.recomm_item_long_desc);

			TextView installStopTextView = (TextView) m
					.findViewById(R.id.recomm_item_install_stop);
			// The install/stop button carries its own position tag, since its clicks reach the
			// listener with the button as the view.
			installStopTextView.setTag(position);
			installStopTextView.setOnClickListener(list.itemClickListener);
			// Only unselected rows get the row-level listener set here; the button is wired either
			// way.
			if (!info.selected) {
				m.setOnClickListener(list.itemClickListener);
			}

			Bitmap bmp = ThumbnailLoader.getInstance().getIcon(info);
			ImageView iconImageView = (ImageView) m
					.findViewById(R.id.recomm_item_icon);
			// Falls back to the packaged format_apk image when the loader has no bitmap for this
			// item.
			if (bmp == null) {
				iconImageView.setImageResource(R.drawable.format_apk);
			} else {
				iconImageView.setImageBitmap(bmp);
			}

			TextView sizeTextView = (TextView) m
					.findViewById(R.id.recomm_item_download_size);
			TextView percentView = (TextView) m
					.findViewById(R.id.recomm_item_download_percent);

			TextView nameTextView = (TextView) m
					.findViewById(R.id.recomm_item_name);
			TextView shortDescTextView = (TextView) m
					.findViewById(R.id.recomm_item_short_desc);

			list.updateItemView(m, info);
			
			if (list.popupStyle) {
				LinearLayout bk = (LinearLayout) m
						.findViewById(R.id.recomm_item_bk);
				bk.setBackgroundResource(R.drawable.blank);
				sizeTextView.setTextColor(list.theme
						.getColor(R.color.popupbox_content_text));
				percentView.setTextColor(list.theme
						.getColor(R.color.popupbox_content_text));
				nameTextView.setTextColor(list.theme
						.getColor(R.color.popupbox_content_text));
				shortDescTextView.setTextColor(list.theme
						.getColor(R.color.popupbox_content_text));
			} else {
				sizeTextView.setTextColor(list.theme.getTextColor());
				percentView.setTextColor(list.theme.getTextColor());
				nameTextView.setTextColor(list.theme.getTextColor());
				shortDescTextView.setTextColor(list.theme.getTextColor());
			}

			descriptionTextView.setVisibility(View.GONE);

			// Retry state 6 is what RecommendItemClickListener sets while a URL resolves in the
			// background; it hides the button and shows the spinner. It is read from the list's
			// items array, not this adapter's.
			if (list.items[position].retryCount == 6) {
				m.findViewById(R.id.recomm_item_install_stop).setVisibility(
						View.GONE);
				m.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
			} else {
				m.findViewById(R.id.recomm_item_install_stop).setVisibility(
						View.VISIBLE);
				m.findViewById(R.id.progressBar1).setVisibility(View.GONE);
			}
		}
		// Recorded even when the item is null, replacing any view kept earlier for this position.
		list.itemViews.put(position, m);
		return m;
	}
}
