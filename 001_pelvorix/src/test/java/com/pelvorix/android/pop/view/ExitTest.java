/*
 * Covers leaving FileExplorerActivity with Back at the root folder, where Back can only arm or
 * confirm an exit. The first test checks that an armed exit expires. The second turns cache
 * clearing on, opens a second window and exits. It then checks that cleanupThread emptied the
 * thumbnail cache, that the windows were saved in the history preference, and that a fresh
 * activity restores them. AsyncTasks run inline, and the clear_cache_on_exit setting is written
 * directly into the preferences object held by AppContext.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** Back twice at the top exits; the windows and history are kept and the cache emptied. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private ActivityController<FileExplorerActivity> controller;
    private FileExplorerActivity activity;

    @Before
    public void start() {
        // AsyncTasks run on the calling thread, so folder listings complete during setup and
        // looper idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The top of the tree, where Back can't go up any more.
        controller = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.parse("file:///"))).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    /** Sets a setting where AppContext, made once for the process, reads it. */
    private void setting(String key, boolean value) throws Exception {
        // Reaches AppContext's private prefs field by reflection and commits synchronously, so the
        // value is stored before the next Back press.
        Field prefs = AppContext.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(AppContext.getInstance(activity))).edit().putBoolean(key, value).commit();
    }

    @Test
    public void backTwiceExitsAfterTheFirstPressWearsOff() throws Exception {
        setting("clear_cache_on_exit", false);
        activity.onBackPressed();
        // The first press only shows the toast; the activity keeps running.
        assertEquals(activity.getString(R.string.press_back_again_to_exit), ShadowToast.getTextOfLatestToast());
        // Two seconds on, a press counts as a first one again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the wait this press arms the exit again and does not finish; the press right after
        // it does finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitEmptiesTheCacheAndKeepsWindowsAndHistory() throws Exception {
        setting("clear_cache_on_exit", true);
        // A file in the app's thumbnail cache, which clear_cache_on_exit should remove.
        File thumbnails = new File(AppConstants.APP_DIR + "/cache/.thumbnails");
        thumbnails.mkdirs();
        File thumbnail = new File(thumbnails, "a.png");
        thumbnail.createNewFile();
        // A second window on APP_DIR is opened, then window 0 at root is made current again.
        File second = new File(AppConstants.APP_DIR);
        activity.openNewWindow(second.getPath());
        ShadowLooper.idleMainLooper();
        activity.switchToWindow(0);

        activity.onBackPressed();
        activity.onBackPressed();
        // Cleanup runs on its own thread. Joining it for up to 10 s before idling lets its posted
        // results reach the main thread.
        activity.cleanupThread.join(10000);
        ShadowLooper.idleMainLooper();
        assertFalse(thumbnail.exists());
        assertTrue(activity.isFinishing());

        // History is read only after the activity is destroyed, and cleanupThread is joined again
        // first.
        controller.pause().stop().destroy();
        activity.cleanupThread.join(10000);
        JSONArray history = new JSONArray(activity.getSharedPreferences("history", Context.MODE_PRIVATE).getString("history", "[]"));
        // The history order differs from the window order: APP_DIR comes first and root second.
        assertEquals(second.getPath(), history.getJSONObject(0).getString("path"));
        assertEquals("/", history.getJSONObject(1).getString("path"));

        // Built without an intent, so the windows come from saved state: root stays current at
        // index 0 and APP_DIR sits at index 1.
        FileExplorerActivity again = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        assertEquals(2, again.explorerViews.size());
        assertEquals("/", again.getCurrentPath());
        assertEquals(second.getPath(), again.explorerViews.get(1).getPath());
    }
}
