package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.shown;
import static com.pelvorix.android.pop.view.MainScreen.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** New folders and files, dot files shown or hidden, and the name/size/date filter. */
@RunWith(RobolectricTestRunner.class)
public class NewItemAndFilterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        root = tmp.newFolder("home");
        new File(root, ".profile").createNewFile();
        new File(root, "notes.txt").createNewFile();
        try (FileOutputStream out = new FileOutputStream(new File(root, "photo.jpg"))) {
            out.write(new byte[4096]);
        }
        new File(root, "old.txt").createNewFile();
        new File(root, "old.txt").setLastModified(System.currentTimeMillis() - 30L * 24 * 3600 * 1000);
        activity = MainScreen.start(root);
    }

    @After
    public void showNoHiddenFiles() {
        // The setting is kept for the process; the next test starts without dot files.
        AppContext.getInstance(activity).setShowHiddenFiles(false, true);
    }

    private void typeName(String name) {
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.prompt_input)).setText(name);
        press(dialog, R.id.dialog_button_right);
    }

    @Test
    public void newFolderAndFileAndANameTaken() {
        tool(activity, R.string.new_folder);
        typeName("music");
        assertTrue(new File(root, "music").isDirectory());
        tool(activity, R.string.new_file);
        typeName("todo.txt");
        assertTrue(new File(root, "todo.txt").isFile());
        assertTrue(shown(activity).containsAll(List.of("music", "todo.txt")));

        tool(activity, R.string.new_file);
        typeName("notes.txt");
        assertEquals(activity.getString(R.string.msg_filename_conflict), ShadowToast.getTextOfLatestToast());
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void dotFilesShowAndHide() {
        assertFalse(shown(activity).contains(".profile"));
        tool(activity, R.string.preference_hidden_file_title);
        assertTrue(shown(activity).contains(".profile"));
        tool(activity, R.string.action_hide_hidden_files);
        assertFalse(shown(activity).contains(".profile"));
    }

    @Test
    public void filterByNameSizeAndDate() {
        tool(activity, R.string.action_filter);
        Dialog filter = latestDialog();
        ((EditText) filter.findViewById(R.id.filter_name)).setText("TXT");
        press(filter, R.id.dialog_button_right);
        assertEquals(List.of("notes.txt", "old.txt"), shown(activity));

        tool(activity, R.string.action_filter);
        filter = latestDialog();
        ((EditText) filter.findViewById(R.id.filter_days)).setText("7");
        press(filter, R.id.dialog_button_right);
        assertEquals(List.of("notes.txt", "photo.jpg"), shown(activity));

        tool(activity, R.string.action_filter);
        filter = latestDialog();
        ((EditText) filter.findViewById(R.id.filter_min_size)).setText("2");
        press(filter, R.id.dialog_button_right);
        assertEquals(List.of("photo.jpg"), shown(activity));

        tool(activity, R.string.action_filter);
        press(latestDialog(), R.id.dialog_button_middle);
        assertEquals(List.of("notes.txt", "old.txt", "photo.jpg"), shown(activity));
    }
}
