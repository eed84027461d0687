/*
 * Starts the explorer on the "mynetwork" shortcut, opens the tools list's new-location dialog and
 * picks the LAN entry to reach the server form. Tapping the form's local folder field opens a
 * folder chooser, which must list a folder but not a plain file. Picking the folder and confirming
 * writes its display path into the field. Opening the chooser again and cancelling keeps that
 * text, while the middle button clears it to an empty string.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A folder picked for a server's local folder field: only folders offered, clear, cancel. */
@RunWith(RobolectricTestRunner.class)
public class FolderPickerTest {

    /**
     * Reads rows through the adapter rather than child views, so rows not laid out on screen still
     * count; items are compared to plain String names.
     */
    private static List<Object> rows(Dialog chooser) {
        ListView list = (ListView) chooser.findViewById(R.id.file_chooser_list);
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(list.getItemAtPosition(i));
        }
        return rows;
    }

    @Test
    public void pickClearAndCancel() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File music = new File(storage, "music");
        assertTrue(music.mkdirs());
        assertTrue(new File(storage, "notes.txt").createNewFile());
        // Background tasks run inline so listings finish inside the calls that start them; this
        // test builds its activity itself, so it sets this before the build.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra(FileExplorerActivity.EXTRA_SHORTCUT, "mynetwork")).setup().get();
        ShadowLooper.idleMainLooper();
        MainScreen.tool(activity, R.string.new_folder);
        ListView types = (ListView) MainScreen.latestDialog().findViewById(R.id.dialog_items);
        // No break: every row matching the LAN label is clicked, one being expected.
        for (int i = 0; i < types.getCount(); i++) {
            if (activity.getString(R.string.location_lan).equals(types.getItemAtPosition(i))) {
                shadowOf(types).performItemClick(i);
            }
        }
        ShadowLooper.idleMainLooper();
        TextView field = (TextView) MainScreen.latestDialog().findViewById(R.id.server_local_path);

        // Each tap on the field opens a new chooser, fetched as the latest dialog.
        field.performClick();
        Dialog chooser = MainScreen.latestDialog();
        assertTrue(rows(chooser).contains("music"));
        assertFalse(rows(chooser).contains("notes.txt"));
        // The asserts above guarantee "music" is present, so indexOf does not yield -1 here.
        shadowOf((ListView) chooser.findViewById(R.id.file_chooser_list)).performItemClick(rows(chooser).indexOf("music"));
        MainScreen.press(chooser, R.id.dialog_button_right);
        assertFalse(chooser.isShowing());
        // The field holds the PathUtils display form of the path, not the raw absolute path.
        String shown = PathUtils.toDisplayPath(music.getAbsolutePath());
        assertEquals(shown, field.getText().toString());

        field.performClick();
        // Cancelling leaves the field unchanged.
        MainScreen.press(MainScreen.latestDialog(), R.id.dialog_button_left);
        assertEquals(shown, field.getText().toString());

        field.performClick();
        MainScreen.press(MainScreen.latestDialog(), R.id.dialog_button_middle);
        assertEquals("", field.getText().toString());
    }
}
