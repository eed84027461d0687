/*
 * Click handler that opens the local gallery buckets in a new window only when external storage is
 * mounted; in any other state it shows the no_sdcard toast.
 */
package com.pelvorix.android.ui.adapter;

import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

class SdcardClickListener implements OnClickListener {
	
	final ToolsAdapter adapter;
	
	SdcardClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			ToastHelper.showResText(adapter.activity, R.string.no_sdcard, Toast.LENGTH_LONG);
		} else {
			adapter.activity.openNewWindow("gallery://local/buckets/");
		}
	}
}
