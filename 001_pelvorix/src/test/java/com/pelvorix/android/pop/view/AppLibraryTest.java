package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ListView;

import com.pelvorix.android.pop.prp.R;

import com.pelvorix.fs.FileItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The app manager's windows: installed apps (app://) and the package file library (apk://). */
@RunWith(RobolectricTestRunner.class)
public class AppLibraryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Without inline execution, listings would wait on a background executor that the idles
        // below do not run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Package-private, so other tests in the package can install apps too; flags decide whether an
     * app counts as a system app, and the label becomes the name shown in the list.
     */
    static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // Every package gets a source path under /data/app named after the package.
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static FileExplorerActivity openApps() {
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra(FileExplorerActivity.EXTRA_SHORTCUT, "app")).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void appShortcutListsTheUserInstalledApps() {
        install("org.example.notes", "Notes", 0);
        install("org.example.system", "System Thing", ApplicationInfo.FLAG_SYSTEM);
        install("org.example.updated", "Updated Thing", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP);

        FileExplorerActivity activity = openApps();

        assertEquals("app://user", activity.getCurrentPath());
        List<String> shown = MainScreen.shown(activity);
        // An app without system flags is listed.
        assertTrue(shown.toString(), shown.contains("Notes"));
        // A system app that carries the updated flag is listed with the user apps.
        assertTrue(shown.toString(), shown.contains("Updated Thing"));
        // A plain system app is left out.
        assertFalse(shown.toString(), shown.contains("System Thing"));
    }

    @Test
    public void apkLibraryListsThePackageFilesOfAFolder() throws Exception {
        File folder = tmp.newFolder("downloads");
        // The upper-case extension checks that package files are matched regardless of case.
        new FileOutputStream(new File(folder, "Game.APK")).close();
        new FileOutputStream(new File(folder, "notes.txt")).close();
        new File(folder, "old").mkdir();
        new FileOutputStream(new File(folder, "old/tool.apk")).close();

        FileExplorerActivity activity = MainScreen.start(folder);
        activity.gotoPath("apk://" + folder.getAbsolutePath());
        ShadowLooper.idleMainLooper();

        List<FileItem> files = activity.getCurrentView().getFileList();
        // Only the two APKs are listed; the text file and the folder old are left out, while the
        // APK inside old is included.
        assertEquals(MainScreen.shown(activity).toString(), 2, files.size());
        for (FileItem item : files) {
            assertTrue(item.getPath(), item.getPath().startsWith("apk://" + folder.getAbsolutePath()));
            // an empty file is no package: it is shown by its file name, without label or version
            assertEquals(null, item.getExtra("label"));
        }
        assertTrue(MainScreen.shown(activity).containsAll(java.util.Arrays.asList("Game.APK", "tool.apk")));
    }

    /** Picks an entry of the latest dialog's list. */
    private static void pick(int position) {
        // The position is an index in the latest dialog's item list; the idle lets the chosen
        // action run.
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items);
        shadowOf(list).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void uninstallingASelectedAppAsksTheSystemToDeleteItsPackage() {
        install("org.example.notes", "Notes", 0);
        FileExplorerActivity activity = openApps();

        MainScreen.select(activity, "Notes");
        MainScreen.tapAction(activity, R.string.app_app_manager);
        // Entry 1 of the app manager's list asks the system to delete the package.
        pick(1);

        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // The delete intent names the package, not a file path.
        assertEquals("package:org.example.notes", delete.getDataString());
    }

    @Test
    public void installingASelectedPackageFileOpensTheInstaller() throws Exception {
        File folder = tmp.newFolder("downloads");
        new FileOutputStream(new File(folder, "game.apk")).close();
        FileExplorerActivity activity = MainScreen.start(folder);

        MainScreen.select(activity, "game.apk");
        // Installing a local APK hands it to the system installer rather than installing it in the
        // app.
        MainScreen.tapAction(activity, R.string.button_install);

        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The installer intent carries the standard APK MIME type, and its data ends with the
        // picked file's name.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString(), install.getDataString().endsWith("game.apk"));
    }

    @Test
    public void anAppInstalledMeanwhileJoinsTheOpenAppWindow() {
        FileExplorerActivity activity = openApps();
        assertFalse(MainScreen.shown(activity).contains("Maps"));

        install("org.example.maps", "Maps", 0);
        // The broadcast names the added package; the open window must react to it without any
        // navigation.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.maps")));
        ShadowLooper.idleMainLooper();

        assertTrue(MainScreen.shown(activity).toString(), MainScreen.shown(activity).contains("Maps"));
        // Besides joining the list, the new app is announced in a toast.
        assertEquals(activity.getString(R.string.apk_notify_in_succ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appDetailsOpenTheSystemSettingsPageOfTheApp() {
        install("org.example.notes", "Notes", 0);
        FileExplorerActivity activity = openApps();

        MainScreen.select(activity, "Notes");
        MainScreen.tapAction(activity, R.string.menu_detail);
        // The left-hand button of the details dialog opens the system's own page for the app.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_left).performClick();

        // The settings intent is read from the application's record of started activities, not
        // from the activity's.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:org.example.notes", details.getDataString());
    }

    @Test
    public void aPackageFileThePackageManagerCantReadHasNoAppInfo() throws Exception {
        File folder = tmp.newFolder("downloads");
        new FileOutputStream(new File(folder, "broken.apk")).close();
        FileExplorerActivity activity = MainScreen.start(folder);

        MainScreen.select(activity, "broken.apk");
        MainScreen.tapAction(activity, R.string.menu_detail);
        // The empty file cannot be parsed as a package, so the right-hand button starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_right).performClick();

        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Instead of starting an activity, the failure is reported in a toast.
        assertEquals(activity.getString(R.string.operation_failed), ShadowToast.getTextOfLatestToast());
    }
}
