/*
 * Robolectric tests of the file property dialog. The @Before method opens FileExplorerActivity on
 * a fresh temporary folder for each test. The show helper builds the dialog for a LocalFileObject,
 * waits for its background count and drains the main looper, and text reads a TextView from the
 * dialog's inner view. The tests check the shown name, type, location, size and folder contents.
 * They also click the copy-path, open-location, restore and change-mode controls and check the
 * clipboard, the explorer path, the recycle bin and the file's POSIX permissions.
 */
package com.pelvorix.android.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.impl.recycle.RecycleBin;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;

@RunWith(RobolectricTestRunner.class)
public class PropertyDialogTest {
    /**
     * TemporaryFolder gives each test its own empty folder and deletes it afterwards, so files
     * made by one test never appear in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FileExplorerActivity activity;

    @Before
    public void startTheMainScreen() {
        // The intent's data is the temporary root, so the explorer starts there and every path the
        // tests check lies below it.
        Intent intent = new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(tmp.getRoot()));
        activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 500 times with 10 ms sleeps (about 5 seconds) until the stats provider's status
     * reaches 4. If it never does, the loop simply ends and the assertions run on whatever has
     * been posted.
     */
    private PropertyDialog show(File file) throws InterruptedException {
        PropertyDialog dialog = new PropertyDialog(activity, new LocalFileObject(file));
        dialog.show();
        // the count runs on a thread of its own and posts what it found
        for (int i = 0; i < 500 && dialog.propertyInfo.statsProvider.getTaskStatus() < 4; i++) {
            Thread.sleep(10);
        }
        // The poll only sees the worker finish; idling the main looper runs the messages it
        // posted, so the views hold the results.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String text(PropertyDialog dialog, int id) {
        // Views are looked up on propertyInfo.dialog rather than on the PropertyDialog itself.
        return ((TextView) dialog.propertyInfo.dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aFileShowsItsNameTypeLocationAndSize() throws Exception {
        File file = tmp.newFile("notes.txt");
        // The file holds 1234 zero bytes, so the size row is expected to end with the grouped
        // count "(1,234 bytes)".
        Files.write(file.toPath(), new byte[1234]);

        PropertyDialog dialog = show(file);
        assertEquals("notes.txt", text(dialog, R.id.name));
        assertEquals("TXT", text(dialog, R.id.property_type));
        // The location is the parent folder's path with a trailing slash.
        assertEquals(tmp.getRoot().getPath() + "/", text(dialog, R.id.property_location));
        assertTrue(text(dialog, R.id.property_size).endsWith("(1,234 bytes)"));
        // A plain file leaves the contains row hidden; only the folder test reads it.
        assertEquals(View.GONE, dialog.propertyInfo.dialog.findViewById(R.id.property_contains_row).getVisibility());
    }

    @Test
    public void aFolderCountsItsFilesAndFolders() throws Exception {
        File album = tmp.newFolder("album");
        new File(album, "a.jpg").createNewFile();
        new File(album, "b.jpg").createNewFile();
        new File(album, "trip").mkdir();
        // Only trip/c.jpg has content. The nested file is counted, giving 3 files (a.jpg, b.jpg,
        // c.jpg) and 1 folder (trip), and the total size is 10 bytes.
        Files.write(new File(album, "trip/c.jpg").toPath(), new byte[10]);

        PropertyDialog dialog = show(album);
        assertEquals("3 Files, 1 Folders", text(dialog, R.id.property_contains));
        assertTrue(text(dialog, R.id.property_size).endsWith("(10 bytes)"));
    }

    @Test
    public void copyPathPutsThePathOnTheClipboard() throws Exception {
        File file = tmp.newFile("plan.pdf");
        PropertyDialog dialog = show(file);

        dialog.propertyInfo.dialog.findViewById(R.id.property_copy_path).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item holds the file's full path.
        assertEquals(file.getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void openLocationShowsTheContainingFolderInTheExplorer() throws Exception {
        // Runs AsyncTasks inline on the calling thread, so the folder the explorer loads after the
        // click is in place once the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File docs = tmp.newFolder("reports");
        PropertyDialog dialog = show(tmp.newFile("reports/q1.txt"));

        dialog.propertyInfo.dialog.findViewById(R.id.property_open_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The click closes the dialog, and the explorer moves to the file's parent folder, which
        // the docs variable holds.
        assertFalse(dialog.propertyInfo.dialog.isShowing());
        assertEquals(docs.getPath(), activity.getCurrentPath());
    }

    @Test
    public void restoreBringsAnItemBackFromTheRecycleBin() throws Exception {
        File file = new File(tmp.newFolder("docs"), "letter.txt");
        file.createNewFile();
        // recycle moves the file into the recycle folder under AppConstants.APP_DIR, and the
        // dialog is then opened on that entry.
        assertTrue(RecycleBin.recycle(new LocalFileObject(file)));
        File entry = new File(AppConstants.APP_DIR + "/recycle/letter.txt");

        PropertyDialog dialog = show(entry);
        // For an entry in the recycle bin, the right button reads Restore.
        assertEquals("Restore", text(dialog, R.id.dialog_button_right));
        dialog.propertyInfo.dialog.findViewById(R.id.dialog_button_right).performClick();
        // The restore finishes off the test thread, so this polls for up to about 5 seconds for
        // the file to reappear at its old place.
        for (int i = 0; i < 500 && !file.exists(); i++) {
            Thread.sleep(10);
        }
        assertTrue(file.exists());
        assertFalse(entry.exists());
    }

    @Test
    public void theModeEditorWritesThePermissionsToTheFile() throws Exception {
        File file = tmp.newFile("run.sh");
        // Sets a known starting mode, rw-r--r--, whatever mode a new file would otherwise get.
        Files.setPosixFilePermissions(file.toPath(), PosixFilePermissions.fromString("rw-r--r--"));
        PropertyDialog dialog = show(file);

        dialog.propertyInfo.dialog.findViewById(R.id.property_change_mode).performClick();
        // The change-mode click opens a second dialog, which is the latest one shown.
        AppDialog editor = (AppDialog) ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.perm_ux).performClick();
        editor.findViewById(R.id.perm_gx).performClick();
        editor.findViewById(R.id.perm_ow).performClick();
        // Toggling user execute, group execute and other write turns rw-r--r-- into rwxr-xrw-, and
        // the right button writes that mode to the file.
        editor.findViewById(R.id.dialog_button_right).performClick();

        assertEquals("rwxr-xrw-", PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath())));
        // The dialog's mode row shows the new mode in groups of three, and propertyInfo reports
        // that something changed.
        assertEquals("rwx r-x rw-", text(dialog, R.id.property_mode));
        assertTrue(dialog.propertyInfo.hasChanges());
    }
}
