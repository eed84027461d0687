/*
 * Shows a home-page tile with an icon, a name and a number. Its setters store values that
 * initViews applies when bind is called. setBadge and setCount also update the views straight away
 * once the tile is bound, so they can be called before or after binding. The other setters take
 * effect only if they are called before bind. initViews also fixes the grid background and the
 * theme text colour, and it attaches a draw listener to the icon.
 */
package com.pelvorix.android.ui.homepage.blockitem;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.ESImageView;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.theme.ThemeHelper;

public class CountBlockItem extends BlockItem {
	private int iconRes;
	private String name;
	/**
	 * -1 marks a count that has not been set yet; it is shown as "0" only through setCount.
	 */
	private int count = -1;
	private String label;
	private OnClickListener clickListener;
	private boolean hideName = false;

	private ESImageView iconView;
	private TextView nameView;
	private TextView countView;
	private View rootView;

	private boolean showBadge = false;

	public CountBlockItem(FileExplorerActivity a) {
		super(a);
	}

	public String getLabel() {
		return label;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * If the tile is unbound, iconView is null and only the flag is stored; initViews applies it
	 * later. Once bound, the corner image changes at once and invalidate forces a redraw.
	 */
	public void setBadge(boolean b) {
		this.showBadge = b;
		if (iconView != null) {
			if (b) {
				iconView.setTopCornerImage(activity.getResources().getDrawable(
						R.drawable.pcs_message_one));
			} else {
				iconView.setTopCornerImage(null);
			}
			iconView.invalidate();
		}
	}

	/**
	 * Once bound, -1 displays "0" and any other value is shown in decimal, so setCount(7) shows
	 * "7".
	 */
	public void setCount(int count) {
		this.count = count;
		if (countView != null) {
			if (count == -1) {
				countView.setText("0");
			} else {
				countView.setText("" + count);
			}
		}
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	protected void initViews(View v) {
		// This uses the view field rather than v; both hold the same view because bind assigns the
		// field before calling initViews.
		iconView = (ESImageView) view.findViewById(R.id.icon);
		nameView = (TextView) view.findViewById(R.id.name);
		countView = (TextView) view.findViewById(R.id.count);
		rootView = view;
		rootView.setBackgroundResource(R.drawable.background_content_grid);
		iconView.setImageResource(iconRes);
		nameView.setText(name);
		nameView.setTextColor(ThemeHelper.getInstance(activity).getTextColor());
		// With count still -1, the count text is left as the layout's default instead of being
		// overwritten.
		if (count != -1) {
			countView.setText("" + count);
		}
		// A null clickListener leaves the tile with no click handler.
		rootView.setOnClickListener(clickListener);
		if (hideName) {
			nameView.setVisibility(View.GONE);
		}
		if (showBadge) {
			iconView.setTopCornerImage(activity.getResources().getDrawable(
					R.drawable.pcs_message_one));
		} else {
			iconView.setTopCornerImage(null);
		}
		
		iconView.setOnDrawer(new CountDrawerListener(this));
	}

}
