/*
 * Copies one real file into a second temporary folder, attaches the finished FileCopyTask to the
 * copied item as its "task" extra, and then clicks OpenTargetListener through a BrowserMenuContext
 * bound to a FileExplorerActivity. After the click the activity must show the copy's target folder
 * rather than the source folder it was opened on. The order matters: the menu creates its items
 * and receives the selection through updateState before the listener is clicked.
 */
package com.pelvorix.android.ui.menu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.FileCopyTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** A finished copy, as an item carrying its task: Open target shows the folder it was copied to. */
@RunWith(RobolectricTestRunner.class)
public class OpenTargetListenerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void opensTheTargetFolderOfAFinishedCopy() throws Exception {
        File source = tmp.newFolder("source");
        File target = tmp.newFolder("target");
        new File(source, "a.txt").createNewFile();
        // AsyncTask work runs inline on the calling thread, so the copy has finished inside
        // execute before the task is attached to the item.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(source))).setup().get();
        // Lets the activity finish opening the source folder before the menu reads its current
        // path.
        ShadowLooper.idleMainLooper();

        FileItem copied = new LocalFileObject(new File(source, "a.txt"));
        FileCopyTask task = new FileCopyTask(FileManager.getInstance(), Collections.singletonList(copied),
                new LocalFileObject(target));
        task.execute(false);
        copied.putExtra("task", task);

        BrowserMenuContext menu = new BrowserMenuContext(activity);
        menu.createItems();
        List<FileItem> selected = Collections.singletonList(copied);
        menu.updateState(activity.getCurrentPath(), selected);
        // The listener is clicked with a null MenuItem, and the looper is then idled so the
        // resulting navigation can complete.
        new OpenTargetListener(menu).onMenuItemClick(null);
        ShadowLooper.idleMainLooper();

        assertEquals(target.getPath(), activity.getCurrentPath());
    }
}
