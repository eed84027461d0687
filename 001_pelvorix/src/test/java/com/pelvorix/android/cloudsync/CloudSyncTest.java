/*
 * Tests, under Robolectric, what CloudSyncReceiver does with a broadcast, judged by the stored
 * sync hour and last sync time. It either starts a sync, seen as the static CloudSync.syncRunning
 * turning true, or arms an alarm. Each test sets syncRunning to false first, since a static value
 * would otherwise carry over from an earlier test. A broadcast reaches the receiver only once the
 * main looper is idled.
 */
package com.pelvorix.android.cloudsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelvorix.android.pop.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CloudSyncTest {

    /**
     * A day without a sync runs them once the current hour reaches the sync hour, whatever the
     * hour of the last sync was; before then the alarm is armed again.
     */
    @Test
    public void theAlarmSyncsWhenTheCurrentHourHasReachedTheSyncHour() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar last = Calendar.getInstance();
        int hour = last.get(Calendar.HOUR_OF_DAY);
        // Moving the last sync back one day means today has had no sync yet.
        last.add(Calendar.DAY_OF_MONTH, -1);
        // the last sync's hour is on the other side of the sync hour from now
        boolean due = hour > 0;
        // At 15:xx, for example, the sync hour is 15 and the last sync was yesterday at 00:xx, so
        // it is due. At 00:xx the sync hour is 1 and the last sync was yesterday at 23:xx, so it
        // is not due yet.
        int syncHour = due ? hour : 1;
        last.set(Calendar.HOUR_OF_DAY, due ? 0 : 23);
        AppContext.getInstance(context).setSyncHour(syncHour);
        AppContext.getInstance(context).setLastSyncTime(last.getTimeInMillis());
        CloudSync.syncRunning = false;
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Cancels an alarm for the receiver's broadcast, so the check below sees only an alarm the
        // receiver arms.
        alarms.cancel(PendingIntent.getBroadcast(context, 0,
                new Intent(context, CloudSyncReceiver.class), PendingIntent.FLAG_IMMUTABLE));

        context.sendBroadcast(new Intent(context, CloudSyncReceiver.class));
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(due, CloudSync.syncRunning);
        // An alarm must be armed exactly when no sync was started.
        assertEquals(!due, shadowOf(alarms).getNextScheduledAlarm() != null);
    }

    @Test
    public void aSyncDoneTodayArmsTheHourlyAlarm() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.getInstance(context).setSyncHour(0);
        // A last sync at the current time means today's sync is done, even though sync hour 0 has
        // passed.
        AppContext.getInstance(context).setLastSyncTime(System.currentTimeMillis());
        CloudSync.syncRunning = false;

        context.sendBroadcast(new Intent(context, CloudSyncReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertEquals(false, CloudSync.syncRunning);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
