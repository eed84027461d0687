/*
 * View holder that keeps a reference to the ResultAdapter that created it.
 */
package com.pelvorix.android.pop.app.cleaner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ResultViewHolder extends RecyclerView.ViewHolder {
	final ResultAdapter owner;

	ResultViewHolder(ResultAdapter owner, View view) {
		super(view);
		this.owner = owner;
	}
}
