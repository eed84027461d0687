/*
 * Sorts remnant folders by the total size each one's counter reports, in descending order.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.android.appinfo.AppFolderInfoManager;
import com.pelvorix.fs.task.TaskCallback;

import java.util.Comparator;

/**
 * Orders remnant folders largest first; those not counted yet come last.
 */
class RemnantSizeComparator implements Comparator<AppFolderInfoManager.RemnantFolder> {
    @Override
    public int compare(AppFolderInfoManager.RemnantFolder a, AppFolderInfoManager.RemnantFolder b) {
        // Comparing b before a reverses the order. A folder with no counter gets -1, which ranks
        // it below any real size, even 0 bytes.
        return Long.compare(size(b), size(a));
    }

    private static long size(AppFolderInfoManager.RemnantFolder folder) {
        TaskCallback counter = folder.getSizeCounter();
        return counter == null ? -1 : counter.getStats().totalSize;
    }
}
