package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.widget.FileChooserDialog;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.impl.recycle.RecycleBin;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Once a copy into a folder not shown is done, its folder is offered to be opened. */
@RunWith(RobolectricTestRunner.class)
public class OpenTargetFolderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final File origin = new File(new File(AppConstants.APP_DIR).getParentFile(), "offer");
    private final File entry = new File(AppConstants.APP_DIR, "recycle/copied.txt");

    @After
    public void clean() {
        entry.delete();
        origin.delete();
    }

    @Test
    public void copyToFromTheBinOffersTheTargetFolderAndOpensIt() throws Exception {
        origin.mkdirs();
        File file = new File(origin, "copied.txt");
        file.createNewFile();
        assertTrue(RecycleBin.recycle(new LocalFileObject(file)));
        File target = tmp.newFolder("target");
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("home"));
        activity.gotoPath("recycle://");
        idleUntil(() -> MainScreen.shown(activity).contains("copied.txt"));

        select(activity, "copied.txt");
        tapAction(activity, R.string.action_copy_to);
        FileChooserDialog chooser = (FileChooserDialog) latestDialog();
        ListView rows = (ListView) chooser.findViewById(R.id.file_chooser_list);
        while (!chooser.getCurrentPath().equals("/")) {
            shadowOf(rows).performItemClick(0);
        }
        for (String name : target.getPath().substring(1).split("/")) {
            for (int i = 0; i < rows.getCount(); i++) {
                if (name.equals(rows.getItemAtPosition(i))) {
                    shadowOf(rows).performItemClick(i);
                    break;
                }
            }
        }
        press(chooser, R.id.dialog_button_right);
        idleUntil(() -> new File(target, "copied.txt").exists() && latestDialog() != chooser
                && latestDialog().isShowing() && !(latestDialog() instanceof com.pelvorix.android.ui.dialog.TaskProgressDialog));

        Dialog offer = latestDialog();
        press(offer, R.id.dialog_button_right);
        assertEquals(target.getPath(), activity.getCurrentPath());
    }
}
