/*
 * Drives paste mode through the MainScreen helpers under Robolectric. Each test selects a.txt in
 * the source folder and copies or cuts it through the actions bar. It then taps the paste
 * toolbar's buttons by their titles and checks the files on disk and the activity's pasteMode and
 * currentMode fields. The activity is started fresh on the source folder before every test, and
 * every tap is followed by idling the main looper so queued work runs before the assertions.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.find;
import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Paste mode: after a copy or cut the paste toolbar (Paste, New, Cancel) replaces the file actions bar. */
@RunWith(RobolectricTestRunner.class)
public class PasteToolbarTest {
    /**
     * A fresh temporary folder for each test, so source and target never carry files left by an
     * earlier test.
     */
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
        // The activity opens on source, so a.txt is listed on screen where select can find it.
        activity = MainScreen.start(source);
    }

    /** Taps the paste toolbar's button with that title (the tap goes to the button's frame). */
    private void tapToolbar(int title) {
        // The button is found by its title text under the bottom menu; the click goes to its
        // parent frame, not to the found view.
        View button = find(activity.findViewById(R.id.bottom_menu), null, activity.getString(title));
        ((View) button.getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cutItemIsPastedIntoAnotherFolderByThePasteButton() throws Exception {
        select(activity, "a.txt");
        tapAction(activity, R.string.action_cut);
        assertTrue(activity.pasteMode);

        activity.gotoPath(target.getPath());
        ShadowLooper.idleMainLooper();
        tapToolbar(R.string.action_paste);
        // The move is not finished when the tap returns, so idleUntil waits until a.txt is in
        // target and gone from source; pasteMode is checked only after that.
        idleUntil(() -> new File(target, "a.txt").exists() && !new File(source, "a.txt").exists());
        assertFalse(activity.pasteMode);
    }

    @Test
    public void newButtonMakesAFolderAndCancelEndsPasteMode() {
        select(activity, "a.txt");
        tapAction(activity, R.string.action_copy);

        // With a copy pending, New opens a name prompt, and the folder is made in the folder still
        // listed, source.
        tapToolbar(R.string.action_new);
        ((EditText) latestDialog().findViewById(R.id.prompt_input)).setText("made");
        press(latestDialog(), R.id.dialog_button_right);
        assertTrue(new File(source, "made").isDirectory());

        tapToolbar(R.string.confirm_cancel);
        assertFalse(activity.pasteMode);
        assertEquals("normal_mode", activity.currentMode);
    }

    @Test
    public void pasteIsRefusedWhereTheListingIsNotAFolder() {
        select(activity, "a.txt");
        tapAction(activity, R.string.action_copy);
        activity.gotoPath("pic://");
        ShadowLooper.idleMainLooper();
        tapToolbar(R.string.action_paste);
        assertEquals(activity.getString(R.string.paste_not_allow_msg),
                ShadowToast.getTextOfLatestToast());
        assertTrue(activity.pasteMode);
    }
}
