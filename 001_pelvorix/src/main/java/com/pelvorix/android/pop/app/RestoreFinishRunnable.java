package com.pelvorix.android.pop.app;

class RestoreFinishRunnable implements Runnable {
	final RestoreConfirmListener owner;

	RestoreFinishRunnable(RestoreConfirmListener owner) {
		this.owner = owner;
	}

	/**
	 * Notifies the listened preference with its restored value, then closes the settings screen.
	 */
	public void run() {
		this.owner.owner.activity.preferenceChangeListener.onPreferenceChange(
				this.owner.owner.activity.listenedPreference, this.owner.owner.activity.listenedPreference
						.getSharedPreferences().getBoolean(this.owner.owner.activity.listenedPreference.getKey(), false));
		this.owner.owner.activity.finish();
	}
}
