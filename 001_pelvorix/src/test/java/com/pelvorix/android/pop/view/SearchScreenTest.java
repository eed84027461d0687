/*
 * Tests the separate search screen: which folder each entry point passes in EXTRA_PATH, and the
 * round trip from a query to a result opened back in the explorer. searchFromToolbar fires the
 * options menu's Search files entry and returns the intent the explorer started. The first test
 * builds the search activity from that intent, drives its views by child index, and hands the
 * result's intent to the explorer through onNewIntent. The second test compares the path sent from
 * the drawer while inside a folder with the path sent from the toolbar on the home page.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.app.search.SearchActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The search screen from the toolbar, the home page and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The home page caches this run's storage roots: the next test reads its own. */
    @After
    public void forgetStorageRoots() {
        PathUtils.setMountsChanged(true);
    }

    /** Picks the options menu's Search files. */
    private static Intent searchFromToolbar(FileExplorerActivity activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        // The menu is never shown, so the entry is found by title and onOptionsItemSelected is
        // called directly.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (activity.getString(R.string.search_files).equals(item.getTitle().toString())) {
                activity.onOptionsItemSelected(item);
            }
        }
        // Robolectric records the started intent instead of launching it. The result is null if
        // nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void toolbarSearchFindsNamesInSubfoldersAndAResultOpensInTheExplorer() throws Exception {
        File root = tmp.newFolder("search");
        // The file sits two levels down, so finding it proves the search walks subfolders.
        File deep = new File(root, "a/b");
        deep.mkdirs();
        // The name has report in another case and no dot, so one hit for the query report shows
        // the match ignores case, while other.txt must not match.
        new File(deep, "Report-txt").createNewFile();
        new File(root, "other.txt").createNewFile();
        FileExplorerActivity activity = MainScreen.start(root);

        Intent started = searchFromToolbar(activity);
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(root.getPath(), started.getStringExtra(SearchActivity.EXTRA_PATH));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // The views are taken by position in the content root's first child: the query field at 0,
        // the go button at 1 and the results list at 3.
        ViewGroup screen = (ViewGroup) ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        EditText query = (EditText) screen.getChildAt(0);
        View go = screen.getChildAt(1);
        ListView results = (ListView) screen.getChildAt(3);

        // An empty query only raises the keyword toast.
        go.performClick();
        assertEquals(search.getString(R.string.input_search_keyword), ShadowToast.getTextOfLatestToast());

        query.setText("report");
        go.performClick();
        // The search runs in the background, so the wait polls until the list holds one row. That
        // row's item is the absolute path string of the match.
        MainScreen.idleUntil(() -> results.getCount() == 1);
        assertEquals(new File(deep, "Report-txt").getAbsolutePath(), results.getItemAtPosition(0));

        // Tapping a result starts an intent to open it and finishes the search screen. The test
        // passes that intent to the explorer's onNewIntent itself.
        shadowOf(results).performItemClick(0);
        Intent open = shadowOf(search).getNextStartedActivity();
        assertTrue(search.isFinishing());
        activity.onNewIntent(open);
        ShadowLooper.idleMainLooper();
        // The explorer opens the folder holding the result and lists the file there.
        assertEquals(deep.getPath(), activity.getCurrentPath());
        assertTrue(MainScreen.shown(activity).contains("Report-txt"));
    }

    @Test
    public void homePageSearchesTheStorageAndTheDrawerTheCurrentFolder() throws Exception {
        File root = tmp.newFolder("search2");
        FileExplorerActivity activity = MainScreen.start(root);

        DiskUsageWindowTest.drawer(activity, R.string.search_files);
        // From the drawer inside a folder, Search files passes that folder.
        assertEquals(root.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra(SearchActivity.EXTRA_PATH));

        DiskUsageWindowTest.drawer(activity, R.string.location_home_page);
        // On the home page, the toolbar search passes the external storage path instead of a
        // folder.
        assertEquals(DateUtils.getExternalStoragePath(), searchFromToolbar(activity).getStringExtra(SearchActivity.EXTRA_PATH));
    }
}
