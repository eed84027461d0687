package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.HistoryPictureDialog;
import com.pelvorix.android.util.PathUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;

/** the picture window's sort offers the picture sources and sort orders; a pick applies. */
@RunWith(RobolectricTestRunner.class)
public class PictureOptionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileExplorerActivity pictures() throws Exception {
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("pics"));
        activity.gotoPath("pic://");
        ShadowLooper.idleMainLooper();
        MainScreen.tool(activity, R.string.action_sort);
        return activity;
    }

    @Test
    public void pickingTheAlbumsShowsThem() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        for (String picture : new String[]{"trip/a.jpg", "trip/b.png", "home/c.jpg", "home/notes.txt"}) {
            new File(storage, picture).getParentFile().mkdirs();
            new File(storage, picture).createNewFile();
        }
        // The refresh comes after the files exist and before the activity starts, so the later
        // album listing can see them.
        PathUtils.refreshStoragePaths();
        FileExplorerActivity activity = pictures();
        Dialog dialog = MainScreen.latestDialog();
        assertTrue(dialog instanceof HistoryPictureDialog);
        View albums = dialog.findViewById(R.id.grid1);
        // the pictures shown now are the chosen source
        assertTrue(dialog.findViewById(R.id.grid2).isSelected());
        assertFalse(albums.isSelected());
        // with neither sort setting on, no sort orders are offered
        assertEquals(View.GONE, dialog.findViewById(R.id.sort).getVisibility());

        albums.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("gallery://local/buckets/", activity.getCurrentPath());
        // the folders holding pictures; one opened lists its pictures
        assertEquals(Arrays.asList("home", "trip"), MainScreen.shown(activity));
        MainScreen.item(activity, "trip").performClick();
        ShadowLooper.idleMainLooper();
        // trip lists both its files, so a .png counts as a picture just as a .jpg does.
        assertEquals(Arrays.asList("a.jpg", "b.png"), MainScreen.shown(activity));
    }

    @Test
    public void pickingASortOrderStoresIt() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("picture_sort", true).putInt("sort_type", 6).commit();
        FileExplorerActivity activity = pictures();
        Dialog dialog = MainScreen.latestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sort).getVisibility());
        assertTrue(dialog.findViewById(R.id.sort).findViewById(R.id.row1).isSelected());
        View byName = dialog.findViewById(R.id.sort).findViewById(R.id.row2);
        byName.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The tap on row2 stores sort type 0 and closes the dialog; the test reads the value back
        // through AppContext, not from the raw preference.
        assertEquals(0, AppContext.getInstance(activity).getSortType());
    }
}
