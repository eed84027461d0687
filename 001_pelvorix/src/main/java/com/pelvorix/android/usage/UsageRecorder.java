/*
 * Records each SMB open as a successful wlan usage row in the shared usage database.
 */
package com.pelvorix.android.usage;

public class UsageRecorder {
	public static void recordSmbOpen() {
		UsageDatabase.getInstance().recordUsage("wlan", "smb_open", true);
	}
}
