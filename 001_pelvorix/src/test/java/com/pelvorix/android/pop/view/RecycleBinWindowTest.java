package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.impl.recycle.RecycleBin;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The drawer's Recycle Bin opens a window on the bin; restore and delete work there. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinWindowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Items recycled from origin are expected under bin with the same name.
     */
    private final File origin = new File(new File(AppConstants.APP_DIR).getParentFile(), "bin");
    private final File bin = new File(AppConstants.APP_DIR, "recycle");

    @After
    public void clean() {
        for (String name : new String[]{"kept.txt", "gone.txt"}) {
            new File(origin, name).delete();
            new File(bin, name).delete();
        }
        // origin is deleted last, once its files are gone; File.delete on a folder that still has
        // files in it returns false and leaves it.
        origin.delete();
    }

    @Test
    public void drawerOpensTheBinWhereItemsAreRestoredAndDeleted() throws Exception {
        origin.mkdirs();
        for (String name : new String[]{"kept.txt", "gone.txt"}) {
            new File(origin, name).createNewFile();
            assertTrue(RecycleBin.recycle(new LocalFileObject(new File(origin, name))));
        }
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("home"));
        DiskUsageWindowTest.drawer(activity, R.string.recycle_title);
        ListView choices = (ListView) latestDialog().findViewById(R.id.dialog_items);
        // The third choice in the drawer dialog must be Open; the assertion pins that position
        // before it is clicked.
        assertEquals(activity.getString(R.string.action_open), choices.getItemAtPosition(2));
        shadowOf(choices).performItemClick(2);
        ShadowLooper.idleMainLooper();
        assertEquals("recycle://", activity.getCurrentPath());
        idleUntil(() -> MainScreen.shown(activity).contains("kept.txt") && MainScreen.shown(activity).contains("gone.txt"));

        select(activity, "kept.txt");
        tapAction(activity, R.string.context_menu_property);
        // On a bin item the property action leads to a dialog whose right button restores the
        // item. The restore is not done when press returns, so idleUntil waits for the file to be
        // back in origin.
        press(latestDialog(), R.id.dialog_button_right);
        idleUntil(() -> new File(origin, "kept.txt").exists() && !new File(bin, "kept.txt").exists());

        // with the bin on, an item already in it is asked about and deleted for good
        AppContext.getInstance(activity).setRecycleBinEnabled(true);
        select(activity, "gone.txt");
        tapAction(activity, R.string.action_delete);
        // The multi-item confirmation text is shown even for a single item, and its right button
        // removes the item from the bin without putting it back in origin.
        assertEquals(activity.getString(R.string.msg_delete_multi_confirm),
                ((TextView) latestDialog().findViewById(R.id.dialog_message)).getText().toString());
        press(latestDialog(), R.id.dialog_button_right);
        idleUntil(() -> !new File(bin, "gone.txt").exists());
        assertFalse(new File(origin, "gone.txt").exists());
    }
}
