/*
 * Robolectric tests of the home page that FileExplorerActivity opens for the home shortcut extra.
 * start points external storage at a temporary folder with fixed StatFs numbers and creates files
 * in DCIM, Music, Movies, Documents and Download, plus a hidden file and a hidden folder. It then
 * starts the activity and waits for the SizeLoader threads before draining the main looper. block
 * finds a section by its tag, tile finds a tile by its label inside a section, and count reads a
 * category tile's number. The tests check sizes and counts, the taps on a category and on the
 * storage, and the cleaner entry.
 */
package com.pelvorix.android.ui.homepage.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.homepage.HomePageView;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.SizeFormatter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The home page, reached with the home shortcut: storage sizes, category counts, taps. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File storage;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        // AsyncTasks run inline, so the category counts are done by the time the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        storage = tmp.newFolder("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        PathUtils.setMountsChanged(true);
        // 1000 blocks of 4096 bytes, 300 of them available
        ShadowStatFs.registerStats(storage, 1000, 350, 300);
        // Hidden entries are left out of the counts: Download/.partial is not counted and
        // .thumbnails/c.jpg is not among the pictures, so pictures count 2 and each other category
        // 1.
        for (String name : new String[]{"DCIM/a.jpg", "DCIM/b.png", "Music/song.mp3", "Movies/clip.mp4",
                "Documents/paper.pdf", "Download/setup.zip", "Download/.partial", ".thumbnails/c.jpg"}) {
            File file = new File(storage, name);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
        // counts and sizes are shown at once
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra(FileExplorerActivity.EXTRA_SHORTCUT, "home")).setup().get();
        ShadowLooper.idleMainLooper();
        // the sizes are read on a thread of their own
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Joins each live thread that is a SizeLoader, found among all running threads; a
            // loader that has already ended is not listed and needs no wait.
            if (thread instanceof SizeLoader) {
                thread.join();
            }
        }
        // A second idle applies what the loaders posted back to the main thread.
        ShadowLooper.idleMainLooper();
    }

    private ViewGroup block(String key) {
        // The tag lookup starts at the window's root view, so any block in the window can be
        // found.
        return (ViewGroup) activity.getCurrentView().getRootView().findViewWithTag(key);
    }

    /** The tile of a block whose name reads name; the block holds rows of tiles and dividers. */
    private View tile(String key, String name) {
        ViewGroup block = block(key);
        for (int row = 0; row < block.getChildCount(); row++) {
            // Dividers between rows are plain views and are skipped; only ViewGroups hold tiles.
            if (!(block.getChildAt(row) instanceof ViewGroup)) {
                continue;
            }
            ViewGroup tiles = (ViewGroup) block.getChildAt(row);
            for (int i = 0; i < tiles.getChildCount(); i++) {
                TextView label = (TextView) tiles.getChildAt(i).findViewById(R.id.name);
                if (label != null && name.equals(label.getText().toString())) {
                    return tiles.getChildAt(i);
                }
            }
        }
        // With no match, the test fails and names the missing tile instead of getting null.
        throw new AssertionError("no tile " + name);
    }

    private String count(String name) {
        return ((TextView) tile("category_block", name).findViewById(R.id.count)).getText().toString();
    }

    @Test
    public void showsStorageSizesAndCategoryCounts() {
        assertTrue(activity.getCurrentView() instanceof HomePageView);
        View device = tile("storage_device_block", activity.getString(R.string.location_sdcard));
        assertEquals(SizeFormatter.formatSize(300L * 4096), ((TextView) device.findViewById(R.id.available)).getText().toString());
        assertEquals(SizeFormatter.formatSize(1000L * 4096), ((TextView) device.findViewById(R.id.total)).getText().toString());

        assertEquals("2", count(activity.getString(R.string.category_picture)));
        assertEquals("1", count(activity.getString(R.string.category_music)));
        assertEquals("1", count(activity.getString(R.string.category_movie)));
        assertEquals("1", count(activity.getString(R.string.category_book)));
        assertEquals("1", count(activity.getString(R.string.category_download)));
    }

    @Test
    public void tapsOpenTheStorageAndACategory() {
        tile("category_block", activity.getString(R.string.category_music)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("music://", activity.getCurrentPath());
        List<String> names = new ArrayList<String>();
        for (FileItem item : activity.getCurrentView().getFileList()) {
            names.add(item.getName());
        }
        assertEquals(List.of("song.mp3"), names);

        // Returns to window 0 before the storage tile is looked up and tapped.
        activity.switchToWindow(0);
        tile("storage_device_block", activity.getString(R.string.location_sdcard)).performClick();
        ShadowLooper.idleMainLooper();
        // The storage tile opens the storage folder itself as a normal listing, not the home page.
        assertEquals(storage.getPath(), activity.getCurrentPath());
        assertFalse(activity.getCurrentView() instanceof HomePageView);
    }

    @Test
    public void cleanerEntryOpensTheCleaner() {
        ((View) activity.getCurrentView().getRootView().findViewById(R.id.block_item_cleaner_title).getParent().getParent())
                .performClick();
        // The title's grandparent is the clickable entry, and clicking it starts
        // DiskCleanerActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiskCleanerActivity.class.getName(), started.getComponent().getClassName());
    }
}
