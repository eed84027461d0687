/*
 * Checks that the disk-usage view lists a folder's entries with their summed sizes, largest first,
 * and that it can step into a subfolder and back. A small file tree is written into a temporary
 * folder, and the fragment is attached to the content of a live explorer activity. After each
 * navigation the test waits, pumping the main looper until the background count ends and the list
 * is laid out. The rows are then read back from the list's children as "name size" strings.
 */
package com.pelvorix.android.pop.app.diskusage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.util.listing.ListingOptions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiskUsageFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a zero-filled file of exactly size bytes, creating any missing parent folders first
     * so nested paths such as "big/inner/b.bin" work.
     */
    private static void file(File dir, String path, int size) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /**
     * The sizes are counted on a task's thread: the screen's clock runs until the count is in.
     */
    private static void waitForCount(DiskUsageFragment view) throws Exception {
        // Runs at most 500 rounds of idling plus a 10 ms sleep, about five seconds, while the view
        // still refreshes or its list still awaits layout; until layout the list has no child rows
        // to read.
        for (int i = 0; i < 500 && (view.isRefreshing() || view.recyclerView.isLayoutRequested()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails here if the count did not finish within the rounds.
        assertTrue(!view.isRefreshing());
    }

    /**
     * Reads only the children that are laid out, so rows scrolled off the screen would be missing
     * from the result.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.disk_usage_name);
            TextView size = (TextView) list.getChildAt(i).findViewById(R.id.disk_usage_item_size);
            rows.add(name.getText() + " " + size.getText());
        }
        return rows;
    }

    @Test
    public void listsAFoldersEntriesBySizeAndGoesIntoOne() throws Exception {
        File root = tmp.newFolder("storage");
        file(root, "big/a.bin", 3000);
        file(root, "big/inner/b.bin", 1000);
        file(root, "mid.bin", 2000);
        file(root, "small/c.txt", 100);
        new File(root, "empty").mkdir();

        FileExplorerActivity explorer = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        DiskUsageFragment view = new DiskUsageFragment(explorer, new ListingOptions(), null);
        ((ViewGroup) explorer.findViewById(android.R.id.content)).addView(view.getRootView());
        view.browseTo("du://" + root.getPath());
        waitForCount(view);
        // big holds 3000 + 1000 = 4000 bytes, shown as 4000 / 1024 = 3.91 KB; mid.bin is 2000 /
        // 1024 = 1.95 KB; 100 bytes stays in bytes; the empty folder counts 0 B and sorts last.
        assertEquals("[big 3.91 KB, mid.bin 1.95 KB, small 100 B, empty 0 B]", rows(view.recyclerView).toString());

        // The first row is big, the largest entry, so clicking it enters that folder.
        view.recyclerView.getChildAt(0).performClick();
        waitForCount(view);
        assertEquals("du://" + root.getPath() + "/big", view.getPath());
        // a.bin is 3000 / 1024 = 2.93 KB; inner holds only b.bin's 1000 bytes, which stays below
        // 1024 and so is shown in bytes.
        assertEquals("[a.bin 2.93 KB, inner 1000 B]", rows(view.recyclerView).toString());

        view.goBack();
        waitForCount(view);
        // Going back must restore the root's four rows.
        assertEquals(4, view.recyclerView.getChildCount());
    }
}
