/*
 * Dialog dismiss handler that calls notifyDataSetChanged on the ListAdapter held by its
 * DescriptionClickListener, so the list redraws.
 */
package com.pelvorix.android.ui.adapter;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	final DescriptionClickListener clickListener;

	DismissListener(DescriptionClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		clickListener.adapter.notifyDataSetChanged();
	}
}
