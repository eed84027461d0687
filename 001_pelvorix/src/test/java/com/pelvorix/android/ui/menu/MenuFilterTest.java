/*
 * Exercises the menu filters' matches method against FileItemState values built from a current
 * path and a list of items. Real files in a temporary folder become items through the FileManager
 * singleton, while network items are built directly as BaseFileItem objects, some carrying extras.
 * Each test varies one input, such as the item kind, the number of items, the storage state or the
 * path's scheme, and checks which filters accept it. Every filter is constructed with null as its
 * only argument.
 */
package com.pelvorix.android.ui.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What FileItemState records from the place and the items, as the filters read it. */
@RunWith(RobolectricTestRunner.class)
public class MenuFilterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Looks up each file by its path through the FileManager singleton, keeping the order given,
     * so the items are whatever that manager returns for local paths.
     */
    private static List<FileItem> items(File... files) {
        FileItem[] items = new FileItem[files.length];
        for (int i = 0; i < files.length; i++) {
            items[i] = FileManager.getInstance().getFileItem(files[i].getPath());
        }
        return Arrays.asList(items);
    }

    @Test
    public void hiddenMediaIsNotActionableButOtherKindsAre() throws Exception {
        File root = tmp.newFolder("kinds");
        // Both names start with a dot; the image and the package differ only in kind, so the pair
        // separates media from other kinds.
        File hiddenImage = new File(root, ".p.jpg");
        File hiddenApk = new File(root, ".x.apk");
        hiddenImage.createNewFile();
        hiddenApk.createNewFile();
        new File(root, "p.jpg").createNewFile();
        ActionableFilter actionable = new ActionableFilter(null);
        // A hidden .jpg is refused, while a hidden .apk and a visible .jpg are accepted: hiding
        // only matters for media.
        assertFalse(actionable.matches(new FileItemState(root.getPath(), items(hiddenImage))));
        assertTrue(actionable.matches(new FileItemState(root.getPath(), items(hiddenApk))));
        assertTrue(actionable.matches(new FileItemState(root.getPath(), items(new File(root, "p.jpg")))));
    }

    @Test
    public void zipOnlyOneLocalFolderOrMediaFile() throws Exception {
        File root = tmp.newFolder("zip");
        File docs = new File(root, "docs");
        docs.mkdir();
        // a.txt exists so it can be mixed into a two-item selection and also tried on its own
        // below.
        new File(root, "a.txt").createNewFile();
        ZipableFilter zipable = new ZipableFilter(null);
        // One local folder is accepted; adding a second item makes the same filter fail, so
        // exactly one item is wanted.
        assertTrue(zipable.matches(new FileItemState(root.getPath(), items(docs))));
        assertFalse(zipable.matches(new FileItemState(root.getPath(), items(docs, new File(root, "a.txt")))));
        // a plain file that is no picture, video or music
        assertFalse(zipable.matches(new FileItemState(root.getPath(), items(new File(root, "a.txt")))));
        // nor in a place whose items are no local files
        assertFalse(zipable.matches(new FileItemState("smb://host/share/", Collections.<FileItem>singletonList(
                new BaseFileItem("smb://host/share/docs/", FileType.FOLDER, "docs")))));
    }

    @Test
    public void editingNeedsTheStorageAndNoServerList() throws Exception {
        File root = tmp.newFolder("edit");
        EditableItemFilter editable = new EditableItemFilter(null);
        // ShadowEnvironment changes the storage state that Environment reports, so the same empty
        // local selection flips from refused to accepted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertFalse(editable.matches(new FileItemState(root.getPath(), Collections.<FileItem>emptyList())));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(editable.matches(new FileItemState(root.getPath(), Collections.<FileItem>emptyList())));
        assertFalse(editable.matches(new FileItemState("smb://", Collections.<FileItem>emptyList())));
        assertTrue(editable.matches(new FileItemState("smb://host/share/", Collections.<FileItem>emptyList())));
    }

    @Test
    public void cloudSharingFollowsTheItemsFlags() {
        // The three items differ only in their extras: none, "shared" set, or "locked" set.
        FileItem plain = new BaseFileItem("net://u@dropbox/a.txt", FileType.FILE, "a.txt");
        FileItem shared = new BaseFileItem("net://u@dropbox/b.txt", FileType.FILE, "b.txt");
        shared.putExtra("shared", true);
        FileItem locked = new BaseFileItem("net://u@dropbox/c.txt", FileType.FILE, "c.txt");
        locked.putExtra("locked", true);
        ShareableFilter shareable = new ShareableFilter(null);
        ShareableUnlockedFilter unlocked = new ShareableUnlockedFilter(null);
        assertTrue(shareable.matches(new FileItemState("net://u@dropbox/", Collections.singletonList(plain))));
        // An item already marked shared is refused, while a locked one can still be shared by
        // ShareableFilter; ShareableUnlockedFilter refuses the locked one.
        assertFalse(shareable.matches(new FileItemState("net://u@dropbox/", Collections.singletonList(shared))));
        assertTrue(shareable.matches(new FileItemState("net://u@dropbox/", Collections.singletonList(locked))));
        assertFalse(unlocked.matches(new FileItemState("net://u@dropbox/", Collections.singletonList(locked))));
        // The same plain item under the local root "/" is refused, so the place's path counts, not
        // only the item's own path.
        assertFalse(shareable.matches(new FileItemState("/", Collections.singletonList(plain))));
    }
}
