/*
 * Fallback that completes the tab switch for TabSwitchAnimationListener once its posted delay runs
 * out.
 */
package com.pelvorix.android.ui.view;

class DelayedTabSwitchTask implements Runnable {

	final TabSwitchAnimationListener owner;

	DelayedTabSwitchTask(TabSwitchAnimationListener owner) {
		this.owner = owner;
	}

	public void run() {
		owner.switchTab(owner.tabKey);
	}
}
