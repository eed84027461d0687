/*
 * Closes the store popup when Back reaches its web view, and sets the shared flag that the web
 * view client and timeout task read. The flag is set only if the popup was still showing.
 */
package com.pelvorix.android.ui.view;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.PopupWindow;

class BackKeyDismissListener implements OnKeyListener {

	final RecommendItemClickListener listener;
	final PopupWindow popup;
	final boolean[] backPressedFlag;

	BackKeyDismissListener(RecommendItemClickListener listener,
			PopupWindow popup, boolean[] backPressedFlag) {
		this.listener = listener;
		this.popup = popup;
		this.backPressedFlag = backPressedFlag;
	}

	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (popup != null && popup.isShowing()) {
				popup.dismiss();
				backPressedFlag[0] = true;
			}
		}
		// True for every key, Back or not, so the web view handles no key events itself while this
		// listener is set.
		return true;
	}
}
