/*
 * Holds a playlist row's child views. PlaylistAdapter.createItemView assigns them, and they stay
 * null until then.
 */
package com.pelvorix.android.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PlaylistViewHolder extends RecyclerView.ViewHolder{
	TextView titleView;
	TextView descriptionView;
	TextView sizeView;
	ProgressBar progressBar;
	ImageView playIndicator;
	CheckBox checkBox;
	public PlaylistViewHolder(View itemView) {
		super(itemView);
	}
}
