/*
 * Tests the explorer's selection bar, its More submenu and the bottom file actions bar on a folder
 * with a docs subfolder and two empty text files. The MainScreen helpers select items, tap actions
 * by title and read the bars, and moreTitles turns the More submenu into a list of titles. The
 * tests check which actions sit in the four slots and which move into More as the selection grows,
 * what happens with nothing selected, and the outcomes of delete, rename, copy path, share, send,
 * bookmark and properties. Background work is awaited through the files on disk or the shown
 * listing.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.barButton;
import static com.pelvorix.android.pop.view.MainScreen.find;
import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.more;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.selectionBar;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.SubMenu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.MultiPropertiesDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The selection bar's slots and More, the file actions bar, and what they do. */
@RunWith(RobolectricTestRunner.class)
public class SelectionMenuTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        root = tmp.newFolder("home");
        new File(root, "docs").mkdir();
        new File(root, "a.txt").createNewFile();
        new File(root, "b.txt").createNewFile();
        activity = MainScreen.start(root);
    }

    private List<String> moreTitles() {
        // More is read fresh on each call, since its entries depend on the current selection.
        SubMenu more = more(activity);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < more.size(); i++) {
            titles.add(more.getItem(i).getTitle().toString());
        }
        return titles;
    }

    @Test
    public void fourSlotsThenMoreWithTheEnabledRest() {
        select(activity, "a.txt");
        // For one selected item, copy, cut, delete and rename must each have an enabled slot in
        // the bar.
        for (int title : new int[]{R.string.action_copy, R.string.action_cut, R.string.action_delete, R.string.action_rename}) {
            View slot = find(selectionBar(activity), null, activity.getString(title));
            assertNotNull(activity.getString(title), slot);
            assertTrue(slot.isEnabled());
        }
        List<String> more = moreTitles();
        // An action shown in a slot is not repeated in More, while Copy to and copy full path
        // appear there.
        assertFalse(more.contains(activity.getString(R.string.action_copy)));
        assertTrue(more.contains(activity.getString(R.string.action_copy_to)));
        assertTrue(more.contains(activity.getString(R.string.action_copy_full)));

        // Two items: copying a path takes one, so it leaves More; Rename stays for a batch rename.
        MainScreen.item(activity, "b.txt").performClick();
        // In selection mode, a tap on a second item adds it to the selection.
        ShadowLooper.idleMainLooper();
        assertTrue(find(selectionBar(activity), null, activity.getString(R.string.action_rename)).isEnabled());
        assertFalse(moreTitles().contains(activity.getString(R.string.action_copy_full)));
        // Move to stays in More for two items.
        assertTrue(moreTitles().contains(activity.getString(R.string.action_move_to)));
    }

    @Test
    public void barShowsFourAndMoreOpensTheRestAndNothingSelectedSaysSo() {
        // With nothing selected, the bottom actions bar shows Rename and keeps Copy to for its
        // More panel.
        assertNotNull(barButton(activity, R.string.action_rename));
        assertNull(barButton(activity, R.string.action_copy_to));
        barButton(activity, R.string.edit_button_more).performClick();
        ShadowLooper.idleMainLooper();
        View panel = null;
        // The More panel opens as a separate window. The one holding Copy to is taken, and it must
        // not repeat Rename from the bar.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (find(window, null, activity.getString(R.string.action_copy_to)) != null) {
                panel = window;
            }
        }
        assertNotNull(panel);
        assertNull(find(panel, null, activity.getString(R.string.action_rename)));

        find(panel, null, activity.getString(R.string.action_copy_to)).performClick();
        ShadowLooper.idleMainLooper();
        // With nothing selected, the action answers with a toast instead of acting.
        assertEquals(activity.getString(R.string.grid_item_not_selected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAndRenameGoThroughTheirTasks() throws Exception {
        select(activity, "a.txt");
        tapAction(activity, R.string.action_delete);
        // Delete asks first; the right button confirms.
        press(latestDialog(), R.id.dialog_button_right);
        idleUntil(() -> !new File(root, "a.txt").exists());
        // The file disappears before the listing updates, so each change is awaited separately.
        idleUntil(() -> !MainScreen.shown(activity).contains("a.txt"));

        select(activity, "b.txt");
        tapAction(activity, R.string.action_rename);
        Dialog rename = latestDialog();
        EditText name = (EditText) rename.findViewById(R.id.prompt_input);
        // The rename prompt opens with the current name filled in.
        assertEquals("b.txt", name.getText().toString());
        name.setText("c.txt");
        press(rename, R.id.dialog_button_right);
        idleUntil(() -> new File(root, "c.txt").exists() && !new File(root, "b.txt").exists());
    }

    @Test
    public void copyPathBookmarkShareAndSend() throws Exception {
        select(activity, "a.txt");
        tapAction(activity, R.string.action_copy_full);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy full path puts the item's path in the clipboard's first clip item.
        assertEquals(new File(root, "a.txt").getPath(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        select(activity, "a.txt");
        tapAction(activity, R.string.action_share);
        // Share starts a chooser that wraps the send intent in EXTRA_INTENT, and the stream it
        // carries is a content URI.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Leaving selection mode drops a.txt, so docs is then selected on its own.
        activity.exitSelectionMode();
        select(activity, "docs");
        tapAction(activity, R.string.action_send);
        // Send refuses a folder with a toast; bookmark then still acts on docs.
        assertEquals(activity.getString(R.string.can_not_send_folder), ShadowToast.getTextOfLatestToast());
        tapAction(activity, R.string.bookmark);
        // AppContext keeps its preferences in a private field, read here by reflection. The
        // bookmarks value must be a JSON object with the folder's path as a key.
        Field prefs = AppContext.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        String bookmarks = ((android.content.SharedPreferences) prefs.get(AppContext.getInstance(activity))).getString("bookmarks", "");
        assertTrue(bookmarks, new JSONObject(bookmarks).has(new File(root, "docs").getPath()));
    }

    @Test
    public void propertiesOfOneItemOrOfSeveralTogether() throws Exception {
        // Ten zero bytes give b.txt a size while a.txt stays empty, so the pair's total is 10
        // bytes.
        Files.write(new File(root, "b.txt").toPath(), new byte[10]);
        select(activity, "b.txt");
        tapAction(activity, R.string.context_menu_property);
        Dialog single = latestDialog();
        // One item opens the single-item dialog, which shows that item's name.
        assertEquals("b.txt", ((TextView) single.findViewById(R.id.name)).getText().toString());
        single.dismiss();

        activity.exitSelectionMode();
        select(activity, "a.txt", "b.txt");
        tapAction(activity, R.string.context_menu_property);
        // Several items open a MultiPropertiesDialog whose size total arrives later, so it is
        // awaited by text. The count line must say 2 items.
        TextView message = (TextView) latestDialog().findViewById(R.id.dialog_message);
        assertTrue(latestDialog() instanceof MultiPropertiesDialog);
        idleUntil(() -> message.getText().toString().contains("(10 bytes)"));
        assertTrue(message.getText().toString().contains("2 items"));
    }
}
