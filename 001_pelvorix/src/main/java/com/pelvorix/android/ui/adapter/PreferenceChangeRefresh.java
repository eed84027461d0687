/*
 * Preference listener that refreshes the adapter only when the changed key is in its set; changes
 * to any other key are ignored.
 */
package com.pelvorix.android.ui.adapter;

import java.util.HashSet;

import com.pelvorix.android.ui.preference.PreferenceChangeListener;

class PreferenceChangeRefresh implements PreferenceChangeListener {
	
	final ToolsAdapter adapter;
	
	final HashSet keys;
	
	PreferenceChangeRefresh(ToolsAdapter adapter, HashSet keys) {
		this.adapter = adapter;
		this.keys = keys;
	}
	
	@Override
	public void onPreferenceChanged(String key, Object value) {
		if(keys.contains(key)) {
			adapter.notifyDataSetChanged();
		}
	}
}
