/*
 * Shows a home-page tile with an icon drawable and a title. The icon, title and listeners must be
 * set before bind, because initViews reads them only once. Taps go straight to the click listener.
 * A long-click listener is wrapped in IconLongClickListener, which stops parent views stealing the
 * gesture before it hands the long click on.
 */
package com.pelvorix.android.ui.homepage.blockitem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.ESImageView;
import com.pelvorix.android.pop.esclasses.LocaleUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.theme.ThemeHelper;

public class IconBlockItem extends BlockItem {
	private String title;
	private Drawable icon;
	private OnClickListener clickListener;
	/**
	 * Package-private so that IconLongClickListener can reach the caller's listener through its
	 * owner reference.
	 */
	OnLongClickListener longClickListener;

	public IconBlockItem(FileExplorerActivity a) {
		super(a);
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setLongClickListener(OnLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	protected void initViews(View v) {
		// The fixed grid background replaces the layout's own background each time the tile is
		// bound.
		view.setBackgroundResource(R.drawable.background_content_grid);
		ESImageView img_icon = (ESImageView) v.findViewById(R.id.icon);
		img_icon.setImageDrawable(icon);
		TextView txt = (TextView) v.findViewById(R.id.text);
		// Prefix a right-to-left mark for RTL layouts
		if (LocaleUtils.isRtl()) {
			txt.setText("\u200F" + title);
		} else {
			txt.setText(title);
		}
		txt.setTextColor(ThemeHelper.getInstance(activity).getTextColor());
		this.view.setOnClickListener(clickListener);
		// The wrapper is installed only when a long-click listener exists; otherwise the view
		// keeps whatever long-click behaviour it had from the layout.
		if (longClickListener != null) {
			this.view.setOnLongClickListener(new IconLongClickListener(this));
		}

		img_icon.setOnDrawer(new IconDrawerListener(this));
	}

}
