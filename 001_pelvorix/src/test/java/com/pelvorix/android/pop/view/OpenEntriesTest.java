package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.find;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static com.pelvorix.android.pop.view.MainScreen.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.widget.FileChooserDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.widget.PathInputView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The open, run, save-to, delete-current, go-to, open-in-browser and app info entries. */
@RunWith(RobolectricTestRunner.class)
public class OpenEntriesTest {
    private File root;
    private File docs;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = new File(Environment.getExternalStorageDirectory(), "open");
        docs = new File(root, "docs");
        new File(docs, "inner").mkdirs();
        new File(root, "a.txt").createNewFile();
        // the storage volumes of this test's device
        PathUtils.refreshStoragePaths();
        activity = MainScreen.start(root);
    }

    private File current() {
        return new File(PathUtils.toLocalPath(activity.getCurrentPath()));
    }

    @Test
    public void openEntriesSaveToDeleteCurrentGoToAndAppInfo() throws Exception {
        // Open with: any app, through the system chooser
        select(activity, "a.txt");
        tapAction(activity, R.string.menu_open_with);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("*/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        assertFalse(activity.getCurrentView().isSelectMode());

        // Run: a file that is no package opens in its app, offered by the open-with chooser
        select(activity, "a.txt");
        tapAction(activity, R.string.action_run);
        Intent run = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ((Intent) run.getParcelableExtra("intent")).getAction());

        // Save to: the folder chooser
        select(activity, "a.txt");
        tapAction(activity, R.string.action_save_to);
        FileChooserDialog saveTo = (FileChooserDialog) latestDialog();
        assertEquals(activity.getString(R.string.action_save_to), saveTo.getTitle().toString());
        saveTo.dismiss();

        // Open: the selected folder opens in the window
        activity.exitSelectionMode();
        select(activity, "docs");
        tapAction(activity, R.string.action_open);
        assertEquals(docs, current());

        // Go to: the path line, filled with the folder shown, goes where it is typed
        tool(activity, R.string.action_go_to);
        PathInputView input = (PathInputView) activity.findViewById(R.id.path_input);
        EditText line = (EditText) find(input, EditText.class, null);
        assertEquals(docs.getPath(), PathUtils.toLocalPath(line.getText().toString().replaceAll("/$", "")));
        line.setText(new File(docs, "inner").getPath());
        find(input, null, activity.getString(R.string.confirm_ok)).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(new File(docs, "inner"), current());

        // Delete this folder: it goes, the window shows the one that held it
        tool(activity, R.string.action_delete_current);
        assertFalse(new File(docs, "inner").exists());
        assertEquals(docs, current());

        // Open in browser: a web page typed in the path line opens in the window, then in a browser
        tool(activity, R.string.action_go_to);
        line.setText("https://example.org/page");
        find(input, null, activity.getString(R.string.confirm_ok)).performClick();
        ShadowLooper.idleMainLooper();
        tool(activity, R.string.action_open_in_browser);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/page", browser.getDataString());

        // App info: the app's own name and package
        tool(activity, R.string.action_app_info);
        TextView message = (TextView) latestDialog().findViewById(R.id.dialog_message);
        assertTrue(message.getText().toString().contains(activity.getPackageName()));
    }
}
