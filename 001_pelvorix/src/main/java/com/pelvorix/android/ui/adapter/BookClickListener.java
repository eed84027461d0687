package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

//the listener that handles book click
class BookClickListener implements OnClickListener {


	final ToolsAdapter adapter;
	
	BookClickListener(ToolsAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		// Opens books in a new window rather than the current one.
		adapter.activity.openNewWindow("book://");
	}

	
}
