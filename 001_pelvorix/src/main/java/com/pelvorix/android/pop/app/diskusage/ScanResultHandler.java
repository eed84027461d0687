package com.pelvorix.android.pop.app.diskusage;

import com.pelvorix.android.pop.utils.ResultCallback;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.util.DirectorySize;

import java.io.File;
import java.util.List;

class ScanResultHandler implements ResultCallback {
    final DiskUsageFragment fragment;

    ScanResultHandler(DiskUsageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilesLoaded(List<FileItem> results) {
        // Every entry must be a LocalFileObject or the cast throws. Only entries whose size calculation
        // returns non-null update the fragment; an empty list does nothing.
        int size = results.size();
        for (int i = 0; i < size; i++) {
            File file = ((LocalFileObject) results.get(i)).getFile();
            DirectorySize dsize = this.fragment.sizeCalculator.calculate(file);
            if (dsize != null) {
                this.fragment.updateDirectorySize(dsize);
            }
        }
    }
}
