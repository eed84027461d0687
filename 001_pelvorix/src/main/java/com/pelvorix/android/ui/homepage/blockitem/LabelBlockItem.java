/*
 * Shows a home-page tile with an icon resource and a text label. Values given to the setters are
 * applied only when bind runs initViews, so they must be set first. It also keeps a subtitle value
 * that initViews does not read. The label text gets the theme colour. A long-click listener is
 * reached through LabelLongClickListener, and the icon gets a draw listener.
 */
package com.pelvorix.android.ui.homepage.blockitem;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.ESImageView;
import com.pelvorix.android.pop.esclasses.LocaleUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.theme.ThemeHelper;

public class LabelBlockItem extends BlockItem {
	private int iconRes;
	private String label;
	private String subtitle;
	private OnClickListener clickListener;
	/**
	 * Package-private so that LabelLongClickListener can read it through its owner reference.
	 */
	OnLongClickListener longClickListener;
	private TextView labelView;
	private ESImageView iconView;

	public LabelBlockItem(FileExplorerActivity a) {
		super(a);
	}

	public String getLabel() {
		return this.label;
	}

	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setLongClickListener(OnLongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subTitle) {
		this.subtitle = subTitle;
	}
	
	@Override
	protected void initViews(View v) {
		view.setBackgroundResource(R.drawable.background_content_grid);
		iconView = (ESImageView) view.findViewById(R.id.icon);
		labelView = (TextView) view.findViewById(R.id.label);
		// The theme colour is read on every bind, so rebinding picks up the current theme's text
		// colour.
		labelView.setTextColor(ThemeHelper.getInstance(activity).getTextColor());

		iconView.setImageResource(iconRes);
		// Prefix a right-to-left mark for RTL layouts
		if (LocaleUtils.isRtl()) {
			labelView.setText("\u200F" + label);
		} else {
			labelView.setText(label);
		}
		// A null clickListener removes any earlier click handler from the view.
		view.setOnClickListener(clickListener);
		// Without a long-click listener, no wrapper is set and the view's long-click handling is
		// left unchanged.
		if (longClickListener != null) {
			view.setOnLongClickListener(new LabelLongClickListener(this));
		}
		iconView.setOnDrawer(new LabelDrawerListener(this));
	}

}
