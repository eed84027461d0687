/*
 * Switches the panel's arrow hints as its scroll view reaches the top, middle or bottom. It acts
 * only while the panel reports overflow; otherwise each callback does nothing.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

import com.pelvorix.android.pop.esclasses.ScrollCallback;

class ScrollStateListener implements ScrollCallback {
	private final ExtraEditPanel panel;
	
	ScrollStateListener(ExtraEditPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onScrollToBottom() {
		if(panel.overflowing) {
			panel.topHint.setVisibility(View.VISIBLE);
			panel.bottomHint.setVisibility(View.INVISIBLE);
		}
	}


	@Override
	public void onScrollToTop() {
		//change arrow hints
		if(panel.overflowing) {
			panel.topHint.setVisibility(View.INVISIBLE);
			panel.bottomHint.setVisibility(View.VISIBLE);
			// After the hints change, scrolls one pixel down from the very top.
			panel.scrollView.scrollTo(0, 1);
		}
		
	}

	@Override
	public void onScrollToMiddle() {
		if(panel.overflowing) {
			panel.topHint.setVisibility(View.VISIBLE);
			panel.bottomHint.setVisibility(View.VISIBLE);
		}
	}
}
