package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/** Search in the action bar: the window lists the names holding what is searched. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void searchByNameFindsTheFileAndClosingTheSearchShowsAllAgain() throws Exception {
        File root = tmp.newFolder("home");
        new File(root, "Notes.txt").createNewFile();
        new File(root, "photo.jpg").createNewFile();
        FileExplorerActivity activity = MainScreen.start(root);

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = null;
        for (int i = 0; i < menu.size(); i++) {
            if (activity.getString(R.string.action_search).equals(menu.getItem(i).getTitle().toString())) {
                item = menu.getItem(i);
            }
        }
        SearchView search = (SearchView) MenuItemCompat.getActionView(item);
        item.expandActionView();
        ShadowLooper.idleMainLooper();

        search.setQuery("note", true);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("Notes.txt"), shown(activity));
        assertTrue(activity.getCurrentView().isInSearchMode());

        // typing goes on searching; closing the search lists all again
        search.setQuery("photo", false);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("photo.jpg"), shown(activity));
        item.collapseActionView();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Notes.txt", "photo.jpg"), shown(activity));
        assertFalse(activity.getCurrentView().isInSearchMode());
    }
}
