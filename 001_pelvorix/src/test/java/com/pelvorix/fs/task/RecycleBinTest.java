/*
 * Deletes files with FileDeleteTask, passing the recycle flag read from the AppContext setting
 * that each test sets first, and then checks the disk. With the setting on, the file leaves its
 * folder for APP_DIR/recycle under the same name, and RecycleBin.restore puts its content back at
 * the old path and removes the bin entry. With the setting off, a folder with a file inside is
 * gone and no bin entry is made for it.
 */
package com.pelvorix.fs.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.impl.recycle.RecycleBin;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    private static File newFile(String name, String text) throws Exception {
        // Files go under the parent of APP_DIR, so "docs/letter.txt" lands in a docs folder beside
        // the app folder rather than inside it.
        File file = new File(new File(AppConstants.APP_DIR).getParentFile(), name);
        // Creates the named subfolder, such as docs or old, before the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static FileDeleteTask deleteAsTheMenuDoes(File file) {
        boolean recycle = AppContext.getInstance(FexApplication.getInstance()).isRecycleBinEnabled();
        List<FileItem> files = Collections.<FileItem>singletonList(new LocalFileObject(file));
        FileDeleteTask task = new FileDeleteTask(FileManager.getInstance(), files, false, recycle);
        task.execute(false);
        return task;
    }

    @Test
    public void deleteGoesIntoTheBinWhenItIsOnAndRestoreBringsItBack() throws Exception {
        AppContext.getInstance(FexApplication.getInstance()).setRecycleBinEnabled(true);
        File file = newFile("docs/letter.txt", "dear");

        assertEquals(4, deleteAsTheMenuDoes(file).getTaskStatus());
        assertFalse(file.exists());
        // The bin entry keeps the file's own name, letter.txt.
        File entry = new File(AppConstants.APP_DIR + "/recycle/letter.txt");
        assertTrue(entry.exists());

        // restore takes an activity, so a FileExplorerActivity is built and set up through
        // Robolectric.
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        final CountDownLatch ended = new CountDownLatch(1);
        List<FileItem> list = new ArrayList<FileItem>();
        list.add(new LocalFileObject(entry));
        RecycleBin.restore(activity, list, new OperationListener() {
            @Override
            public void onTaskStatusChanged(BackgroundTask task, int oldStatus, int newStatus) {
                // The latch opens on status 4 or 5 alike, so the assertions after the wait decide
                // whether the restore worked.
                if (newStatus == 4 || newStatus == 5) {
                    ended.countDown();
                }
            }
        });
        // await returns false after 10 seconds with no end, failing the test instead of hanging
        // it.
        assertTrue(ended.await(10, TimeUnit.SECONDS));
        assertEquals("dear", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertFalse(entry.exists());
    }

    @Test
    public void deleteIsForRealWhenTheBinIsOff() throws Exception {
        AppContext.getInstance(FexApplication.getInstance()).setRecycleBinEnabled(false);
        File folder = newFile("old/inside.txt", "x").getParentFile();

        assertEquals(4, deleteAsTheMenuDoes(folder).getTaskStatus());
        assertFalse(folder.exists());
        // Nothing named after the deleted folder may be in the bin either.
        assertFalse(new File(AppConstants.APP_DIR + "/recycle/old").exists());
    }
}
