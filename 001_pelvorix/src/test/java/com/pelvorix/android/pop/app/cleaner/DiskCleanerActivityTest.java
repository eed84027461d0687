/*
 * Robolectric tests for the disk cleaner screen. They create files of known sizes under the
 * emulated external storage and then wait until the scan swaps a JunkCleanAdapter into the list.
 * From there they check the flattened rows, the total and selected sizes, how toggling and row
 * clicks behave, and what the clean leaves behind. The clean's end is seen when a ResultAdapter
 * replaces the list. waitFor advances the main looper and sleeps in real time because both the
 * scan and the clean run on their own threads.
 */
package com.pelvorix.android.pop.app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DiskCleanerActivityTest {

    /**
     * Creates any missing parent folders and writes size zero bytes. The byte count is what the
     * cleaner's sizes add up.
     */
    private static File file(File dir, String path, int size) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Runs the screen's clock until the condition holds; the scan and the clean run on threads of
     * their own, so real time passes too.
     */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // At most 1000 rounds, each advancing 100 ms of looper time and sleeping 10 ms of real
        // time. If the condition still fails, the final assertTrue reports it.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> rows(JunkCleanAdapter adapter) {
        List<String> rows = new ArrayList<String>();
        // Category headers and their items share one flat list of positions, so names from both
        // appear in order.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.add(adapter.getNode(i).item.getName());
        }
        return rows;
    }

    @Test
    public void scansListsAndCleansTheSelectedJunk() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File thumbnails = new File(storage, "DCIM/.thumbnails");
        // The junk sizes are thumbnails 1000 + 500, part.tmp 200 and debug.log 300, for 2000 bytes
        // in all. song.mp3 in Music must not be listed, but the empty Music/empty folder must be.
        file(thumbnails, "1.jpg", 1000);
        file(thumbnails, "2.jpg", 500);
        File tmp = file(storage, "Download/part.tmp", 200);
        File log = file(storage, "app/debug.log", 300);
        File kept = file(storage, "Music/song.mp3", 100);
        File empty = new File(storage, "Music/empty");
        empty.mkdirs();

        DiskCleanerActivity activity = Robolectric.buildActivity(DiskCleanerActivity.class).setup().get();
        RecyclerView list = activity.getRecyclerView();
        waitFor(() -> list.getAdapter() instanceof JunkCleanAdapter);

        JunkCleanAdapter adapter = (JunkCleanAdapter) list.getAdapter();
        // the .tmp file in Download counts once, in the first category that takes it
        assertEquals("[Thumbnails, .thumbnails, Temporary and log files, part.tmp, debug.log, Empty folders, empty,"
                + " Cache junk, Uninstall leftovers, Downloads]", rows(adapter).toString());
        // 2000 bytes / 1024 = 1.953, shown as 1.95 KB.
        assertEquals("1.95 KB", ((TextView) activity.findViewById(R.id.cleaner_total_size)).getText().toString());

        // Keep the log file: its row's check box
        RecyclerView.ViewHolder logRow = list.findViewHolderForAdapterPosition(4);
        logRow.itemView.findViewById(R.id.junk_check_area).performClick();
        // Unchecking debug.log at position 4 takes its 300 bytes off the selection: 2000 − 300 =
        // 1700.
        assertFalse(adapter.getNode(4).item.isSelected());
        assertEquals(1700, activity.getCleaner().getSelectedSize());

        activity.getActionButton().performClick();
        waitFor(() -> !thumbnails.exists() && !tmp.exists() && !empty.exists());
        waitFor(() -> list.getAdapter() instanceof ResultAdapter && list.getChildCount() > 0);
        assertTrue(log.exists());
        assertTrue(kept.exists());
        TextView header = (TextView) list.getChildAt(0).findViewById(R.id.mem_result);
        // 1700 / 1024 = 1.66, so the header reports only what was selected. debug.log and song.mp3
        // must both still exist.
        assertEquals("Cleaned: 1.66 KB", header.getText().toString());
    }

    @Test
    public void aCleanThatEndsAfterTheResultCardsLeavesWhatStayedInTheHistory() throws Exception {
        File thumbnails = new File(Environment.getExternalStorageDirectory(), "DCIM/.thumbnails");
        file(thumbnails, "1.jpg", 1000);
        DiskCleanerActivity activity = Robolectric.buildActivity(DiskCleanerActivity.class).setup().get();
        RecyclerView list = activity.getRecyclerView();
        waitFor(() -> list.getAdapter() instanceof JunkCleanAdapter);
        SharedPreferences history = activity.getSharedPreferences("clean_history", Context.MODE_PRIVATE);

        // the clean waits for the thumbnails' list until the result cards are in
        List<JunkItem> thumbnailItems = activity.getCleaner().getCategories().get(0).getChildren();
        // The test thread holds this list's monitor, so the clean cannot finish while the block
        // runs. The result cards must still appear, and even after 10 seconds of looper time the
        // history keeps its selected_size of 1000. Once the lock is released, the thumbnails go
        // and selected_size drops to 0.
        synchronized (thumbnailItems) {
            activity.getActionButton().performClick();
            waitFor(() -> list.getAdapter() instanceof ResultAdapter && list.getChildCount() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(1000, history.getLong("selected_size", -1));
        }
        waitFor(() -> !thumbnails.exists());
        waitFor(() -> history.getLong("selected_size", -1) == 0);
    }

    @Test
    public void aJunkRowOpensItsProperties() throws Exception {
        // A single 10-byte log at the storage root makes old.log the first item under its
        // category, at position 2.
        file(Environment.getExternalStorageDirectory(), "old.log", 10);
        DiskCleanerActivity activity = Robolectric.buildActivity(DiskCleanerActivity.class).setup().get();
        RecyclerView list = activity.getRecyclerView();
        waitFor(() -> list.getAdapter() instanceof JunkCleanAdapter);

        // Rows: Thumbnails, Temporary and log files, old.log, Empty folders, ...
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Clicking a junk row, not its check box, must open a dialog titled Properties.
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Properties", dialog.getTitle().toString());
    }

    @Test
    public void appJunkOpensItsAppAndADownloadAsksBeforeItIsSelected() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // The fake installed package com.cached has a cache file of 300 bytes and a files entry of
        // 5 bytes. com.gone has an obb but is not installed, and movie.mp4 sits in Download.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.cached";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Cached App";
        info.applicationInfo.sourceDir = file(storage, "apk/base.apk", 10).getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        file(storage, "Android/data/com.cached/cache/a.bin", 300);
        file(storage, "Android/data/com.cached/files/keep.bin", 5);
        file(storage, "Android/obb/com.gone/main.obb", 200);
        file(storage, "Download/movie.mp4", 100);

        DiskCleanerActivity activity = Robolectric.buildActivity(DiskCleanerActivity.class).setup().get();
        RecyclerView list = activity.getRecyclerView();
        waitFor(() -> list.getAdapter() instanceof JunkCleanAdapter);
        JunkCleanAdapter adapter = (JunkCleanAdapter) list.getAdapter();
        // keep.bin is not listed. The installed app's cache shows under its label, and the
        // orphaned obb shows under its package name.
        assertEquals("[Thumbnails, Temporary and log files, Empty folders, Cache junk, Cached App,"
                + " Uninstall leftovers, com.gone, Downloads, movie.mp4]", rows(adapter).toString());
        // The app's cache row must read Clean and show its tip, the obb row Not installed, and the
        // download row Keep.
        assertEquals("Clean", policy(list, 4));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.junk_tip).getVisibility());
        assertEquals("Not installed", policy(list, 6));
        assertEquals("Keep", policy(list, 8));
        // The selection starts at 500 bytes, the 300-byte cache plus the 200-byte obb. The kept
        // download is not included.
        assertEquals(500, activity.getCleaner().getSelectedSize());

        // Clicking the app's row must open a dialog titled with the app's label.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("Cached App", ((AppDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // The first download selected asks first
        list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.junk_check_area).performClick();
        // The item stays unselected until the right-hand button confirms the Alert. The selection
        // then grows by 100 bytes to 600.
        AppDialog warning = (AppDialog) ShadowDialog.getLatestDialog();
        assertEquals("Alert", warning.getTitle().toString());
        assertFalse(adapter.getNode(8).item.isSelected());
        warning.findViewById(R.id.dialog_button_right).performClick();
        assertTrue(adapter.getNode(8).item.isSelected());
        assertEquals(600, activity.getCleaner().getSelectedSize());
    }

    /**
     * Reads the policy label of the row at that position. It depends on the row having a bound
     * holder, which the tall screen provides.
     */
    private static String policy(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.junk_policy)).getText().toString();
    }

    @Test
    public void nothingFoundShowsTheResultAtOnce() throws Exception {
        // This test writes no files, so the scan is expected to go straight to the result list,
        // headed Clean completed, with no junk list in between.
        DiskCleanerActivity activity = Robolectric.buildActivity(DiskCleanerActivity.class).setup().get();
        RecyclerView list = activity.getRecyclerView();
        waitFor(() -> list.getAdapter() instanceof ResultAdapter && list.getChildCount() > 0);

        TextView header = (TextView) list.getChildAt(0).findViewById(R.id.mem_result);
        assertEquals("Clean completed", header.getText().toString());
    }
}
