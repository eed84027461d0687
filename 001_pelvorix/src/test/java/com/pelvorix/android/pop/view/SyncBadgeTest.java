package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelvorix.android.cloudsync.CloudSync;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The badge of a folder synced to the cloud disk, in its row of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncBadgeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String synced;

    @After
    public void forget() {
        CloudSync.removeBackupPath(synced);
    }

    @Test
    public void syncedFolderShowsTheBadge() throws Exception {
        File root = tmp.newFolder("i9-badge");
        new File(root, "synced").mkdir();
        new File(root, "plain").mkdir();
        // what the cloud sync menu records for a folder
        FileItem folder = FileManager.getInstance().getFileItem(new File(root, "synced").getPath());
        synced = folder.getAbsolutePath();
        CloudSync.recordBackupPath(folder, FileManager.getInstance().toFileItem(tmp.newFolder("i9-cloud").getPath()));

        FileExplorerActivity activity = MainScreen.start(root);
        assertEquals(View.VISIBLE, MainScreen.item(activity, "synced").findViewById(R.id.item_sync).getVisibility());
        assertEquals(View.GONE, MainScreen.item(activity, "plain").findViewById(R.id.item_sync).getVisibility());
    }
}
