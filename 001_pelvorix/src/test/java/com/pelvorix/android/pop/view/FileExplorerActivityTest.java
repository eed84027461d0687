package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileExplorerActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static String shown(ListView list, int position) {
        return list.getAdapter().getItem(position).toString();
    }

    @Test
    public void listsTheFolderOpensASubfolderAndGoesBackUp() throws Exception {
        File root = tmp.newFolder("home");
        new File(root, "docs").mkdir();
        new File(root, "docs/inside.txt").createNewFile();
        new File(root, "readme.txt").createNewFile();

        Intent intent = new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(root));
        FileExplorerActivity activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("docs/", shown(list, 0));
        assertEquals("readme.txt", shown(list, 1));

        list.performItemClick(null, 0, 0);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("inside.txt", shown(list, 0));

        activity.onBackPressed();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(root, activity.getCurrentDirectory());
    }
}
