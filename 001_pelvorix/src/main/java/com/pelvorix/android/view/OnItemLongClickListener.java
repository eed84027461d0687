/*
 * Callback for a long click on a grid item, given its position.
 */
package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemLongClickListener {

	public boolean onItemLongClick(RecyclerView parent, View v, int position);
}
