package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.adapter.ToolsAdapter;
import com.pelvorix.fs.impl.adb.AdbConnection;
import com.pelvorix.stubs.adb.AdbStandInDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** ADB devices (adb://), on the stand-in device of stubs/adb-device. */
@RunWith(RobolectricTestRunner.class)
public class AdbDeviceTest {
    // the package of the test APK: the app's own compiled manifest
    private static final String PACKAGE = "com.pelvorix.android.pop.prp";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AdbStandInDevice device;
    private File storage;
    private File local;
    private String root;

    @Before
    public void setUp() throws Exception {
        storage = tmp.newFolder("i11-device");
        new File(storage, "sdcard/Download").mkdirs();
        File packages = tmp.newFile("i11-packages.txt");
        Files.write(packages.toPath(), "org.example.preinstalled\n".getBytes(StandardCharsets.UTF_8));
        device = new AdbStandInDevice(storage, packages);
        root = "adb://127.0.0.1:" + device.getPort() + "/";
        local = tmp.newFolder("i11-local");
        writeApk(new File(local, "i11app.apk"));
    }

    @After
    public void tearDown() throws Exception {
        device.close();
        // the app learns that the device is gone, so no other test finds it connected
        try {
            new AdbConnection("127.0.0.1", device.getPort()).shell("true");
        } catch (IOException expected) {
        }
    }

    /** An APK holding the app's compiled manifest, taken from the resources aapt built. */
    private static void writeApk(File apk) throws Exception {
        Properties config = new Properties();
        try (InputStream in = AdbDeviceTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        try (ZipFile resources = new ZipFile(config.getProperty("android_resource_apk"));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk));
             InputStream manifest = resources.getInputStream(resources.getEntry("AndroidManifest.xml"))) {
            out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = manifest.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.closeEntry();
        }
    }

    /** The main screen on the local folder, with the stand-in saved as an ADB server ("i11 phone"). */
    private FileExplorerActivity start() {
        FileExplorerActivity activity = MainScreen.start(local);
        AppContext.getInstance(activity).addServerPath(root, "i11 phone");
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Taps the drawer's ADB entry. */
    private static void openAdbFromDrawer(FileExplorerActivity activity) {
        ToolsAdapter drawer = activity.getNavigationPanel();
        for (int g = 0; g < drawer.getGroupCount(); g++) {
            for (int c = 0; c < drawer.getChildrenCount(g); c++) {
                View row = drawer.getChildView(g, c, false, null, new FrameLayout(activity));
                if (activity.getString(R.string.location_adb).equals(
                        ((TextView) row.findViewById(R.id.tools_title)).getText().toString())) {
                    drawer.getChild(g, c).listener.onClick(row);
                }
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void adbListsTheDeviceAndItsFolders() {
        FileExplorerActivity activity = start();
        openAdbFromDrawer(activity);
        assertEquals("adb://", activity.getCurrentPath());
        assertEquals(Collections.singletonList("i11 phone"), MainScreen.shown(activity));

        MainScreen.item(activity, "i11 phone").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(root, activity.getCurrentPath());
        assertEquals(Collections.singletonList("sdcard"), MainScreen.shown(activity));

        MainScreen.item(activity, "sdcard").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("Download"), MainScreen.shown(activity));
    }
}
