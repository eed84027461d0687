/*
 * Click handler that dismisses the activity's tip, passing true, then hides the clicked view.
 */
package com.pelvorix.android.pop.view;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {
	final FileExplorerActivity activity;

	HideOnClickListener(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.dismissTip(true);
		v.setVisibility(View.GONE);
	}
};
