/*
 * Robolectric test of the sort dialog reached through the tools menu of FileExplorerActivity. It
 * fills a temporary folder with three files of known sizes and one folder, then opens the sort
 * choice from the tools list. It picks the size-descending cell of the dialog's icon grid and
 * checks the listing order and the sort type stored in AppContext. write makes files of a given
 * size, and findGrid finds the grid in the dialog's view tree.
 */
package com.pelvorix.android.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.menu.ToolsLauncher;
import com.pelvorix.fs.FileItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SortTypeDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes size zero bytes; only the length matters for sorting.
     */
    private static void write(File file, int size) throws Exception {
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
    }

    /**
     * Searches depth-first in child order, the view itself included, and returns the first
     * GridView found, or null when the tree has none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    @Test
    public void sortBySizeDescendingPutsTheBiggestFirst() throws Exception {
        // AsyncTasks run inline, so directory loads finish within activity setup and the looper
        // idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File root = tmp.newFolder("home");
        write(new File(root, "a_small.txt"), 1);
        write(new File(root, "b_big.txt"), 300);
        write(new File(root, "c_mid.txt"), 20);
        // The sizes are 1, 300 and 20 bytes while the names run a, b, c, so sorting by name and
        // sorting by size give different lists.
        new File(root, "z_folder").mkdir();
        Intent intent = new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(root));
        FileExplorerActivity main = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ToolsLauncher.show(main);
        ListView tools = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items);
        // The sort entry is matched by its label text, not its position; every item with that
        // label is clicked.
        for (int i = 0; i < tools.getAdapter().getCount(); i++) {
            if (main.getString(R.string.action_sort).equals(tools.getAdapter().getItem(i))) {
                tools.performItemClick(null, i, 0);
            }
        }
        SortTypeDialog dialog = (SortTypeDialog) ShadowDialog.getLatestDialog();
        GridView grid = findGrid(dialog.getWindow().getDecorView());
        // row 5 of the icon grid: by size, descending
        grid.performItemClick(null, 5, 0);
        ShadowLooper.idleMainLooper();

        List<String> names = new ArrayList<String>();
        for (FileItem item : main.getCurrentView().getFileList()) {
            names.add(item.getName());
        }
        // The folder stays first and the files follow by size: 300, 20, then 1 byte.
        assertEquals("[z_folder, b_big.txt, c_mid.txt, a_small.txt]", names.toString());
        // The choice is saved as sort type 5, the same number as the grid position clicked.
        assertEquals(5, AppContext.getInstance(main).getSortType());
    }
}
