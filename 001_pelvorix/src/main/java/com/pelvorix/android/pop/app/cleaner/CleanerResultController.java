/*
 * Takes the cleaning screen from the junk list to the results list. prepareView hides the header,
 * reads two scroll offsets and picks up the CleanItemAdapter already attached. startScroll then
 * either finishes after a short delay when there is nothing to show, or records the clean time and
 * posts a ScrollToPositionTask that scrolls the list smoothly. onScrollDone stops the animation
 * and sets finished, which ends the SmoothScrollTask countdown. showResults swaps in a
 * ResultAdapter holding a single memo header, and showScanResult appends the provider's result
 * cards to that adapter, so showResults must run first.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.CleanHistory;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.result.cards.ResultItem;
import com.pelvorix.android.result.cards.ResultItemProvider;
import com.pelvorix.android.ui.animation.SmoothLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CleanerResultController extends BaseCleanerPresenter {

	RecyclerView recyclerView;
	/**
	 * Top paddings: [0] comes from mailbox_slot_offset and is used while scrolling; [1] is the p25
	 * drawable's height and is used before the scroll starts.
	 */
	int[] scrollOffsets = new int[2];
	boolean finished = false;
	SmoothLayoutManager layoutManager;

	public CleanerResultController(DiskCleanerActivity activity) {
		super(activity);
		recyclerView = activity.getRecyclerView();
		this.layoutManager = activity.getLayoutManager();
	}

	/**
	 * Picks the scroll speed from the target position: 12 or less gives 1.1, 13 and 14 give 1.2,
	 * and 15 or more gives 1.3; for example, 14 gives 1.2.
	 */
	final float speedFactor(int scrollSteps) {
		if (12 >= scrollSteps) {
			return 1.1f;
		} else if (15 > scrollSteps) {
			return 1.2f;
		} else {
			return 1.3f;
		}
	}

	private void loadScrollOffsets() {
		Resources r = recyclerView.getResources();
		scrollOffsets[0] = r.getDimensionPixelOffset(R.dimen.mailbox_slot_offset);
		scrollOffsets[1] = r.getDrawable(R.drawable.p25).getIntrinsicHeight();
	}

	private CleanItemAdapter cleanAdapter;

	public void prepareView() {
		activity.getHeaderView().setVisibility(View.GONE);
		activity.setCleaning(true);
		recyclerView.setVerticalScrollBarEnabled(false);
		activity.onCleanStart();

		loadScrollOffsets();
		recyclerView.setPadding(0, scrollOffsets[1], 0, 0);

		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		if (adapter != null && adapter instanceof CleanItemAdapter) {
			cleanAdapter = (CleanItemAdapter) adapter;
		} else {
			cleanAdapter = null;
		}

		// preload some resource
		if (cleanAdapter != null && 1 < cleanAdapter.getItemCount()) {
			// Reached only when there is at least one junk item, since the count is either 0 or
			// the items plus one spacer.
			recyclerView.setBackgroundResource(R.drawable.p26);
			activity.findViewById(R.id.bk1).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.mailbox_shadow).setVisibility(View.VISIBLE);
		}
	}

	public void startScroll() {
		// The target is the adapter's full count, spacer included; 0 means there is no
		// CleanItemAdapter or no items.
		int totalPosition = cleanAdapter == null ? 0 : cleanAdapter.getItemCount();
		if (totalPosition == 0) {
			activity.getCleanAnimation().stop();
			activity.getUiHandler().postDelayed(new ScrollDoneTask(this),200);
		} else {
			long id = Calendar.getInstance().getTimeInMillis();
			CleanHistory.getInstance(activity).setLastCleanTime(id);
			CleanHistory.getInstance(activity).save();
			activity.getUiHandler().post(new ScrollToPositionTask(this, totalPosition));
		}
	}

	public void onScrollDone() {
		finished = true;
		activity.getCleanAnimation().stop();
		recyclerView.setVerticalScrollBarEnabled(true);
		activity.showCleanedSize(0L);
		activity.onCleanFinished();
		((ViewGroup) recyclerView.getParent()).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private ResultAdapter resultAdapter;

	public void showResults() {
		ViewGroup vp = (ViewGroup) recyclerView.getParent();
		vp.findViewById(R.id.bk1).setVisibility(View.GONE);
		vp.findViewById(R.id.mailbox_shadow).setVisibility(View.GONE);

		// Clears the junk-list background and padding set in prepareView before the results
		// appear.
		recyclerView.setBackgroundResource(0);
		recyclerView.setPadding(0, 0, 0, 0);
		resultAdapter = new ResultAdapter(activity);
		List<ResultItem> items = new ArrayList<ResultItem>();
		// Position 0 is always drawn as ResultAdapter's header, so this item only fills that slot.
		items.add(new ResultItem("memo"));
		resultAdapter.setResults(items);
		resultAdapter.setAnimationDoneCallback(new FinishTask(this));
		recyclerView.setAdapter(resultAdapter);
	}

	public void showScanResult() {
		activity.setCleaning(false);
		ResultItemProvider r = activity.getResultProvider();
		if (r != null) {
			// On API 11 to 13 there is no item animator, so appended cards appear without motion.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				recyclerView.setItemAnimator(null);
			} else {
				OffsetItemAnimator animator = new OffsetItemAnimator();
				animator.setAddDelay(100);
				// New cards start one list height down, so they slide up from below the bottom
				// edge.
				animator.setOffset(recyclerView.getHeight());
				recyclerView.setItemAnimator(animator);
			}
			resultAdapter.appendResults(r.getItems());
		}
	}
}
