/*
 * Receives the file item the user picked in the cloud picker dialog.
 */
package com.pelvorix.android.cloudsync;

import com.pelvorix.fs.FileItem;

public interface CloudPickCallback
{
	void onCloudPicked(FileItem item);
}
