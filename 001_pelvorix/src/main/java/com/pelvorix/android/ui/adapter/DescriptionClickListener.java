/*
 * Click handler for one ListAdapter row: it shows the text from describe(position) in a
 * SimpleDialog and, through DismissListener, refreshes the adapter once that dialog is dismissed.
 */
package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.ui.dialog.SimpleDialog;

class DescriptionClickListener implements OnClickListener {
	final ListAdapter adapter;

	final int position;

	DescriptionClickListener(ListAdapter adapter, int i) {
		this.adapter = adapter;
		this.position = i;
	}

	@Override
	public void onClick(View v) {
		String description = adapter.describe(position);

		SimpleDialog d = new SimpleDialog(adapter.context, description);
		d.setOnDismissListener(new DismissListener(this));
		d.show();
	}
}
