/*
 * Broadcast target of the hourly alarm from CloudSync.scheduleAlarm; each delivery asks CloudSync
 * whether today's sync run is due.
 */
package com.pelvorix.android.cloudsync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CloudSyncReceiver extends BroadcastReceiver
{
	public CloudSyncReceiver()
	{
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		CloudSync.scheduleNextSync();
	}
}
