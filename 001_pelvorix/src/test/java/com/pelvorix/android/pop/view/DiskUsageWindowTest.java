package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.app.diskusage.DiskUsageFragment;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.adapter.ToolsAdapter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The drawer's Disk Usage opens the disk-usage window. */
@RunWith(RobolectricTestRunner.class)
public class DiskUsageWindowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final File root = new File(Environment.getExternalStorageDirectory(), "du");

    private static void file(File dir, String path, int size) throws Exception {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /** Taps the drawer's entry with that title. */
    static void drawer(FileExplorerActivity activity, int title) {
        ToolsAdapter drawer = activity.getNavigationPanel();
        for (int g = 0; g < drawer.getGroupCount(); g++) {
            for (int i = 0; i < drawer.getChildrenCount(g); i++) {
                View row = drawer.getChildView(g, i, false, null, new FrameLayout(activity));
                if (activity.getString(title).equals(((TextView) row.findViewById(R.id.tools_title)).getText().toString())) {
                    drawer.getChild(g, i).listener.onClick(row);
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        throw new AssertionError(activity.getString(title) + " is not in the drawer");
    }

    @After
    public void clean() {
        new File(root, "big/a.bin").delete();
        new File(root, "big").delete();
        new File(root, "small.txt").delete();
        root.delete();
    }

    @Test
    public void drawerOpensFolderSizesAndOpenSelectDeleteWorkThere() throws Exception {
        file(root, "big/a.bin", 3000);
        file(root, "small.txt", 100);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("home"));
        drawer(activity, R.string.diskusage_title);
        assertTrue(activity.getCurrentView() instanceof DiskUsageFragment);
        DiskUsageFragment view = (DiskUsageFragment) activity.getCurrentView();
        idleUntil(() -> !view.isRefreshing() && MainScreen.shown(activity).contains("du"));

        MainScreen.item(activity, "du").performClick();
        idleUntil(() -> !view.isRefreshing() && MainScreen.shown(activity).contains("small.txt"));
        assertEquals("[big, small.txt]", MainScreen.shown(activity).toString());
        assertEquals("du://" + root.getPath(), activity.getCurrentPath());

        MainScreen.item(activity, "small.txt").performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertNotNull(open);

        MainScreen.select(activity, "small.txt");
        tapAction(activity, R.string.action_delete);
        idleUntil(() -> !new File(root, "small.txt").exists());
        idleUntil(() -> !view.isRefreshing() && MainScreen.shown(activity).equals(java.util.Collections.singletonList("big")));
        assertFalse(new File(root, "small.txt").exists());
    }
}
