/*
 * Drives the home-page cleaner tile. initViews looks up the tile's icons, texts and button,
 * records the button's padding, builds a spinning animation and loads the last-clean-time text. A
 * tap on any part of the tile runs onClick, which opens the disk cleaner screen, records the
 * launch in CleanHistory and sends analytics events.
 */
package com.pelvorix.android.ui.homepage.blockitem;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.CleanHistory;
import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.Analytics;

public class CleanerBlockItem extends BlockItem implements OnClickListener {
	public enum Cleaner_Status {
		Scanning, Scanned, Cleaned
	}

	private Cleaner_Status status = Cleaner_Status.Scanning;

	private TextView cleanButton;
	private TextView timeView;
	private TextView noticeView;
	private TextView titleView;
	private ImageView leftIconView;
	private ImageView rightIconView;

	private RotateAnimation rotateAnimation;

	private boolean running = false;

	private int paddingLeft;
	private int paddingTop;
	private int paddingRight;
	private int paddingBottom;
	private String lastCleanTime;

	public CleanerBlockItem(FileExplorerActivity a) {
		super(a);
	}

	/**
	 * Resolves the string through the hosting activity's resources, so the text follows the
	 * activity's current locale and configuration.
	 */
	private String getString3(int id) {
		Resources res = activity.getResources();
		return res.getString(id);
	}

	@Override
	protected void initViews(View v) {
		// The listener goes on the root tile view, so a tap anywhere on the tile, not just on the
		// clean button, opens the cleaner.
		v.setOnClickListener(this);

		leftIconView = (ImageView) v
				.findViewById(R.id.block_item_cleaner_left_icon);
		rightIconView = (ImageView) v
				.findViewById(R.id.block_item_cleaner_right_icon);

		titleView = (TextView) v.findViewById(R.id.block_item_cleaner_title);
		noticeView = (TextView) v.findViewById(R.id.block_item_cleaner_notice);
		timeView = (TextView) v.findViewById(R.id.block_item_cleaner_time_tv);

		cleanButton = (TextView) v.findViewById(R.id.block_item_cleaner_clean_btn);
		// Reads the clean button's padding as it was inflated from the layout, so those values are
		// kept before anything else changes the button.
		paddingBottom = cleanButton.getPaddingBottom();
		paddingLeft = cleanButton.getPaddingLeft();
		paddingRight = cleanButton.getPaddingRight();
		paddingTop = cleanButton.getPaddingTop();
		
		// Pivots at 0.5 of the view's own width and height, so the view spins about its centre.
		rotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		// With the linear interpolator, one turn takes 800 ms at constant speed, and INFINITE with
		// RESTART makes it loop from 0 to 360 until it is cancelled.
		rotateAnimation.setDuration(800);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);

		lastCleanTime = getString3(R.string.home_cleaner_block_last_clean_time_text);
	}

	@Override
	public void onClick(View v) {
		// The cleaner screen starts first; recording the launch sits outside the try, so a failure
		// there still propagates.
		Intent intent = new Intent(activity, DiskCleanerActivity.class);

		activity.startActivity(intent);

		CleanHistory.getInstance(activity).recordLaunch();
		// Analytics errors are caught and printed so that a tracking failure cannot crash the
		// click, and a null analytics object skips tracking entirely.
		try {
			Analytics analytics = activity.getAnalytics();
			if (analytics != null) {
				analytics.trackEvent("Home_Clean", "Home_Clean");
				analytics.trackUniqueEvent("Home_Clean_UV", "Home_Clean_UV");

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
