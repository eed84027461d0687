/*
 * Shows the results after a clean. Position 0 is a header row with the cleaned size or a completed
 * message, and later rows are cards whose views come from ResultItemRegistry factories keyed by
 * type name. appendResults filters ad and rate cards, gives each type name a view type id and
 * inserts the batch. Each view attached while animationsFinished is false rolls in about its top
 * edge. AnimateRotationListener or RotationAnimationListener then update animatingHolders and
 * animationsFinished and post animationDoneCallback.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.result.cards.ResultItem;
import com.pelvorix.android.result.cards.ResultItemListener;
import com.pelvorix.android.result.cards.ResultItemRegistry;
import com.pelvorix.android.ui.animation.Rotate3dAnimation;
import com.pelvorix.android.ui.animation.ScrollInterpolator;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Runnable animationDoneCallback;
	private DiskCleanerActivity activity;
	private ResultItemListener listener;
	private List<ResultItem> results;
	/**
	 * Holders whose roll-in is still running; the listeners remove each one as its animation ends.
	 */
	protected ArrayList<RecyclerView.ViewHolder> animatingHolders = new ArrayList<RecyclerView.ViewHolder>();
	/**
	 * Once true, newly attached views are no longer animated in.
	 */
	boolean animationsFinished = false;
	private int viewWidth = 0;
	/**
	 * Maps a card type name to its view type id; setResults clears it, but appendResults calls
	 * keep adding to it.
	 */
	HashMap<String, Integer> typeIds = new HashMap<String, Integer>();
	private boolean loaded = false;
	private final int headerType = -1;

	public ResultAdapter(Context context) {
		super();
		listener = new ResultListener2(this);
		this.activity = (DiskCleanerActivity) context;
	}

	public ResultItem getItem(int position) {
		if (position < 0 || position >= results.size()) {
			return null;
		}

		return results.get(position);
	}

	public void setAnimationDoneCallback(Runnable runnable) {
		this.animationDoneCallback = runnable;
	}

	/**
	 * Edits the given list in place: it drops ad cards that have no ad extra, and if any ad card
	 * with an extra remains, it also drops every rate card.
	 */
	private void removeRedundantAds(List<ResultItem> items) {
		boolean hasOnline = false;
		Iterator<ResultItem> iter = items.iterator();
		while (iter.hasNext()) {
			ResultItem item = iter.next();
			if (item.getType().equals("ad")) {
				if (item.getExtra("ad") == null) {
					iter.remove();
				} else {
					hasOnline = true;
				}
			}
		}

		if (hasOnline) {
			iter = items.iterator();
			while (iter.hasNext()) {
				ResultItem item = iter.next();
				if (item.getType().equals("rate")) {
					iter.remove();
				}
			}
		}
	}

	/**
	 * A new type name gets the index of its first appearance in this batch as its id, and later
	 * cards of that type reuse it; for example, [ad, rate, ad] gives ad 0, rate 1 and the third
	 * card 0.
	 */
	private void assignTypeIds(List<ResultItem> items) {
		for (int i = 0; i < items.size(); ++i) {
			String type = items.get(i).getType();
			if (!typeIds.containsKey(type)) {
				typeIds.put(type, i);
				items.get(i).setViewType(i);
			} else {
				int id = typeIds.get(type);
				items.get(i).setViewType(id);
			}
		}
	}

	/**
	 * Reverse lookup by linear scan; an id that is not in the map gives an empty name.
	 */
	private String typeNameOf(int id) {
		for (Map.Entry<String, Integer> ent : typeIds.entrySet()) {
			if (ent.getValue() == id) {
				return ent.getKey();
			}
		}
		return "";
	}

	/**
	 * Keeps the given list itself, which appendResults later grows.
	 */
	public void setResults(List<ResultItem> items) {
		typeIds.clear();
		results = items;
		notifyDataSetChanged();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void appendResults(List<ResultItem> items) {
		// The insert notification starts at the old size, so existing rows keep their positions.
		int start = results.size();
		removeRedundantAds(items);
		assignTypeIds(items);
		results.addAll(items);
		notifyItemRangeInserted(start, items.size());
	}

	@Override
	public int getItemCount() {
		return results == null ? 0 : results.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		viewWidth = recyclerView.getWidth();
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is always the header, whatever item is stored there.
		return position == 0 ? headerType : results.get(position).getViewType();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		int type = getItemViewType(position);
		if (type == headerType) {
			TextView view = (TextView) holder.itemView.findViewById(R.id.mem_result);
			long total = activity.getCleanedSize();
			// A positive cleaned size is shown as a formatted value; 0 or less shows the completed
			// message.
			if (0 < total) {
				view.setText(activity.getString(R.string.clean_result_totalsize) + SizeFormatter.formatSize(total));
			} else {
				view.setText(activity.getString(R.string.clean_completed));
			}
			view = (TextView) holder.itemView.findViewById(R.id.message);
			view.setText(R.string.clean_result_message);
		} else {
			// The view type id is mapped back to its type name to find the factory that binds the
			// card.
			ResultItemRegistry.getInstance().getViewFactory(typeNameOf(type)).bindView(holder.itemView, getItem(position), activity, position, this);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = null;
		if (viewType == headerType) {
			view = LayoutInflater.from(activity).inflate(R.layout.mem_result_view, parent, false);
		} else {
			view = ResultItemRegistry.getInstance().getViewFactory(typeNameOf(viewType)).createView(parent, activity);
		}
		ResultViewHolder holder = new ResultViewHolder(this, view);
		return holder;
	}

	private void animateIn(RecyclerView.ViewHolder holder) {

		View view = holder.itemView;
		animatingHolders.add(holder);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// With the pivot at the top edge and a 90-degree X rotation, the view starts edge-on
			// and swings down flat over 1000 ms.
			ViewCompat.setPivotY(view, 0.0f);
			ViewCompat.setRotationX(view, 90.0f);
			ViewPropertyAnimatorCompat animator = ViewCompat.animate(view);
			animator.rotationX(0).setDuration(1000).setInterpolator(new ScrollInterpolator())
					.setListener(new AnimateRotationListener(this, animator, holder)).start();
		} else {
			// Older releases use a view Animation that does the same 90-to-0 rotation.
			Rotate3dAnimation animation = new Rotate3dAnimation(90.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, true);
			animation.setDuration(1000);
			animation.setInterpolator(new ScrollInterpolator());
			animation.setAnimationListener(new RotationAnimationListener(this, holder, view));
			view.startAnimation(animation);
		}
	}

	@Override
	public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);

		// Once a listener sets animationsFinished, later attached views appear without the roll.
		if (!animationsFinished) {
			animateIn(holder);
		}
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		super.onViewRecycled(holder);

		String type = typeNameOf(holder.getItemViewType());
		// Ad card containers have their child views removed when recycled.
		if (type.equals("ad")) {
			((ViewGroup) holder.itemView).removeAllViews();
		}
	}
}
