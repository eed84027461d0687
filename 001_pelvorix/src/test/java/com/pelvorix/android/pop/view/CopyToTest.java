package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.SpaceNotEnoughDialog;
import com.pelvorix.android.widget.FileChooserDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Copy to and move to a folder chosen in the folder chooser. */
@RunWith(RobolectricTestRunner.class)
public class CopyToTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File source;
    private File target;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        source = tmp.newFolder("source");
        target = tmp.newFolder("target");
        new File(source, "a.txt").createNewFile();
        new File(source, "b.txt").createNewFile();
        activity = MainScreen.start(source);
    }

    /** Goes up to the root with "..", then down to the folder, tapping rows as a user does. */
    private static void chooseFolder(FileChooserDialog chooser, File folder) {
        ListView rows = (ListView) chooser.findViewById(R.id.file_chooser_list);
        while (!chooser.getCurrentPath().equals("/")) {
            shadowOf(rows).performItemClick(0);
        }
        for (String name : folder.getPath().substring(1).split("/")) {
            int position = -1;
            for (int i = 0; i < rows.getCount(); i++) {
                if (name.equals(rows.getItemAtPosition(i))) {
                    position = i;
                }
            }
            shadowOf(rows).performItemClick(position);
        }
        assertEquals(folder.getPath(), chooser.getCurrentPath());
    }

    /** OK opens the chosen folder; the items are pasted into it once it is listed. */
    private void confirm(FileChooserDialog chooser) {
        press(chooser, R.id.dialog_button_right);
        assertEquals(target.getPath(), activity.getCurrentPath());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void copyToPastesACopyInTheChosenFolder() throws Exception {
        select(activity, "a.txt");
        tapAction(activity, R.string.action_copy_to);
        FileChooserDialog chooser = (FileChooserDialog) latestDialog();
        chooseFolder(chooser, target);
        confirm(chooser);
        idleUntil(() -> new File(target, "a.txt").exists());
        assertTrue(new File(source, "a.txt").exists());
    }

    @Test
    public void moveToTakesTheItemsThere() throws Exception {
        select(activity, "a.txt", "b.txt");
        tapAction(activity, R.string.action_move_to);
        FileChooserDialog chooser = (FileChooserDialog) latestDialog();
        chooseFolder(chooser, target);
        confirm(chooser);
        idleUntil(() -> new File(target, "a.txt").exists() && new File(target, "b.txt").exists()
                && !new File(source, "a.txt").exists() && !new File(source, "b.txt").exists());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tooLittleSpaceOffersTheCleanerInsteadOfCopying() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(source, "a.txt"))) {
            out.write(new byte[5000]);
        }
        ShadowStatFs.registerStats(target, 100, 0, 0);
        select(activity, "a.txt");
        tapAction(activity, R.string.action_copy_to);
        FileChooserDialog chooser = (FileChooserDialog) latestDialog();
        chooseFolder(chooser, target);
        confirm(chooser);
        idleUntil(() -> latestDialog() instanceof SpaceNotEnoughDialog);
        SpaceNotEnoughDialog full = (SpaceNotEnoughDialog) latestDialog();
        assertEquals("4.88 KB", ((TextView) full.findViewById(R.id.required_space)).getText().toString());
        assertEquals("0 B", ((TextView) full.findViewById(R.id.available_space)).getText().toString());
        assertFalse(new File(target, "a.txt").exists());

        press(full, R.id.dialog_button_right);
        assertEquals(DiskCleanerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
