/*
 * Checks the search categories offered once the toolbar search is opened on a folder holding
 * Notes.txt and photo.jpg. openSearch builds the options menu into a RoboMenu, finds the Search
 * entry by its title, takes its SearchView and expands it, which shows the category popup. pick
 * finds that popup among the window manager's views and taps one category. Each test then reads
 * the shown listing, the current view's search scope, or the latest toast.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.pelvorix.android.pop.prp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;

/** The search item opens the category popup; a pick sets what is searched. */
@RunWith(RobolectricTestRunner.class)
public class SearchCategoryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileExplorerActivity activity;
    private SearchView search;

    @Before
    public void openSearch() throws Exception {
        File root = tmp.newFolder("search");
        new File(root, "Notes.txt").createNewFile();
        new File(root, "photo.jpg").createNewFile();
        activity = MainScreen.start(root);
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // Entries are matched by title. If the title is missing, item stays null and the lines
        // below fail on it.
        MenuItem item = null;
        for (int i = 0; i < menu.size(); i++) {
            if (activity.getString(R.string.action_search).equals(menu.getItem(i).getTitle().toString())) {
                item = menu.getItem(i);
            }
        }
        search = (SearchView) MenuItemCompat.getActionView(item);
        item.expandActionView();
        // Idling lets work posted by the expansion run, so the category popup exists before a test
        // looks for it.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the category of the popup shown. */
    private void pick(int id) {
        View category = null;
        // The popup is a separate window. The window manager shadow lists all attached root views,
        // and the last shown one that holds the id is used.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (window.isShown() && window.findViewById(id) != null) {
                category = window.findViewById(id);
            }
        }
        assertNotNull(category);
        category.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickingImagesSearchesImagesOnly() {
        pick(R.id.search_category_image_container);
        // Only the .jpg file passes the image category.
        assertEquals(Collections.singletonList("photo.jpg"), shown(activity));
        // Picking images keeps the scope on the current folder.
        assertEquals("current", activity.getCurrentView().getSearchScope());
    }

    @Test
    public void pickingAllWantsAKeyword() {
        pick(R.id.search_category_all_container);
        // Picking all widens the scope to all, with no query entered yet.
        assertEquals("all", activity.getCurrentView().getSearchScope());
        // SearchView hands no empty query on: the search's own listener is asked, as with a keyword
        SearchView.OnQueryTextListener listener = ReflectionHelpers.getField(search, "mOnQueryChangeListener");
        listener.onQueryTextSubmit("");
        ShadowLooper.idleMainLooper();
        // With no keyword, the app answers with a toast asking for one instead of searching.
        assertEquals(activity.getString(R.string.input_search_keyword), ShadowToast.getTextOfLatestToast());
    }
}
