/*
 * Runs list updates on the handler's thread, picking the action by msg.arg1 rather than msg.what.
 */
package com.pelvorix.android.ui.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.ItemInfo;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;

class RecommendHandler extends Handler {

	final RecommendListView list;

	RecommendHandler(RecommendListView list) {

		this.list = list;
	}

	@Override
	public synchronized void handleMessage(Message msg) {
		switch (msg.arg1) {
		case 123457:
			ItemInfo[] result = ThumbnailLoader.getInstance().getItems();
			list.showItems(result);
			// progressView may be absent and is checked; loadingView is hidden without a check.
			if (list.progressView != null) {
				list.progressView.setVisibility(View.GONE);
			}
			list.loadingView.setVisibility(View.GONE);

			break;
		case 123458:
			if (list.progressView != null) {
				list.progressView.setVisibility(View.GONE);
				// The failure toast shows only when there are no items yet; items already shown
				// stay.
				if (list.items == null) {
					ToastHelper.showResText(list.context, R.string.recommend_update_failed,
							Toast.LENGTH_SHORT);
				}
			}
			list.loadingView.setVisibility(View.GONE);
			break;
		case 123460:
			list.refresh();
			break;
		case 123461:
			list.refresh();
			break;
		case 123462:
			list.refresh();
			break;
		case 123463:
			list.refresh();
			break;
		case 123464:
			// msg.obj is handed to onDataChanged before the redraw.
			list.onDataChanged(msg.obj);
			list.refresh();
			break;
		case 123465:
			// msg.arg2 carries the position passed to onPositionChanged.
			list.onPositionChanged(msg.arg2);
			list.refresh();
			break;
		}
	}
}
