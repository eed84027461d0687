/*
 * Robolectric tests that drive the settings screen's manual update check and its update ignore
 * list. checkNow writes a one-row apps.tsv into a fresh temporary folder, starts a
 * RecommendStandInServer over it and points RecommendServerConfig at that server's URL. It then
 * clicks the "upgrade_manual_check" preference of a new settings activity, drains the main looper
 * and returns the text of the dialog that the check opened. The server URL is static
 * configuration, so stopServer clears it after every test and stops any server an aborted checkNow
 * left running. The ignore list is a comma-separated package string stored under "update_ignore"
 * in the app's default preferences file.
 */
package com.pelvorix.android.pop.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.RecommendServerConfig;
import com.pelvorix.stubs.recommend.RecommendStandInServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The app's update check, and the update ignore list. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateSettingsTest {
    /**
     * Each checkNow call takes its own folder from here, so every server reads only that call's
     * data.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set only between starting and stopping a server in checkNow, so it is non-null after a test
     * only if an exception cut that call short.
     */
    private RecommendStandInServer server;

    @After
    public void stopServer() {
        // Without this reset, a later test would inherit an address that points at a server that
        // has already stopped.
        RecommendServerConfig.setServerUrl(null);
        if (server != null) {
            server.stop();
        }
    }

    /** Check now, against a server whose data holds this app at version code; the dialog's message. */
    private String checkNow(long code) throws Exception {
        File data = tmp.newFolder();
        // A header row, then one row for the app's own package: Integer.MAX_VALUE makes the served
        // version newer than any installed code, and 0 makes it no newer.
        Files.write(new File(data, "apps.tsv").toPath(), ("packageName\tversionCode\tversionName\n"
                + "com.pelvorix.android.pop.prp\t" + code + "\t9.9\n").getBytes(StandardCharsets.UTF_8));
        // The address is read back with getUrl instead of being built here.
        server = new RecommendStandInServer(data, 0);
        RecommendServerConfig.setServerUrl(server.getUrl());
        // Async tasks now run inline on the calling thread, so the check's result already exists
        // when the main looper is drained.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A new activity is built on every call, so each check reads the preferences as they
        // stand, including an ignore list written between calls.
        PopPreferenceActivity settings = Robolectric.buildActivity(PopPreferenceActivity.class).setup().get();
        Preference check = settings.findPreference("upgrade_manual_check");
        check.getOnPreferenceClickListener().onPreferenceClick(check);
        // Runs the main-thread work that the check posted, including showing its result dialog.
        ShadowLooper.idleMainLooper();
        // The server stops before the dialog is read, and nulling the field keeps stopServer from
        // stopping it a second time.
        server.stop();
        server = null;
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
    }

    @Test
    public void updateCheckReportsANewerVersionOrNoneOrTheNetworkErrorAndSkipsAnIgnoredOne() throws Exception {
        // The reported message names the served versionName, 9.9.
        assertEquals("New version 9.9", checkNow(Integer.MAX_VALUE));
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Version code 0 is not newer than the installed app, so the app reports that it is
        // already on the latest version.
        assertEquals(context.getString(R.string.upgrade_is_latest), checkNow(0));
        // this app on the update ignore list: its newer version is not offered
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("update_ignore", context.getPackageName()).commit();
        // The server offers a newer version again, but the app's own package is on the ignore
        // list, so the result is the same as having no update.
        assertEquals(context.getString(R.string.upgrade_is_latest), checkNow(Integer.MAX_VALUE));

        // no server to ask: the network error
        PopPreferenceActivity settings = Robolectric.buildActivity(PopPreferenceActivity.class).setup().get();
        Preference check = settings.findPreference("upgrade_manual_check");
        check.getOnPreferenceClickListener().onPreferenceClick(check);
        ShadowLooper.idleMainLooper();
        assertEquals(context.getString(R.string.upgrade_net_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void ignoreListRemovesAPackageAndTheStoredListFollows() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("update_ignore", "com.example.a,com.example.b").commit();
        PopPreferenceActivity settings = Robolectric.buildActivity(PopPreferenceActivity.class).setup().get();
        // The intent comes from the preference itself, so the test opens whatever activity and
        // extras the settings screen declares.
        Intent open = settings.findPreference("update_ignore_list").getIntent();
        AppCheckUpdateList list = Robolectric.buildActivity(AppCheckUpdateList.class, open).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.app_check_update_list);
        // Robolectric runs no layout pass, so the rows have to be built before the list can be
        // counted.
        shadowOf(rows).populateItems();
        assertEquals(2, rows.getCount());
        // Builds the view for row 0 ("com.example.a") and clicks its button, which should leave
        // only "com.example.b".
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.taskman_list_item_button).performClick();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("com.example.b", rows.getAdapter().getItem(0));
        // Reading the stored list back shows that the removal was also written to the preferences.
        assertEquals(java.util.List.of("com.example.b"), AppContext.getUpdateIgnoreList(context));
    }
}
