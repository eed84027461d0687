/*
 * Covers file jobs started from the selection bar: batch rename with a prefix, deletion with the
 * recycle bin on, and whether Copy and Cut are enabled. The start helper creates empty files in a
 * folder and opens MainScreen on it. It keeps the activity so the After step can turn the recycle
 * bin off again, and the setting is not left on for later tests.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.find;
import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.selectionBar;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Batch rename, recycling and Copy from the selection bar. */
@RunWith(RobolectricTestRunner.class)
public class FileJobsFaultsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private FileExplorerActivity activity;

    /**
     * mkdirs is needed because the recycling test passes a folder that may not exist yet; tmp
     * folders already exist.
     */
    private FileExplorerActivity start(File root, String... names) throws Exception {
        root.mkdirs();
        for (String name : names) {
            new File(root, name).createNewFile();
        }
        activity = MainScreen.start(root);
        return activity;
    }

    @After
    public void binOff() {
        // activity is null when a test failed before start ran.
        if (activity != null) {
            AppContext.getInstance(activity).setRecycleBinEnabled(false);
        }
    }

    @Test
    public void batchRenameShowsTheNewNamesAtOnce() throws Exception {
        start(tmp.newFolder("batch"), "a.txt", "b.txt");
        select(activity, "a.txt", "b.txt");
        tapAction(activity, R.string.action_rename);
        Dialog dialog = latestDialog();
        // opt_2 selects the rename mode whose field is new_name_2. "n_" goes before each name, so
        // a.txt becomes n_a.txt.
        dialog.findViewById(R.id.opt_2).performClick();
        ((EditText) dialog.findViewById(R.id.new_name_2)).setText("n_");
        press(dialog, R.id.dialog_button_right);
        // Renames finish asynchronously, so the wait ends only when both new names are listed.
        idleUntil(() -> MainScreen.shown(activity).contains("n_a.txt") && MainScreen.shown(activity).contains("n_b.txt"));
    }

    @Test
    public void recyclingSaysItMovedTheFilesToTheBin() throws Exception {
        // Made next to APP_DIR rather than in tmp; the finally block removes both this folder and
        // the binned file.
        File root = new File(new File(AppConstants.APP_DIR).getParentFile(), "recycling");
        try {
            start(root, "gone.txt");
            AppContext.getInstance(activity).setRecycleBinEnabled(true);
            select(activity, "gone.txt");
            tapAction(activity, R.string.action_delete);
            press(latestDialog(), R.id.dialog_button_right);
            // The expected toast is the recycle task description and progress_success joined by a
            // single space.
            String said = activity.getString(R.string.delete_task_description_for_recycle) + " "
                    + activity.getString(R.string.progress_success);
            idleUntil(() -> said.equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(new File(root, "gone.txt").exists());
        } finally {
            // After the move the file is expected under APP_DIR/recycle, and it is removed so
            // reruns start from an empty bin.
            new File(AppConstants.APP_DIR + "/recycle/gone.txt").delete();
            root.delete();
        }
    }

    @Test
    public void copyIsOffWithNothingSelectedAsCutIs() throws Exception {
        start(tmp.newFolder("copy"), "a.txt");
        select(activity, "a.txt");
        assertTrue(find(selectionBar(activity), null, activity.getString(R.string.action_copy)).isEnabled());
        // With nothing selected, Cut and Copy must both be disabled.
        tapAction(activity, R.string.action_select_none);
        assertFalse(find(selectionBar(activity), null, activity.getString(R.string.action_cut)).isEnabled());
        assertFalse(find(selectionBar(activity), null, activity.getString(R.string.action_copy)).isEnabled());
    }
}
