/*
 * Supplies the rows of the junk list shown while cleaning. Each junk item gets a row with its
 * name, formatted size, description and theme colours, and one invisible spacer row follows the
 * last item. Binding an item row hands an IconLoadTask2 to a cached thread pool, which posts back
 * through uiHandler so the icon is set on the UI thread. No rows appear until setItems is called,
 * and recycling an item row releases its icon drawable.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.graphics.DrawableUtil;
import com.pelvorix.android.pop.app.cleaner.holder.CleanViewHolder;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CleanItemAdapter extends RecyclerView.Adapter {

	private Context context;
	private int headerHeight;

	private List<JunkItem> items;
	private boolean[] checked;
	private Executor executor;
	Handler uiHandler;

	/**
	 * View type of the trailing spacer row; -1 keeps it apart from the item row type 0.
	 */
	private final int headerViewType = -1;
	private final int spanCount = 6;

	public CleanItemAdapter(Context context, int headerHeight) {
		super();
		this.context = context;
		this.headerHeight = headerHeight;
		// The cached pool runs the IconLoadTask2 instances, and each one only posts back to
		// uiHandler.
		this.executor = Executors.newCachedThreadPool();
		// A Handler built with no arguments binds to the looper of the thread that constructs the
		// adapter, and icon updates run there.
		uiHandler = new Handler();
	}

	JunkItem getItem(int pos) {
		if (items == null) {
			return null;
		}

		// Positions out of range give null, including the spacer at index items.size() and
		// NO_POSITION (-1).
		if (pos >= items.size() || pos < 0) {
			return null;
		}

		return items.get(pos);
	}

	private int getThemeColor(int id) {
		return ThemeHelper.getInstance(context).getColor(id);
	}

	public CleanViewHolder createCleanViewHolder(ViewGroup parent, int type) {
		CleanViewHolder holder = null;

		if (type == headerViewType) {
			// The spacer is an invisible 300-pixel-wide view, headerHeight tall, and it holds no
			// item data.
			ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(300, headerHeight);
			TextView view = new TextView(parent.getContext());
			view.setLayoutParams(params);
			view.setVisibility(View.INVISIBLE);
			holder = new CleanViewHolder(view);
		} else {
			View view = LayoutInflater.from(context).inflate(R.layout.junk_clean_item, parent, false);
			holder = new CleanViewHolder(view);

			holder.titleText.setTextColor(getThemeColor(R.color.cleaner_item_title_text));
			holder.sizeText.setTextColor(getThemeColor(R.color.cleaner_item_hint_text));
			holder.tipText.setTextColor(getThemeColor(R.color.cleaner_item_hint_text));
			holder.policyText.setTextColor(getThemeColor(R.color.cleaner_item_hint_text));
			//大小标题后面的...取消
			holder.moreView.setVisibility(View.GONE);
		}
		return holder;
	}

	public void recycleCleanViewHolder(CleanViewHolder holder) {
		super.onViewRecycled(holder);
		int type = holder.getItemViewType();
		if (type != headerViewType) {
			// Only item rows carry an icon, and their drawable is recycled when the row leaves
			// use.
			Drawable drawable = holder.iconImage.getDrawable();
			DrawableUtil.recycle(drawable);
		}
	}

	public void bindItem(CleanViewHolder holder, int position) {

		int type = getItemViewType(position);
		if (type == headerViewType) {
			return;
		}

		JunkItem item = getItem(position);

		if (item != null) {
			holder.titleText.setText(item.getName());
			holder.sizeText.setText(SizeFormatter.formatSize(item.getSize()));
			// The icon is not set here; IconLoadTask2 and IconApplyTask2 apply it later on the UI
			// thread.
			IconLoadTask2 task = new IconLoadTask2(this, holder);
			executor.execute(task);
			holder.policyText.setText(item.getDescription());
		}
	}

	public void setItems(List<JunkItem> items) {
		this.items = items;
		// Needs a non-null list; the flags are reset to false, one per item.
		checked = new boolean[items.size()];
		Arrays.fill(checked, false);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		// One extra row for the spacer when there are items, and none at all for a null or empty
		// list; for example, 3 items give 4 rows.
		return items == null || items.isEmpty() ? 0 : items.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// The last row is the spacer; with 3 items, position 3 is the spacer and positions 0 to 2
		// are items.
		return position >= getItemCount() - 1 ? headerViewType : 0;
	};

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((CleanViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return (RecyclerView.ViewHolder) createCleanViewHolder(parent, viewType);
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		recycleCleanViewHolder((CleanViewHolder) holder);
	}
}
