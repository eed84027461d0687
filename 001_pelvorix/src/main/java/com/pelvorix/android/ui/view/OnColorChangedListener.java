/*
 * Callback that receives an integer tag through onIndexChanged.
 */
package com.pelvorix.android.ui.view;

public interface OnColorChangedListener {
	public void onIndexChanged(int tag);
}
