/*
 * Exercises basic navigation in FileExplorerActivity over a temporary home folder holding
 * docs/inside.txt, readme.txt and .hidden. Listing tasks run inline and the main looper is idled
 * after each action, so every assertion sees a finished listing. The tests cover opening a folder
 * by tapping its row, going up with Back, refreshing from the options menu, typing a path into the
 * path input, and tapping segments of the path bar. The names that shown reports leave out
 * .hidden.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.pelvorix.android.pop.view.MainScreen.shown;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.widget.PathInputView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Browsing folders in the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FileExplorerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        // Folders are listed at once instead of in the background.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        root = tmp.newFolder("home");
        new File(root, "docs").mkdir();
        new File(root, "docs/inside.txt").createNewFile();
        new File(root, "readme.txt").createNewFile();
        // .hidden is created so the listings can be checked to omit it.
        new File(root, ".hidden").createNewFile();
        Intent intent = new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(root));
        activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Package-private and static so other tests can tap rows too. The list first gets an exact 480
     * by 800 layout, because findViewHolderForAdapterPosition only finds rows that have been laid
     * out and returns null otherwise.
     */
    static void tapItem(BaseExplorerView view, int position) {
        RecyclerView list = view.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private void typePath(String path) {
        // Tapping path_edit brings up the path input.
        activity.findViewById(R.id.path_edit).performClick();
        PathInputView input = (PathInputView) activity.findViewById(R.id.path_input);
        assertEquals(View.VISIBLE, input.getVisibility());
        ((EditText) input.getChildAt(0)).setText(path);
        ((Button) input.getChildAt(1)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, input.getVisibility());
    }

    @Test
    public void opensFoldersGoesUpAndRefreshes() throws Exception {
        assertEquals(root.getPath(), activity.getCurrentPath());
        // docs is listed before readme.txt, and .hidden is not listed.
        assertEquals(List.of("docs", "readme.txt"), shown(activity));

        // Row 0 is docs.
        tapItem(activity.getCurrentView(), 0);
        assertEquals(new File(root, "docs").getPath(), activity.getCurrentPath());
        assertEquals(List.of("inside.txt"), shown(activity));

        // Back here goes up one folder rather than exiting.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(root.getPath(), activity.getCurrentPath());

        // A file added on disk appears only after Refresh. The menu is built into a RoboMenu and
        // searched for the refresh item by its title.
        new File(root, "new.txt").createNewFile();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem refresh = null;
        for (int i = 0; i < menu.size(); i++) {
            if (activity.getString(R.string.action_refresh).equals(menu.getItem(i).getTitle().toString())) {
                refresh = menu.getItem(i);
            }
        }
        activity.onOptionsItemSelected(refresh);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("docs", "new.txt", "readme.txt"), shown(activity));
    }

    @Test
    public void typedPathOpensAFolderAFileOrSaysItIsInvalid() {
        String docs = new File(root, "docs").getPath();
        typePath(docs);
        assertEquals(docs, activity.getCurrentPath());

        // A typed file path does not navigate. It starts the OpenRecomm chooser, whose intent
        // extra holds a VIEW intent for the file, typed text/plain.
        typePath(new File(root, "readme.txt").getPath());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.pelvorix.android.pop.app.OpenRecomm", chooser.getComponent().getClassName());
        Intent view = chooser.getParcelableExtra("intent");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(root, "readme.txt")), view.getData());
        assertEquals("text/plain", view.getType());

        // A path that doesn't exist shows message_invalid_path and leaves the current folder at
        // docs.
        typePath(new File(root, "missing").getPath());
        assertEquals(activity.getString(R.string.message_invalid_path), ShadowToast.getTextOfLatestToast());
        assertEquals(docs, activity.getCurrentPath());
    }

    @Test
    public void breadcrumbSegmentOpensThatFolder() {
        // docs is opened first so the bar has a segment for root and one for docs.
        tapItem(activity.getCurrentView(), 0);
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.path);
        int segments = bar.getChildCount();
        // The last segment is the folder shown; a tap on it changes nothing.
        bar.getChildAt(segments - 1).performClick();
        assertEquals(new File(root, "docs").getPath(), activity.getCurrentPath());
        // The segment before the last one is root.
        bar.getChildAt(segments - 2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(root.getPath(), activity.getCurrentPath());
        assertTrue(shown(activity).contains("readme.txt"));
    }
}
