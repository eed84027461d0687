/*
 * Opens BatchRenameDialog in a Robolectric explorer activity on empty files made in a temporary
 * folder, sets its fields, confirms with the right button and reads back the sorted names in the
 * folder. The rename runs as a background task, so confirm polls BackgroundTask until all tasks
 * finish or about five seconds pass.
 */
package com.pelvorix.android.ui.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.task.BackgroundTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BatchRenameDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates each named file empty and wraps it as a LocalFileObject, in the order given.
     */
    private static List<FileItem> files(File dir, String... names) throws Exception {
        List<FileItem> files = new ArrayList<FileItem>();
        for (String name : names) {
            File file = new File(dir, name);
            file.createNewFile();
            files.add(new LocalFileObject(file));
        }
        return files;
    }

    /**
     * Opens the dialog on the files, lets edit fill it in and confirms; waits for the rename.
     */
    private static AppDialog open(File dir, List<FileItem> files) {
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        // The folder path is passed with a trailing slash.
        new BatchRenameDialog(activity, files, dir.getPath() + "/").show();
        return (AppDialog) ShadowDialog.getLatestDialog();
    }

    private static String[] confirm(AppDialog dialog, File dir) throws InterruptedException {
        dialog.findViewById(R.id.dialog_button_right).performClick();
        // the rename runs on a thread of its own
        for (int i = 0; i < 500 && !BackgroundTask.isAllTaskFinished(); i++) {
            Thread.sleep(10);
        }
        String[] names = dir.list();
        // File.list has no set order, so sorting makes the comparison stable.
        Arrays.sort(names);
        return names;
    }

    @Test
    public void prefixModePutsThePrefixBeforeEachName() throws Exception {
        File dir = tmp.newFolder("docs");
        AppDialog dialog = open(dir, files(dir, "x.txt", "y.md"));
        // opt_2 picks prefix mode, whose text goes in new_name_2.
        dialog.findViewById(R.id.opt_2).performClick();
        ((EditText) dialog.findViewById(R.id.new_name_2)).setText("a_");

        assertArrayEquals(new String[]{"a_x.txt", "a_y.md"}, confirm(dialog, dir));
    }

    @Test
    public void aStartNumberTooLargeForAnIntRenamesNothingAndKeepsTheDialog() throws Exception {
        File dir = tmp.newFolder("nums");
        AppDialog dialog = open(dir, files(dir, "x.txt"));
        ((EditText) dialog.findViewById(R.id.num_start_value)).setText("99999999999");

        assertArrayEquals(new String[]{"x.txt"}, confirm(dialog, dir));
        assertTrue(dialog.isShowing());
    }
}
