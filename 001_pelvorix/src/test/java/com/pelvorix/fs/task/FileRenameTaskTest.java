/*
 * Tests FileRenameTask on real files in a temporary folder. Each test gives every FileItem its new
 * name as an "item_rename_new_name" extra, runs the task through rename, then checks the task's
 * status or result code and what the folder holds. One test renames a batch in which one target
 * name is held by another file of the same batch. The other targets a name held by a file outside
 * the batch and checks that nothing moves.
 */
package com.pelvorix.fs.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.local.LocalFileObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The new names are set the way BatchRenameDialog sets them before it starts the task.
 */
@RunWith(RobolectricTestRunner.class)
public class FileRenameTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileRenameTask rename(List<FileItem> files, File dir) {
        // The task is built with a Robolectric activity that has been set up, and the assertions
        // read its status as soon as execute returns.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileRenameTask task = new FileRenameTask(activity, files, dir.getPath());
        task.setDescription("rename");
        task.execute(false);
        return task;
    }

    private static String[] names(File dir) {
        String[] names = dir.list();
        // File.list gives no set order, so the names are sorted before they are compared with the
        // expected array.
        Arrays.sort(names);
        return names;
    }

    @Test
    public void prefixModeAndNamesFreedWithinTheBatch() throws Exception {
        File dir = tmp.newFolder("docs");
        File a = new File(dir, "a.txt");
        File b = new File(dir, "x_a.txt");
        a.createNewFile();
        b.createNewFile();
        List<FileItem> files = new ArrayList<FileItem>();
        files.add(new LocalFileObject(a));
        files.add(new LocalFileObject(b));
        for (FileItem item : files) {
            // For a.txt this gives x_a.txt, and for x_a.txt it gives x_x_a.txt, the two names the
            // last assertion expects.
            item.putExtra("item_rename_new_name", "x_" + PathUtils.getNameWithoutExtension(item.getName())
                    + PathUtils.getExtension(item.getName()));
        }

        FileRenameTask task = rename(files, dir);

        assertEquals(4, task.getTaskStatus());
        // When a.txt was renamed, x_a.txt still belonged to the other file of the batch, so this
        // passes only if the task treats that name as freed by the batch.
        assertArrayEquals(new String[]{"x_a.txt", "x_x_a.txt"}, names(dir));
    }

    @Test
    public void aNameTakenOutsideTheBatchStays() throws Exception {
        File dir = tmp.newFolder("docs");
        File a = new File(dir, "a.txt");
        a.createNewFile();
        new File(dir, "b.txt").createNewFile();
        FileItem item = new LocalFileObject(a);
        item.putExtra("item_rename_new_name", "b.txt");

        FileRenameTask task = rename(Collections.singletonList(item), dir);

        assertEquals(16, task.getTaskResult().resultCode);
        // The file keeps its old name because the target is held by b.txt, which the batch does
        // not rename.
        assertTrue(a.exists());
    }
}
