/*
 * Checks that a path naming a folder inside an archive, with a star after the archive file, is not
 * counted as local, that PathUtils splits such a path into the archive file and the inner path,
 * and that a plain device path still counts as local.
 */
package com.pelvorix.android.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FileItemStateTest {

    @Test
    public void aFolderInsideAnArchiveWindowIsNotTakenForADeviceFolder() {
        // The archive window names its folders "archive*/inner"; the device file actions must
        // not act on "/inner".
        String inArchive = "/sdcard/pack.zip*/docs";
        assertFalse(new FileItemState(inArchive, Collections.<FileItem>emptyList()).isLocal);
        assertEquals("/sdcard/pack.zip", PathUtils.getArchiveFilePath(inArchive));
        assertEquals("/docs", PathUtils.getPathInArchive(inArchive));
        assertTrue(new FileItemState("/sdcard/docs", Collections.<FileItem>emptyList()).isLocal);
    }
}
