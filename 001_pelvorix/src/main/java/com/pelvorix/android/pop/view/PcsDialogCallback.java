/*
 * After a successful PCS login, re-browses the path that failed, in the view recorded by the
 * owning ErrorListener, keeping that view's extras, and then updates the toolbar.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.ui.pcs.PcsLoginListener;
import com.pelvorix.android.util.TypedMap;
import com.pelvorix.android.view.BaseExplorerView;

class PcsDialogCallback implements PcsLoginListener {
	final PcsDialogRunnable owner;

	PcsDialogCallback(PcsDialogRunnable e) {
		owner = e;
	}

	@Override
	public void onLoginResult(boolean success, String path, String username) {
		if (success) {
			for (BaseExplorerView view : owner.owner.activity.explorerViews) {
				// If the recorded view is no longer in explorerViews, or was never set, nothing is
				// browsed and the toolbar is left as it is.
				if (view == owner.owner.target && owner.owner.target != null) {
					TypedMap params = view.getExtras();
					view.browse(owner.owner.targetPath, params);
					owner.owner.activity.updateToolbar();
					break;
				}
			}
		}
	}
}
