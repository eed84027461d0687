package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the main screen as a user does: items of the current window, the selection bar, the
 * file actions bar under the windows and the tools list.
 */
public final class MainScreen {
    private MainScreen() {
    }

    static FileExplorerActivity start(File folder) {
        // Folders are listed at once instead of in the background.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(folder))).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    public static List<String> shown(FileExplorerActivity activity) {
        List<String> names = new ArrayList<String>();
        for (FileItem item : activity.getCurrentView().getFileList()) {
            names.add(item.getName());
        }
        return names;
    }

    static View item(FileExplorerActivity activity, String name) {
        RecyclerView list = activity.getCurrentView().getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(shown(activity).indexOf(name)).itemView;
    }

    /** A long press on the first name starts selection mode; the others are tapped into it. */
    static void select(FileExplorerActivity activity, String... names) {
        item(activity, names[0]).performLongClick();
        for (int i = 1; i < names.length; i++) {
            item(activity, names[i]).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    static View selectionBar(FileExplorerActivity activity) {
        return activity.findViewById(android.support.v7.appcompat.R.id.action_context_bar);
    }

    /** The entries under the selection bar's More. */
    static SubMenu more(FileExplorerActivity activity) {
        ActionMenuView menuView = (ActionMenuView) find(selectionBar(activity), ActionMenuView.class, null);
        return menuView.getMenu().findItem(R.id.menu_overflow).getSubMenu();
    }

    /** Taps the selection bar's entry with that title, in its four slots or under More. */
    static void tapAction(FileExplorerActivity activity, int title) {
        String text = activity.getString(title);
        View slot = find(selectionBar(activity), null, text);
        if (slot != null) {
            slot.performClick();
        } else {
            SubMenu more = more(activity);
            MenuItem entry = null;
            for (int i = 0; i < more.size(); i++) {
                if (text.equals(more.getItem(i).getTitle().toString())) {
                    entry = more.getItem(i);
                }
            }
            assertNotNull(text, entry);
            more.performIdentifierAction(entry.getItemId(), 0);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Whether the selection bar offers the entry with that title: enabled in its slots, or under More. */
    static boolean offered(FileExplorerActivity activity, int title) {
        String text = activity.getString(title);
        View slot = find(selectionBar(activity), null, text);
        if (slot != null) {
            return slot.isEnabled();
        }
        SubMenu more = more(activity);
        for (int i = 0; i < more.size(); i++) {
            if (text.equals(more.getItem(i).getTitle().toString())) {
                return true;
            }
        }
        return false;
    }

    /** The button of the file actions bar under the windows. */
    static View barButton(FileExplorerActivity activity, int title) {
        return find(activity.findViewById(R.id.bottom_menu), null, activity.getString(title));
    }

    /** Picks an entry of the tools list, reached from the options menu. */
    static void tool(FileExplorerActivity activity, int title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (activity.getString(R.string.tool_multi_window).equals(item.getTitle().toString())) {
                activity.onOptionsItemSelected(item);
            }
        }
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items);
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (activity.getString(title).equals(list.getItemAtPosition(i))) {
                position = i;
            }
        }
        assertTrue(activity.getString(title), position >= 0);
        shadowOf(list).performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's button (R.id.dialog_button_left, _middle or _right). */
    static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Tasks run on their own threads and report to the UI thread: runs it until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                Thread.sleep(10);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first view under root of that class, or whose text or description is that text. */
    static View find(View root, Class<?> type, String text) {
        if (root == null) {
            return null;
        }
        if (type != null ? type.isInstance(root) : text.equals(String.valueOf(root.getContentDescription()))
                || (root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
