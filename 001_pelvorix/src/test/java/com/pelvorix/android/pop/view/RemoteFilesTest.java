/*
 * Opens a text file on an SMB share through the main screen, edits the downloaded copy as another
 * app would, and checks when the change is written back to the server. Each test makes its own
 * folder on the share, named with System.nanoTime. AsyncTasks run inline, so downloads and uploads
 * happen as the looper idles. Write-back is triggered by the activity resuming or by switching
 * back to the folder's window. The tests wait until RemoteSynchronizer.syncEntries is empty. The
 * opened path and the folder are cleared after each test.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;

import com.pelvorix.android.pop.app.PopPreferenceActivity;
import com.pelvorix.android.pop.view.utils.RemoteSynchronizer;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A remote file opened from the main screen, against the SMB2 Samba instance of
 * stubs/samba/start.sh: it opens from a downloaded copy, and the copy's edits go back to the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteFilesTest {
    /**
     * User, password and port come from environment variables, falling back to the second argument
     * when a variable is unset.
     */
    private static final String USER = setting("SMB_USER", "smbuser");
    private static final String PASSWORD = setting("SMB_PASSWORD", "smbpass");
    /**
     * The credentials are embedded in the smb URL, which is why openNotes checks that neither
     * appears in the intent handed to other apps.
     */
    private static final String SERVER = "smb://" + USER + ":" + PASSWORD + "@127.0.0.1:" + setting("SMB2_PORT", "4446") + "/";

    private final FileManager files = FileManager.getInstance();
    private ActivityController<FileExplorerActivity> controller;
    private FileExplorerActivity activity;
    private String folder;

    private static String setting(String name, String fallback) {
        String value = System.getenv(name);
        return value == null ? fallback : value;
    }

    @Before
    public void start() throws Exception {
        // With Runnable::run, each AsyncTask runs right away on the thread that executes it
        // instead of waiting on a paused executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // nanoTime gives each run a separate folder, so files left by a failed run do not collide
        // with this one.
        folder = SERVER + "share/edit" + System.nanoTime() + "/";
        assertTrue(files.mkdir(folder));
        write(folder + "notes.txt", "first");
        controller = Robolectric.buildActivity(FileExplorerActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void removeFolder() throws Exception {
        // remoteFiles is a static collection used under its own lock; removing the opened path
        // means the next test starts without it.
        synchronized (RemoteSynchronizer.remoteFiles) {
            RemoteSynchronizer.remoteFiles.remove(folder + "notes.txt");
        }
        files.deleteFile(files.getFileItem(folder));
    }

    private void write(String path, String text) throws Exception {
        try (OutputStream out = files.openOutputStream(path, false)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private String read(String path) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = files.openInputStream(path, 0)) {
            // InputStream.transferTo needs Java 9 or later.
            in.transferTo(bytes);
        }
        return bytes.toString("UTF-8");
    }

    /** Taps notes.txt in the remote folder; the copy opens in an app: its file. */
    private File openNotes() throws Exception {
        activity.gotoPath(folder);
        ShadowLooper.idleMainLooper();
        FileExplorerActivityTest.tapItem(activity.getCurrentView(), MainScreen.shown(activity).indexOf("notes.txt"));
        // The download finishes only later, so the test waits for the chooser to be started before
        // reading its intent.
        MainScreen.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // the app's own chooser (OpenRecomm) gets the view intent
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra("intent");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("file", view.getData().getScheme());
        assertFalse(view.toUri(0).contains(USER));
        assertFalse(view.toUri(0).contains(PASSWORD));
        // The returned file is the local copy that the other app would edit.
        return new File(view.getData().getPath());
    }

    /** An app saves the copy, later than it was taken. */
    private static void edit(File copy, String text) throws Exception {
        long before = copy.lastModified();
        Files.write(copy.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // Setting the modified time 2000 ms past its old value makes the copy newer than when it
        // was taken, even if the write landed in the same second as the download.
        copy.setLastModified(before + 2000);
    }

    /** The write-backs run out. */
    private void synced() throws Exception {
        MainScreen.idleUntil(() -> {
            // syncEntries is read under its own lock, the same lock used when its last entry is
            // removed before each check.
            synchronized (RemoteSynchronizer.syncEntries) {
                return RemoteSynchronizer.syncEntries.isEmpty();
            }
        });
    }

    /** Back from the app that edited the copy. */
    private void returnFromApp() throws Exception {
        // Pausing and then resuming stands for coming back from the other app, which starts the
        // write-back.
        controller.pause().resume();
        synced();
    }

    /** Back on the remote folder's window, from another window. */
    private void returnToFolder() throws Exception {
        // Opening a window on the cache folder and switching back to window 0 makes the remote
        // folder's window current again.
        activity.openNewWindow(activity.getCacheDir().getPath());
        ShadowLooper.idleMainLooper();
        activity.switchToWindow(0);
        ShadowLooper.idleMainLooper();
        synced();
    }

    @Test
    public void editedCopyIsWrittenBack() throws Exception {
        File copy = openNotes();
        assertEquals("first", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));

        edit(copy, "second");
        returnFromApp();
        assertEquals("second", read(folder + "notes.txt"));
        // the temporary copies on the server are gone
        assertEquals("notes.txt", files.listFiles(folder).get(0).getName());
        assertEquals(1, files.listFiles(folder).size());

        // a change on the server meanwhile is kept
        edit(copy, "third");
        // The server's file is rewritten after the copy's edit, so it is the newer one, and the
        // return keeps the server's text over the copy's third.
        write(folder + "notes.txt", "from the server");
        returnToFolder();
        assertEquals("from the server", read(folder + "notes.txt"));
        assertEquals(1, files.listFiles(folder).size());
    }

    @Test
    public void remoteSyncTurnedOffWritesNothingBack() throws Exception {
        PopPreferenceActivity settings = Robolectric.buildActivity(PopPreferenceActivity.class).setup().get();
        CheckBoxPreference sync = (CheckBoxPreference) settings.findPreference("remote_synchronizer");
        assertTrue(sync.isChecked());
        // what a tap on it does
        assertTrue(sync.getOnPreferenceChangeListener().onPreferenceChange(sync, false));
        sync.setChecked(false);

        File copy = openNotes();
        edit(copy, "second");
        returnFromApp();
        returnToFolder();
        // Neither return writes the edit back, so the server still holds first.
        assertEquals("first", read(folder + "notes.txt"));
    }
}
