/*
 * Completes a tab switch when its animation ends, with a 500 ms fallback posted when the animation
 * starts. owner.switching is set at start and cleared by switchTab, so whichever path runs first
 * switches the tab; the animation end skips it if the fallback already ran, and cancels the
 * fallback otherwise.
 */
package com.pelvorix.android.ui.view;

import android.os.Handler;
import android.view.animation.Animation;

import com.pelvorix.android.ui.menu.MenuBase;
import com.pelvorix.android.widget.AnimationListenerAdapter;

class TabSwitchAnimationListener extends AnimationListenerAdapter {

	final TabSwitchView owner;
	final String tabKey;
	/**
	 * Created with the listener, so it posts to the looper of the constructing thread.
	 */
	private Handler handler = new Handler();
	private Runnable delayedTask = new DelayedTabSwitchTask(this);

	TabSwitchAnimationListener(TabSwitchView owner, String tabKey) {
		this.owner = owner;
		this.tabKey = tabKey;
	}

	final void switchTab(String tabKey) {
		try {
			if (owner.switchCallback != null) {
				owner.switchCallback.onSwitchEnd();
			}
			// Already on this tab: only the end callback runs.
			if (!tabKey.equals(owner.currentTab)) {
				owner.currentTab = tabKey;
				MenuBase tab = (MenuBase) owner.tabs.get(owner.currentTab);

				owner.showTabView(tab.getView());

			}
		} catch (Exception e) {
		}

		// Cleared even if the switch threw, which tells onAnimationEnd the switch already ran.
		owner.switching = false;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (owner.switching) {
			switchTab(tabKey);
			try {
				handler.removeCallbacks(delayedTask);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		owner.switching = true;
		if (owner.switchCallback != null) {
			owner.switchCallback.onSwitchStart();
		}
		try {
			handler.postDelayed(delayedTask, 500);
		} catch (Exception e) {
		}
	}
}
