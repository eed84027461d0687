package com.pelvorix.fs.impl.app;

import com.pelvorix.android.recommand.RecommendItem;
import com.pelvorix.fs.BaseFileItem;
import com.pelvorix.fs.FileType;

/**
 * A recommended app shown among the app lists' items, at its link.
 */
public class RecommendAppFile extends BaseFileItem {
    public final RecommendItem item;

    public RecommendAppFile(String name, RecommendItem item) {
        super(item.path, FileType.FILE, name);
        this.item = item;
    }
}
