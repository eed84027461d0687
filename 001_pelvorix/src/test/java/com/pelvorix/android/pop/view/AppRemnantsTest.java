/*
 * Robolectric tests drive the dialog that lists the folders a removed package left on external
 * storage. Each test writes zero-filled files under folders named after APP and starts the
 * activity on a temporary folder. It then sends a package-removed broadcast and idles the main
 * looper so the dialog can appear. The first test checks sizes, counts, ordering, the
 * exclude-cache box, a row tap, the at-least-one rule and deletion. The second checks that an
 * update shows no dialog and that excluding cache spares cache, thumbnail and temp files.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The folders an uninstalled app left: listed with their sizes, checked, opened, deleted. */
@RunWith(RobolectricTestRunner.class)
public class AppRemnantsTest {
    /**
     * Used both in the broadcast's "package:" URI and in the folder paths, so the dialog only
     * finds these folders while the two match.
     */
    private static final String APP = "com.example.app";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Creates the parent folders first, because FileOutputStream cannot create a file in a folder
     * that does not exist; the file holds size zero bytes, so its length equals size exactly.
     */
    private static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /**
     * Builds child row number child of group 0, the only group here, straight from the adapter
     * with no view to reuse, so its text reflects the adapter's state at the moment of the call.
     */
    private static View row(ExpandableListView list, int child) {
        return list.getExpandableListAdapter().getChildView(0, child, false, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void leftoversListedCheckedOpenedAndDeleted() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File data = new File(storage, "Android/data/" + APP);
        File top = new File(storage, APP);
        write(new File(data, "files/a.txt"), 1000);
        write(new File(data, "cache/c.bin"), 500);
        write(new File(top, "b.txt"), 100);
        FileExplorerActivity activity = MainScreen.start(tmp.getRoot());

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + APP)));
        ShadowLooper.idleMainLooper();
        Dialog dialog = MainScreen.latestDialog();
        ExpandableListView list = (ExpandableListView) dialog.findViewById(R.id.remnant_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals(2, adapter.getChildrenCount(0));
        // counted in the background, then listed largest first
        MainScreen.idleUntil(() -> text(row(list, 1), R.id.textView2).equals("1 Files, 0 Folders"));
        // Worked sizes: the Android/data folder holds 1000 + 500 = 1500 bytes, 1500 / 1024 ≈ 1.46
        // KB, and it outranks the 100-byte top folder, so it is row 0.
        assertEquals("Android/data/" + APP + " (1.46 KB)", text(row(list, 0), R.id.path));
        // Two files (a.txt, c.bin) inside two folders (files, cache).
        assertEquals("2 Files, 2 Folders", text(row(list, 0), R.id.textView2));
        // The group header sums both folders: 1600 / 1024 = 1.5625, shown as 1.56 KB.
        assertEquals(APP + " (1.56 KB)", text(adapter.getGroupView(0, true, null, list), R.id.textView1));
        ((CheckBox) dialog.findViewById(R.id.remnant_exclude_cache)).setChecked(true);
        // Read right after the check with no idling: c.bin drops out of the count while the cache
        // folder still counts.
        assertEquals("1 Files, 2 Folders", text(row(list, 0), R.id.textView2));

        // a tap on a folder shows its properties
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // A list with no layout has no child views, so it is measured and laid out at 480×800
        // before a row can be clicked; index 2 here is a folder row whose properties dialog names
        // it APP.
        list.layout(0, 0, 480, 800);
        list.getChildAt(2).performClick();
        // Advances the main looper clock by 200 ms, so work posted with a delay up to that also
        // runs, not just work due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(APP, ((TextView) MainScreen.latestDialog().findViewById(R.id.name)).getText().toString());
        MainScreen.latestDialog().dismiss();

        // all are checked at first; with none checked Delete asks for one
        row(list, 0).findViewById(R.id.checkBox1).performClick();
        row(list, 1).findViewById(R.id.checkBox1).performClick();
        // With both rows unchecked, the right button shows a toast and leaves the dialog open.
        MainScreen.press(dialog, R.id.dialog_button_right);
        // The message template's {0} is filled with the folder category name.
        assertEquals(activity.getString(R.string.msg_one_item_selected_at_least).replace("{0}",
                activity.getString(R.string.category_folder)), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Only row 1, the smaller top folder, is checked again, and cache is no longer excluded,
        // so only that folder is deleted and data/files/a.txt stays.
        row(list, 1).findViewById(R.id.checkBox1).performClick();
        ((CheckBox) dialog.findViewById(R.id.remnant_exclude_cache)).setChecked(false);
        MainScreen.press(dialog, R.id.dialog_button_right);
        assertFalse(dialog.isShowing());
        // Deletion finishes off the main looper's current turn, so the test polls until the folder
        // is gone.
        MainScreen.idleUntil(() -> !top.exists());
        assertTrue(new File(data, "files/a.txt").exists());
    }

    @Test
    public void updateOffersNothingAndCacheCanBeKept() throws Exception {
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/" + APP);
        write(new File(data, "files/a.txt"), 10);
        write(new File(data, "cache/c.bin"), 10);
        write(new File(data, ".thumbnails/t.jpg"), 10);
        write(new File(data, "files/d.tmp"), 10);
        FileExplorerActivity activity = MainScreen.start(tmp.getRoot());
        // Kept so that the identity check below shows a replacing removal opened no new dialog.
        Dialog before = MainScreen.latestDialog();
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + APP))
                .putExtra(Intent.EXTRA_REPLACING, true));
        ShadowLooper.idleMainLooper();
        // Same object, so EXTRA_REPLACING set to true means no leftover dialog.
        assertTrue(MainScreen.latestDialog() == before);

        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + APP)));
        ShadowLooper.idleMainLooper();
        Dialog dialog = MainScreen.latestDialog();
        ((CheckBox) dialog.findViewById(R.id.remnant_exclude_cache)).setChecked(true);
        MainScreen.press(dialog, R.id.dialog_button_right);
        // Waits on a.txt, the file that is deleted, before checking the kept ones.
        MainScreen.idleUntil(() -> !new File(data, "files/a.txt").exists());
        assertTrue(new File(data, "cache/c.bin").exists());
        assertTrue(new File(data, ".thumbnails/t.jpg").exists());
        assertTrue(new File(data, "files/d.tmp").exists());
    }
}
