/*
 * Callback for an item click outside select mode, with its position.
 */
package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface OnItemClickListener {

    void onItemClick(RecyclerView parent, View v, int position);
}
