package com.pelvorix.android.pop.utils;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.util.PathUtils;

/**
 * Whether a deleted path can go to the recycle bin, which only takes local items on the volume of
 * the app's folder.
 */
public final class RecycleHelper {
    /**
     * Can't be recycled: deleting removes it.
     */
    public static final int TYPE_NOT_RECYCLABLE = 0;
    public static final int TYPE_RECYCLABLE = 1;
    /**
     * Already in the bin.
     */
    public static final int TYPE_IN_BIN = 2;

    private RecycleHelper() {
    }

    public static int getPathType(String path) {
        if (PathUtils.isInRecycleBin(path)) {
            return TYPE_IN_BIN;
        }
        return PathUtils.isLocalPath(path) && PathUtils.isSameRoot(path, AppConstants.APP_DIR)
                ? TYPE_RECYCLABLE : TYPE_NOT_RECYCLABLE;
    }
}
