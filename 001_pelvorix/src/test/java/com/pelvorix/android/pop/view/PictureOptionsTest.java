package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.HistoryPictureDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The picture window's sort offers the picture sources and sort orders; a pick applies. */
@RunWith(RobolectricTestRunner.class)
public class PictureOptionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileExplorerActivity pictures() throws Exception {
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("i16-pics"));
        activity.gotoPath("pic://");
        ShadowLooper.idleMainLooper();
        MainScreen.tool(activity, R.string.action_sort);
        return activity;
    }

    @Test
    public void pickingTheAlbumsShowsThem() throws Exception {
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
        assertEquals(0, AppContext.getInstance(activity).getSortType());
    }
}
