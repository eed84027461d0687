/*
 * Tests in-place search from the action bar on a folder holding Notes.txt and photo.jpg, where the
 * explorer's own listing is filtered instead of opening another screen. Each test builds the
 * options menu into a RoboMenu, finds entries by title with entry, and expands the search item.
 * The first test drives the SearchView's query and then collapses it; the second picks the picture
 * filter from the advanced options submenu.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import com.pelvorix.android.pop.prp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/** Search in the action bar: the window lists the names holding what is searched. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        root = tmp.newFolder("home");
        new File(root, "Notes.txt").createNewFile();
        new File(root, "photo.jpg").createNewFile();
        activity = MainScreen.start(root);
    }

    /**
     * Returns the first item in menu whose title equals the string resource, or null. A null makes
     * the caller fail on its next use.
     */
    private static MenuItem entry(FileExplorerActivity activity, Menu menu, int title) {
        for (int i = 0; i < menu.size(); i++) {
            if (activity.getString(title).equals(menu.getItem(i).getTitle().toString())) {
                return menu.getItem(i);
            }
        }
        return null;
    }

    @Test
    public void searchByNameFindsTheFileAndClosingTheSearchShowsAllAgain() throws Exception {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = entry(activity, menu, R.string.action_search);
        SearchView search = (SearchView) MenuItemCompat.getActionView(item);
        item.expandActionView();
        ShadowLooper.idleMainLooper();

        // Submitting note matches Notes.txt regardless of case and switches the view into search
        // mode.
        search.setQuery("note", true);
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("Notes.txt"), shown(activity));
        assertTrue(activity.getCurrentView().isInSearchMode());

        // typing goes on searching; closing the search lists all again
        search.setQuery("photo", false);
        // No submit was asked for, so the listing changing to photo.jpg shows the filter follows
        // each text change.
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("photo.jpg"), shown(activity));
        // Collapsing the action view leaves search mode and brings back the full listing in name
        // order.
        item.collapseActionView();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("Notes.txt", "photo.jpg"), shown(activity));
        assertFalse(activity.getCurrentView().isInSearchMode());
    }

    @Test
    public void searchInPicturesListsOnlyPictures() {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = entry(activity, menu, R.string.action_search);
        item.expandActionView();
        ShadowLooper.idleMainLooper();

        // Advanced options is a submenu of the options menu. RoboMenuItem.click runs the picture
        // entry's click handling as if it were tapped.
        SubMenu options = entry(activity, menu, R.string.search_advanced_options).getSubMenu();
        ((RoboMenuItem) entry(activity, options, R.string.search_in_picture)).click();
        ShadowLooper.idleMainLooper();
        // Without any query typed, only photo.jpg passes the picture filter.
        assertEquals(Collections.singletonList("photo.jpg"), shown(activity));
    }
}
