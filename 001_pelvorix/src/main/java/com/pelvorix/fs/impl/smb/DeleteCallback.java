package com.pelvorix.fs.impl.smb;

import com.pelvorix.task.listener.ResultCallback;

import java.io.FileNotFoundException;

/**
 * A delete through SmbFileSystem reports a missing path by returning false, so nothing is told here.
 */
class DeleteCallback implements ResultCallback {
    @Override
    public void onStart(String path, long[] sizes) {
    }

    @Override
    public void onError(FileNotFoundException e) {
    }
}
