/*
 * Callback that receives a chosen target path together with an isAll flag.
 */
package com.pelvorix.android.pop.view;

public interface PathCallback {
	void onPathSelected(String targetPath, boolean isAll);

}
