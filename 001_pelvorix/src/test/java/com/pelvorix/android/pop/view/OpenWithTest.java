package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.app.OpenRecomm;
import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Open a file with an app through the app's chooser. */
@RunWith(RobolectricTestRunner.class)
public class OpenWithTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static ComponentName viewer(FileExplorerActivity activity, String name, String type) {
        ComponentName viewer = new ComponentName("com.example." + name, "com.example." + name + ".Viewer");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        packages.addIntentFilterForActivity(viewer, filter);
        return viewer;
    }

    /** The file's tap as the explorer passes it on: the chooser's intent, run as an activity. */
    private static OpenRecomm tapFile(FileExplorerActivity activity, String name) {
        MainScreen.item(activity, name).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenRecomm.class.getName(), chooser.getComponent().getClassName());
        return Robolectric.buildActivity(OpenRecomm.class, chooser).setup().get();
    }

    @Test
    public void oneAppOpensAtOnceSeveralAreListedAndAlwaysIsRemembered() throws Exception {
        File root = tmp.newFolder("open");
        new File(root, "a.txt").createNewFile();
        new File(root, "b.pdf").createNewFile();
        new File(root, "c.doc").createNewFile();
        FileExplorerActivity activity = MainScreen.start(root);
        ComponentName pdf = viewer(activity, "pdf", "application/pdf");
        viewer(activity, "text1", "text/plain");
        ComponentName text2 = viewer(activity, "text2", "text/plain");

        // one app: started at once, the chooser ends
        OpenRecomm single = tapFile(activity, "b.pdf");
        assertEquals(pdf, shadowOf(single).getNextStartedActivity().getComponent());
        assertTrue(single.isFinishing());

        // two apps: listed with their labels; "always" and a pick start that one and remember it
        OpenRecomm chooser = tapFile(activity, "a.txt");
        ListView apps = (ListView) chooser.findViewById(R.id.open_recomm_open_list);
        assertEquals(2, apps.getCount());
        assertEquals(chooser.getString(R.string.action_select),
                ((TextView) chooser.findViewById(R.id.open_recomm_title)).getText().toString());
        int pick = 0;
        while (!text2.getClassName().equals(((com.pelvorix.android.pop.view.utils.ResolvedApp) apps.getItemAtPosition(pick)).className)) {
            pick++;
        }
        chooser.findViewById(R.id.open_recomm_default_check).performClick();
        shadowOf(apps).performItemClick(pick);
        Intent started = shadowOf(chooser).getNextStartedActivity();
        assertEquals(text2, started.getComponent());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("text/plain", started.getType());
        assertEquals(text2.flattenToString(), AppContext.getInstance(activity).getAssociatedApp(".txt"));
        MainScreen.item(activity, "a.txt").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(text2, shadowOf(activity).getNextStartedActivity().getComponent());

        // no app for the type: the type error
        OpenRecomm none = tapFile(activity, "c.doc");
        assertNull(shadowOf(none).getNextStartedActivity());
        assertEquals(activity.getString(R.string.app_type_error), ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }
}
