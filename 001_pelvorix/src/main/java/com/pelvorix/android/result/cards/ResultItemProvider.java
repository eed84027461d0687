package com.pelvorix.android.result.cards;

import android.content.Context;

import com.pelvorix.android.pop.CleanHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards shown under a clean's result: the rating card until the user has rated.
 */
public class ResultItemProvider {
    private final Context context;

    public ResultItemProvider(Context context) {
        this.context = context;
    }

    /**
     * A new list each time; the result list adds it to its own.
     */
    public List<ResultItem> getItems() {
        List<ResultItem> items = new ArrayList<ResultItem>();
        if (!CleanHistory.getInstance(context).isRated()) {
            items.add(new ResultItem("rate"));
        }
        return items;
    }
}
