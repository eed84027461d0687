package com.pelvorix.android.pop.app;

import com.pelvorix.android.util.FileTypeUtils;
import com.pelvorix.fs.FileItem;

import java.util.List;
import java.util.Vector;

/**
 * Lists the browser's folder, keeps only image files, and points currentIndex at the image
 * currently being shown.
 */
class ImageListLoader implements Runnable {
    final PopRemoteImageBrowser browser;

    ImageListLoader(PopRemoteImageBrowser browser) {
        this.browser = browser;
    }

    public void run() {
        List list = null;

        try {
            list = browser.fileSystem.listFiles(browser.folderPath, false);
        } catch (Exception e) {
            // a failed listing leaves the list null
        }

        // When the listing is null, the image list stays unset and only the opened picture is shown.
        if (list != null) {
            Vector imageList = new Vector();

            for (int i = 0; i < list.size(); ++i) {
                FileItem fileItem = (FileItem) list.get(i);
                // Null entries and directories are skipped. Only paths that FileTypeUtils reports
                // as images are kept.
                if (fileItem == null) continue;
                if (fileItem.getFileType().isDirectory()) continue;
                if (FileTypeUtils.isImage(fileItem.getAbsolutePath())) {
                    imageList.add(fileItem.getAbsolutePath());
                }
            }

            browser.imagePaths = new String[imageList.size()];

            imageList.toArray(browser.imagePaths);

            // Paths must match exactly. If currentPath is absent, currentIndex keeps its old
            // value. If it appears twice, the last match wins.
            for (int i = 0; i < browser.imagePaths.length; ++i) {
                if (browser.imagePaths[i].equals(browser.currentPath)) {
                    browser.currentIndex = i;
                }
            }
        }

        browser.updateView();
        LoadingDialog.dismissLoading();
    }
}
