/*
 * Shows a home-page storage tile with an icon, a name, available and total sizes, and a progress
 * bar. The setters store their values first. setIconResAndBadge, setUsage and setProgress also
 * update the views directly once the tile is bound, because their view fields are null until then.
 * initViews applies every stored value when bind is called, repeating the same formatting and
 * scaling rules as setUsage and setProgress, so values given before binding appear too. The icon
 * badge, and the draw listener, apply only when the icon view is an ESImageView.
 */
package com.pelvorix.android.ui.homepage.blockitem;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvorix.android.pop.esclasses.ESImageView;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.fs.util.SizeFormatter;

public class StorageBlockItem extends BlockItem {
	
	private int iconRes;
	private boolean showBadge = false;
	private String name;
	/**
	 * available and total share one rule: if either is negative, the texts show "0" and the bar
	 * shows an empty 0 of 100.
	 */
	private long available;
	private long total;
	private String label;
	private OnClickListener clickListener;

	private ProgressBar progressBar;
	private TextView nameView;
	private TextView availableView;
	private TextView totalView;
	private ImageView iconView;

	private View rootView;
	private View clearLayout;
	
	public StorageBlockItem(FileExplorerActivity a){
		super(a);
	}

	
	public String getLabel() {
		return label;
	}

	public void setIconRes(int iconRes) {
		setIconResAndBadge(iconRes, false);
	}

	/**
	 * Stores the icon and the badge even before binding. Once bound, it sets the image and then
	 * either adds the badge drawable to the left corner or clears it. The badge step is skipped if
	 * the icon view is not an ESImageView.
	 */
	public void setIconResAndBadge(int iconRes, boolean badge){
		this.iconRes = iconRes;
		if(iconView != null){
			iconView.setImageResource(iconRes);
		}
		this.showBadge = badge;
		if(iconView instanceof ESImageView){
			if (this.showBadge) {
				Drawable d = activity.getResources().getDrawable(R.drawable.pcs_message_one);
				((ESImageView)iconView).setLeftCornerImage(d, 0.5f);
				iconView.invalidate();
			}else{
				((ESImageView)iconView).setLeftCornerImage(null);
				iconView.invalidate();
			}
		}
	}
	
	/**
	 * Both size branches format the two values with SizeFormatter. The result is shown only after
	 * binding; before that the values are just stored for initViews.
	 */
	public void setUsage(long available, long total) {
		this.available = available;
		this.total = total;
		if (availableView == null || totalView == null) {
			return;
		}

		if (available < 0 || total < 0) {
			availableView.setText("0");
			totalView.setText("0");
		} else {
			if (total > Integer.MAX_VALUE) {
				availableView.setText(SizeFormatter
						.formatSize(available));
				totalView.setText(SizeFormatter
						.formatSize(total));
			} else {
				availableView.setText(SizeFormatter
						.formatSize(available));
				totalView.setText(SizeFormatter
						.formatSize(total));
			}
		}
	}

	public void setClickListener(OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	
	public void setName(String name) {
		this.name = name;
	}


	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Values too big for an int are divided by 10000 so the ratio survives the cast. For example,
	 * total 3,000,000,000 exceeds Integer.MAX_VALUE (2,147,483,647), giving max 300000; available
	 * 1,200,000,000 gives progress 120000, which is still 40%.
	 */
	public void setProgress(long available, long total) {
		this.available = available;
		this.total = total;
		if (progressBar == null) {
			return;
		}

		if (available < 0 || total < 0) {
			progressBar.setMax(100);
			progressBar.setProgress(0);
		} else {
			// Scale down values that do not fit in an int
			if (total > Integer.MAX_VALUE) {
				int ava = (int) (available / 10000);
				int tol = (int) (total / 10000);
				progressBar.setMax(tol);
				progressBar.setProgress(ava);
			} else {
				progressBar.setMax((int) total);
				progressBar.setProgress((int) available);
			}
		}
	}


	@Override
	protected void initViews(View v) {
		rootView = v;

		iconView = (ImageView) view.findViewById(R.id.icon);
		nameView = (TextView) view.findViewById(R.id.name);
		nameView.setTextColor(ThemeHelper.getInstance(activity).getTextColor());
		progressBar = (ProgressBar) view
				.findViewById(R.id.progress);
		progressBar.setProgressDrawable(activity.getResources()
				.getDrawable(R.drawable.progressbar_home));
		availableView = (TextView) view.findViewById(R.id.available);
		totalView = (TextView) view.findViewById(R.id.total);
		
		// Setting a background drawable can replace the view's padding with the drawable's own.
		// The left and right padding are saved first and put back afterwards; top and bottom are
		// read after the change, so they take the new background's values.
		int right = rootView.getPaddingRight();
		int left = rootView.getPaddingLeft();
		rootView.setBackgroundResource(R.drawable.background_content_grid);
		rootView.setPadding(left, rootView.getPaddingTop(), right,
				rootView.getPaddingBottom());

		iconView.setImageResource(iconRes);
		// This cast assumes the icon view is an ESImageView whenever a badge was requested before
		// binding.
		if(showBadge){
			Drawable d = activity.getResources().getDrawable(R.drawable.pcs_message_one);
			((ESImageView)iconView).setLeftCornerImage(d, 0.5f);
		}
		nameView.setText(name);

		// Repeats the rules of setUsage and setProgress on the stored values, so sizes set before
		// binding are shown now. When nothing was set, both values are 0, so the sizes are
		// formatted from 0 and the bar shows 0 of 0.
		if (available < 0 || total < 0) {
			availableView.setText("0");
			totalView.setText("0");
		} else {
			if (total > Integer.MAX_VALUE) {
				availableView.setText(SizeFormatter
						.formatSize(available));
				totalView.setText(SizeFormatter
						.formatSize(total));
			} else {
				availableView.setText(SizeFormatter
						.formatSize(available));
				totalView.setText(SizeFormatter
						.formatSize(total));
			}
		}

		if (available < 0 || total < 0) {
			progressBar.setMax(100);
			progressBar.setProgress(0);
		} else {
			if (total > Integer.MAX_VALUE) {
				int ava = (int) (available / 10000);
				int tol = (int) (total / 10000);
				progressBar.setMax(tol);
				progressBar.setProgress(ava);
			} else {
				progressBar.setMax((int) total);
				progressBar.setProgress((int) available);
			}
		}
		
		rootView.setOnClickListener(clickListener);

		// The clear section of the layout is always hidden after binding.
		clearLayout = view.findViewById(R.id.clear_layout);
		if(iconView instanceof ESImageView){
			((ESImageView) iconView).setOnDrawer(new StorageDrawerListener(this));
		}
		clearLayout.setVisibility(View.GONE);
	}

}
