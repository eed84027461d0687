package com.pelvorix.android.result.cards;

import java.util.HashMap;
import java.util.Map;

/**
 * One card of the cleaner's result list, named by its type ("rate", "ad", ...).
 */
public class ResultItem {
    private final String type;
    private final Map<String, Object> extras = new HashMap<String, Object>();
    private int viewType;

    public ResultItem(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
