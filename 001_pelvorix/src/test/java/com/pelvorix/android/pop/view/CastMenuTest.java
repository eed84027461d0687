/*
 * One test selects a 4096-byte video, taps the cast action and checks that the intent started
 * targets PopVideoPlayer with the Chromecast extra set. It builds that player from the intent,
 * picks device 0 in its dialog, and polls until the cast device has fetched every byte. Finally,
 * it checks the device's URL starts with the stream server's address. @After disconnects the
 * helper so a link made here does not carry into later tests.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.pelvorix.android.pop.app.PopVideoPlayer;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.server.StreamServer;
import com.pelvorix.chromecast.CastDevice;
import com.pelvorix.chromecast.ChromeCastHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Cast from the selection menu: the selected video goes to the cast device. */
@RunWith(RobolectricTestRunner.class)
public class CastMenuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void unlink() {
        new ChromeCastHelper().disconnect();
    }

    @Test
    public void theSelectedVideoIsStreamedToTheChosenDevice() throws Exception {
        File root = tmp.newFolder("videos");
        File video = new File(root, "trip.mp4");
        Files.write(video.toPath(), new byte[4096]);
        FileExplorerActivity activity = MainScreen.start(root);
        select(activity, "trip.mp4");
        tapAction(activity, R.string.chromecast_title);

        // Robolectric only records this intent, so the player is built from it by hand below.
        Intent cast = shadowOf(activity).getNextStartedActivity();
        assertEquals(PopVideoPlayer.class.getName(), cast.getComponent().getClassName());
        assertTrue(cast.getBooleanExtra("Chromecast", false));
        // setup() runs the player through create, start and resume, which brings up the device
        // dialog.
        ActivityController<PopVideoPlayer> controller = Robolectric.buildActivity(PopVideoPlayer.class, cast).setup();
        ListView devices = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items);
        // Picks row 0, the first device, with no view passed.
        devices.performItemClick(null, 0, 0);
        CastDevice device = CastDevice.getInstance();
        // Polls because streaming runs in the background; done once bytes fetched reach the file's
        // 4096 bytes.
        MainScreen.idleUntil(() -> device.getBytesFetched() == video.length());
        assertEquals(video.length(), device.getBytesFetched());
        assertTrue(device.getUrl().startsWith(StreamServer.getInstance().getAddress() + "/"));
        // Destroys the player built above once the check is done.
        controller.destroy();
    }
}
