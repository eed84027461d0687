package com.pelvorix.android.pop.multicopy;

import java.io.File;

/**
 * A copy that fetches one file in several parts at once.
 */
public final class MultiThreadCopy {
    private MultiThreadCopy() {
    }

    /**
     * The side file where a multi-part copy to path keeps its parts' state.
     */
    public static File getTempFile(String path) {
        return new File(path + ".parts");
    }
}
