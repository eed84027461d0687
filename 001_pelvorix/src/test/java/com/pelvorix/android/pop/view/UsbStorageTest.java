/*
 * Checks that a removable volume registered with the StorageManager shadow shows in the drawer's
 * Local group under its label, opens when tapped, and leaves the drawer and closes its window when
 * a USB detach broadcast arrives. Setup registers the volume before each activity is built and
 * makes AsyncTasks run inline; threads named MediaMountReceiver.THREAD_NAME are joined before the
 * drawer is read.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.adapter.ToolsAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** Removable volumes (USB drives) from the system's StorageManager, listed in the drawer. */
@RunWith(RobolectricTestRunner.class)
public class UsbStorageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File usb;

    @Before
    public void mountDrive() throws Exception {
        // AsyncTasks run at once on the calling thread, so their results are in place after the
        // looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        usb = tmp.newFolder("usb");
        StorageManager sm = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // A mounted, removable volume rooted at the temporary folder and labelled with the name
        // the drawer must show.
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("usb1", usb, "SanDisk USB drive",
                Process.myUserHandle(), "mounted").setIsRemovable(true).build());
    }

    /**
     * Idles first, joins each live thread with that name, then idles again so anything they posted
     * to the main looper runs.
     */
    private static void waitForLoaders() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (MediaMountReceiver.THREAD_NAME.equals(thread.getName())) {
                thread.join();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The position of path's entry under Local in the drawer. */
    private static int drawerIndex(ToolsAdapter drawer, String path) {
        // Group 0 is the Local group; a missing path fails the test with its name rather than
        // returning -1.
        for (int i = 0; i < drawer.getChildrenCount(0); i++) {
            if (path.equals(drawer.getChild(0, i).getPath())) {
                return i;
            }
        }
        throw new AssertionError(path + " is not in the drawer");
    }

    @Test
    public void aMountedDriveIsListedInTheDrawerWithItsName() throws Exception {
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        waitForLoaders();
        ToolsAdapter drawer = activity.getNavigationPanel();
        int index = drawerIndex(drawer, usb.getPath());
        // Builds the row as the adapter would for the list, with a FrameLayout as parent.
        View row = drawer.getChildView(0, index, false, null, new FrameLayout(activity));
        assertEquals("SanDisk USB drive", ((TextView) row.findViewById(R.id.tools_title)).getText().toString());

        // Calls the entry's click listener directly; it opens the drive's path in the current
        // window.
        drawer.getChild(0, index).listener.onClick(row);
        ShadowLooper.idleMainLooper();
        assertEquals(usb.getPath(), activity.getCurrentPath());
    }

    @Test
    public void detachingTheDriveTakesItOffTheDrawerAndClosesItsWindow() throws Exception {
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup().get();
        waitForLoaders();
        activity.openNewWindow(usb.getPath());
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.explorerViews.size());

        // A UsbDevice made through the shadow, with its name fields set by reflection since the
        // test builds it with no device attached.
        UsbDevice device = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(device, "mProductName", "SanDisk");
        // The detach broadcast is limited to the app's package.
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).setPackage(activity.getPackageName())
                .putExtra(UsbManager.EXTRA_DEVICE, device));
        ShadowLooper.idleMainLooper();
        // The window on the drive closes, leaving one, and no Local entry keeps the drive's path.
        assertEquals(1, activity.explorerViews.size());
        ToolsAdapter drawer = activity.getNavigationPanel();
        for (int i = 0; i < drawer.getChildrenCount(0); i++) {
            assertNotEquals(usb.getPath(), drawer.getChild(0, i).getPath());
        }
    }
}
