package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ListView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.AppInfoDialog;
import com.pelvorix.android.widget.ChooserAccess;
import com.pelvorix.android.widget.FileChooserDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** ADB devices (adb://), on the stand-in device of stubs/adb-device: browse, install, launch, uninstall. */
@RunWith(RobolectricTestRunner.class)
public class AdbDeviceTest {
    // the package of the test APK: the app's own compiled manifest
    private static final String PACKAGE = "com.pelvorix.android.pop.prp";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AdbStandInDevice device;
    private File storage;
    private File local;
    /**
     * The device's root as the explorer names it; the trailing slash matters because paths such as
     * "sdcard/Download/" are appended to it.
     */
    private String root;

    @Before
    public void setUp() throws Exception {
        storage = tmp.newFolder("device");
        // Only sdcard/Download exists on the device at first, so each listing below has a single
        // entry.
        new File(storage, "sdcard/Download").mkdirs();
        File packages = tmp.newFile("packages.txt");
        // The device starts with one package installed; some tests rewrite this file after setUp
        // to change that list.
        Files.write(packages.toPath(), "org.example.preinstalled\n".getBytes(StandardCharsets.UTF_8));
        device = new AdbStandInDevice(storage, packages);
        // The port is taken from the device, so every path the tests build is keyed to this run's
        // port.
        root = "adb://127.0.0.1:" + device.getPort() + "/";
        local = tmp.newFolder("local");
        writeApk(new File(local, "app.apk"));
    }

    @After
    public void tearDown() throws Exception {
        device.close();
        // the app learns that the device is gone, so no other test finds it connected
        try {
            // Once the device is closed this call is expected to throw IOException, which is
            // swallowed.
            new AdbConnection("127.0.0.1", device.getPort()).shell("true");
        } catch (IOException expected) {
        }
    }

    /** An APK holding the app's compiled manifest, taken from the resources aapt built. */
    private static void writeApk(File apk) throws Exception {
        Properties config = new Properties();
        // The test config names, under android_resource_apk, the resource package that aapt built
        // for this test run.
        try (InputStream in = AdbDeviceTest.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        try (ZipFile resources = new ZipFile(config.getProperty("android_resource_apk"));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk));
             InputStream manifest = resources.getInputStream(resources.getEntry("AndroidManifest.xml"))) {
            out.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the entry.
            while ((n = manifest.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.closeEntry();
        }
    }

    /** The main screen on the local folder, with the stand-in saved as an ADB server ("phone"). */
    private FileExplorerActivity start() {
        FileExplorerActivity activity = MainScreen.start(local);
        AppContext.getInstance(activity).addServerPath(root, "phone");
        // Idles so that the saved server is listed before a test reads the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Browses to the device's root from the drawer, as a user first reaches it. */
    private static void openDevice(FileExplorerActivity activity) {
        DiskUsageWindowTest.drawer(activity, R.string.location_adb);
        MainScreen.item(activity, "phone").performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the chooser's row with that name. */
    private static void tapRow(FileChooserDialog chooser, String name) {
        ListView rows = (ListView) chooser.findViewById(R.id.file_chooser_list);
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows are compared by equals against their adapter items, and the first match is
            // clicked.
            if (name.equals(rows.getItemAtPosition(i))) {
                shadowOf(rows).performItemClick(i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // A missing row fails the test at once instead of leaving the chooser untouched.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void adbListsTheDeviceAndItsFolders() {
        FileExplorerActivity activity = start();
        DiskUsageWindowTest.drawer(activity, R.string.location_adb);
        assertEquals("adb://", activity.getCurrentPath());
        assertEquals(Collections.singletonList("phone"), MainScreen.shown(activity));

        MainScreen.item(activity, "phone").performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the device opens its root path, which shows the device's one top folder.
        assertEquals(root, activity.getCurrentPath());
        assertEquals(Collections.singletonList("sdcard"), MainScreen.shown(activity));

        MainScreen.item(activity, "sdcard").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("Download"), MainScreen.shown(activity));
    }

    @Test
    public void aDeviceFileOpensFromACopyAndAPasteWritesIntoADeviceFolder() throws Exception {
        Files.write(new File(storage, "sdcard/Download/notes.txt").toPath(), "on the device".getBytes(StandardCharsets.UTF_8));
        FileExplorerActivity activity = start();
        openDevice(activity);
        for (String name : new String[] {"sdcard", "Download", "notes.txt"}) {
            MainScreen.item(activity, name).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Opening a device file happens in the background, so this waits until some activity has
        // been started.
        MainScreen.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra("intent");
        // The view intent points at a local file that holds the device file's bytes, not at the
        // device path.
        assertEquals("on the device", new String(Files.readAllBytes(new File(view.getData().getPath()).toPath()), StandardCharsets.UTF_8));

        activity.gotoPath(local.getPath());
        ShadowLooper.idleMainLooper();
        // Selects the local APK and copies it to the clipboard while the local folder is shown.
        MainScreen.select(activity, "app.apk");
        MainScreen.tapAction(activity, R.string.action_copy);
        activity.gotoPath(root + "sdcard/Download/");
        ShadowLooper.idleMainLooper();
        MainScreen.tool(activity, R.string.location_clipboard);
        MainScreen.latestDialog().findViewById(R.id.clipboard_button_paste).performClick();
        // The paste is asynchronous; the test ends once the file exists in the device's storage.
        MainScreen.idleUntil(() -> new File(storage, "sdcard/Download/app.apk").isFile());
    }

    @Test
    public void installToDeviceSendsTheApkAndInstallsItsPackage() throws Exception {
        FileExplorerActivity activity = start();
        MainScreen.select(activity, "app.apk");
        MainScreen.tapAction(activity, R.string.action_install_to_remotetv);
        FileChooserDialog chooser = (FileChooserDialog) MainScreen.latestDialog();
        // The install chooser opens on the list of saved devices.
        assertEquals("adb://", chooser.getCurrentPath());

        // a folder that is on no device is refused
        ChooserAccess.open(chooser, local.getPath());
        MainScreen.press(chooser, R.id.dialog_button_right);
        // A local folder is refused with this toast, and the chooser stays open for another pick.
        assertEquals(activity.getString(R.string.message_invalid_path), ShadowToast.getTextOfLatestToast());
        assertTrue(chooser.isShowing());

        ChooserAccess.open(chooser, "adb://");
        tapRow(chooser, "phone");
        tapRow(chooser, "sdcard");
        MainScreen.press(chooser, R.id.dialog_button_right);
        // Confirming at phone/sdcard sends the APK there and installs it; this waits until the
        // package list shows it.
        MainScreen.idleUntil(() -> packages().contains(PACKAGE));
        // the task's progress dialog tells of its end
        String done = activity.getString(R.string.adb_install_task_description, "sdcard") + " "
                + activity.getString(R.string.progress_success);
        MainScreen.idleUntil(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        // The APK file itself must also be left in the chosen device folder.
        assertTrue(new File(storage, "sdcard/app.apk").isFile());
        assertFalse(chooser.isShowing());
    }

    /**
     * Turns the checked IOException into an AssertionError, so the idleUntil conditions need not
     * handle it and a failed read fails the test.
     */
    private List<String> packages() {
        try {
            return device.getPackages();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anInstallTheDeviceRefusesAsksToSkipIt() throws Exception {
        // Rewrites the list so that PACKAGE is already installed, which makes the device refuse
        // the install.
        Files.write(new File(tmp.getRoot(), "packages.txt").toPath(), (PACKAGE + "\n").getBytes(StandardCharsets.UTF_8));
        FileExplorerActivity activity = start();
        MainScreen.select(activity, "app.apk");
        MainScreen.tapAction(activity, R.string.action_install_to_remotetv);
        FileChooserDialog chooser = (FileChooserDialog) MainScreen.latestDialog();
        tapRow(chooser, "phone");
        // Confirms at the device's root without entering any folder.
        MainScreen.press(chooser, R.id.dialog_button_right);

        // the package is there already: the device's refusal is explained and Skip goes on
        MainScreen.idleUntil(() -> MainScreen.latestDialog() != chooser);
        AppDialog refused = (AppDialog) MainScreen.latestDialog();
        assertEquals(activity.getString(R.string.apk_notify_in_fail), refused.getTitle());
        assertTrue(((TextView) refused.findViewById(R.id.dialog_message)).getText().toString()
                .endsWith(activity.getString(R.string.apk_install_failed_already_exist)));
        MainScreen.press(refused, R.id.dialog_button_right);
        String failed = activity.getString(R.string.apk_notify_in_num_fail, 1);
        // After Skip, the toast reports a single failed install.
        MainScreen.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void installFromAnAdbFolderPutsThePickedApkThere() throws Exception {
        FileExplorerActivity activity = start();
        File onDevice = new File(storage, "sdcard/Download/old.apk");
        // A one-byte APK already sits in the device folder that will be opened.
        Files.write(onDevice.toPath(), new byte[] {1});
        openDevice(activity);
        MainScreen.item(activity, "sdcard").performClick();
        ShadowLooper.idleMainLooper();
        MainScreen.item(activity, "Download").performClick();
        ShadowLooper.idleMainLooper();

        // The install button of a device folder opens a chooser for picking the APK to put there.
        MainScreen.tool(activity, R.string.button_install);
        FileChooserDialog chooser = (FileChooserDialog) MainScreen.latestDialog();
        // a file already inside the current folder is refused, and the chooser stays open
        ChooserAccess.open(chooser, root + "sdcard/Download/");
        tapRow(chooser, "old.apk");
        // Picking a file from the current device folder itself is refused, and the chooser stays
        // open.
        assertEquals(activity.getString(R.string.message_invalid_path), ShadowToast.getTextOfLatestToast());
        assertTrue(chooser.isShowing());

        ChooserAccess.open(chooser, local.getPath());
        tapRow(chooser, "app.apk");
        MainScreen.idleUntil(() -> packages().contains(PACKAGE));
        // A local APK picked here is copied into the open device folder and installed.
        assertTrue(new File(storage, "sdcard/Download/app.apk").isFile());
    }

    @Test
    public void launchRunsTheApkOnTheDeviceFromTheMenuAndFromAppInfo() throws Exception {
        FileExplorerActivity activity = start();
        openDevice(activity);
        // The device was reached by browsing before the view returns to the local folder, so the
        // launch below has a device to go to.
        activity.gotoPath(local.getPath());
        ShadowLooper.idleMainLooper();

        MainScreen.select(activity, "app.apk");
        MainScreen.tapAction(activity, R.string.action_launch);
        // The device records each launch in order, so the first must be PACKAGE.
        MainScreen.idleUntil(() -> device.getLaunched().size() == 1);
        assertEquals(PACKAGE, device.getLaunched().get(0));

        MainScreen.select(activity, "app.apk");
        MainScreen.tapAction(activity, R.string.menu_detail);
        Dialog info = MainScreen.latestDialog();
        assertTrue(info instanceof AppInfoDialog);
        // The app info dialog's middle button launches the same package a second time.
        MainScreen.press(info, R.id.dialog_button_middle);
        MainScreen.idleUntil(() -> device.getLaunched().size() == 2);
        assertEquals(PACKAGE, device.getLaunched().get(1));
    }

    @Test
    public void uninstallRemovesThePackageFromTheDevice() throws Exception {
        // Both packages are installed on the device before the screen starts.
        Files.write(new File(tmp.getRoot(), "packages.txt").toPath(),
                ("org.example.preinstalled\n" + PACKAGE + "\n").getBytes(StandardCharsets.UTF_8));
        FileExplorerActivity activity = start();
        // offered only while a device is connected
        MainScreen.select(activity, "app.apk");
        // Before any device has been browsed to, the uninstall action is not offered.
        assertFalse(MainScreen.offered(activity, R.string.action_uninstall));
        // Leaves selection mode so that the later select starts a fresh selection.
        activity.exitSelectionMode();
        openDevice(activity);
        activity.gotoPath(local.getPath());
        ShadowLooper.idleMainLooper();

        MainScreen.select(activity, "app.apk");
        assertTrue(MainScreen.offered(activity, R.string.action_uninstall));
        MainScreen.tapAction(activity, R.string.action_uninstall);
        MainScreen.idleUntil(() -> !packages().contains(PACKAGE));
        // Only PACKAGE is removed; the other installed package stays.
        assertEquals(Collections.singletonList("org.example.preinstalled"), packages());
    }
}
