/*
 * Tests the clipboard panel. Copy or cut sends the selection to a clipboard group, and the panel
 * is opened from the tools list after moving to another folder. From there, one group, one item or
 * all groups are pasted, and a listing that is not a folder refuses to paste. Before each test,
 * the static group list is emptied through reflection, and source (a.txt, b.txt) and an empty
 * target are made. Clipboard groups are counted as container children that hold a paste button.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.find;
import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static com.pelvorix.android.pop.view.MainScreen.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.ClipboardManager2;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/** Copy and cut to the clipboard, then paste from its panel into another folder. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File source;
    private File target;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        // The clipboard's groups outlive activities: each test starts with none.
        Field groups = ClipboardManager2.class.getDeclaredField("groupViews");
        groups.setAccessible(true);
        ((List<?>) groups.get(null)).clear();
        source = tmp.newFolder("source");
        target = tmp.newFolder("target");
        new File(source, "a.txt").createNewFile();
        new File(source, "b.txt").createNewFile();
        activity = MainScreen.start(source);
    }

    /** Opens the folder, then the clipboard panel from the tools list. */
    private Dialog clipboardIn(String path) {
        activity.gotoPath(path);
        // Idles so the new folder is the current listing before the panel opens and a paste
        // targets it.
        ShadowLooper.idleMainLooper();
        tool(activity, R.string.location_clipboard);
        return latestDialog();
    }

    /**
     * Only children holding a paste button count, so other views in the container are skipped.
     */
    private static int groupCount(Dialog clipboard) {
        ViewGroup container = (ViewGroup) clipboard.findViewById(R.id.clipboard_container);
        int groups = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).findViewById(R.id.clipboard_button_paste) != null) {
                groups++;
            }
        }
        return groups;
    }

    @Test
    public void copiedGroupPastesIntoAnotherFolderAndStays() throws Exception {
        select(activity, "a.txt", "b.txt");
        tapAction(activity, R.string.action_copy);
        // Copying ends selection mode.
        assertFalse(activity.getCurrentView().isSelectMode());

        Dialog clipboard = clipboardIn(target.getPath());
        clipboard.findViewById(R.id.clipboard_button_paste).performClick();
        idleUntil(() -> new File(target, "a.txt").exists() && new File(target, "b.txt").exists());
        // A copy leaves the source file, the paste closes the panel, and reopening it still shows
        // the one group.
        assertTrue(new File(source, "a.txt").exists());
        assertFalse(activity.isClipboardShown());
        tool(activity, R.string.location_clipboard);
        assertEquals(1, groupCount(latestDialog()));
    }

    @Test
    public void cutItemPastedAloneMovesAndItsEmptiedGroupGoes() throws Exception {
        select(activity, "a.txt");
        tapAction(activity, R.string.action_cut);

        Dialog clipboard = clipboardIn(target.getPath());
        // The item's cell (its icon over its name) takes the tap.
        ((View) find(clipboard.findViewById(R.id.clipboard_container), null, "a.txt").getParent()).performClick();
        idleUntil(() -> new File(target, "a.txt").exists() && !new File(source, "a.txt").exists());
        // Moving the group's only item empties it, and the open panel drops the group.
        assertEquals(0, groupCount(clipboard));
    }

    @Test
    public void deletedGroupIsLeftOutOfPasteAll() throws Exception {
        select(activity, "a.txt");
        tapAction(activity, R.string.action_copy);
        select(activity, "b.txt");
        tapAction(activity, R.string.action_copy);

        Dialog clipboard = clipboardIn(target.getPath());
        assertEquals(2, groupCount(clipboard));
        // The newest group (b.txt) comes first.
        clipboard.findViewById(R.id.clipboard_button_delete).performClick();
        // Only the a.txt group is left, so paste-all copies a.txt but not b.txt.
        assertEquals(1, groupCount(clipboard));
        clipboard.findViewById(R.id.clipboard_paste_all).performClick();
        idleUntil(() -> new File(target, "a.txt").exists());
        assertFalse(new File(target, "b.txt").exists());
    }

    @Test
    public void listingsThatAreNotFoldersRefusePastes() {
        select(activity, "a.txt");
        tapAction(activity, R.string.action_copy);

        Dialog clipboard = clipboardIn("pic://");
        clipboard.findViewById(R.id.clipboard_button_paste).performClick();
        assertEquals(activity.getString(R.string.paste_not_allow_msg), ShadowToast.getTextOfLatestToast());
        clipboard.findViewById(R.id.clipboard_paste_all).performClick();
        assertEquals(activity.getString(R.string.paste_not_allow_msg), ShadowToast.getTextOfLatestToast());
    }
}
