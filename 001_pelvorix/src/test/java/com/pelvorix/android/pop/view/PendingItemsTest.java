package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.pelvorix.android.util.PendingItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** A place left pending while the explorer was away is opened when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class PendingItemsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aPendingPlaceOpensOnReturn() throws Exception {
        File first = tmp.newFolder("i16-first");
        File second = tmp.newFolder("i16-second");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<FileExplorerActivity> controller = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(first))).setup();
        ShadowLooper.idleMainLooper();
        FileExplorerActivity activity = controller.get();
        controller.pause().stop();
        activity.pendingItems.add(new PendingItem(second.getAbsolutePath(), false));
        controller.restart().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.pendingItems.isEmpty());
        assertEquals(second.getAbsolutePath(), activity.getCurrentPath());
    }
}
