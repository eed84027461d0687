package com.pelvorix.android.ui.adapter;

import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class DiskUsageClickListener implements OnClickListener {

	final ToolsAdapter adapter;
	
	DiskUsageClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Any state other than MEDIA_MOUNTED, read-only included, shows the no_sdcard toast and
		// opens nothing.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ToastHelper.showResText(adapter.activity, R.string.no_sdcard, Toast.LENGTH_LONG);
		} else {
			String path = "du://" + DateUtils.getExternalStoragePath();

			adapter.activity.openNewWindow(path);
			// Tracking runs after the window opens, and its exceptions are caught, so a tracker
			// failure cannot undo the open.
			try {
				if (adapter.tracker != null) {
					adapter.tracker.trackEvent("Diskusage_Clicked", "Diskusage_Clicked");
					adapter.tracker.trackUniqueEvent("Diskusage_UV", "Diskusage_UV");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
