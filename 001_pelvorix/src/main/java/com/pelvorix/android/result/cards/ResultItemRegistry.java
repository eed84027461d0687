/*
 * A lazily made singleton maps card type names to the factory that builds their views. Only "rate"
 * is registered, so getViewFactory returns null for any other type and callers have to handle
 * that.
 */
package com.pelvorix.android.result.cards;

import java.util.HashMap;
import java.util.Map;

/**
 * The view factories of the result card types.
 */
public class ResultItemRegistry {
    private static ResultItemRegistry instance;

    private final Map<String, ResultViewFactory> factories = new HashMap<String, ResultViewFactory>();

    private ResultItemRegistry() {
        factories.put("rate", new RateCardFactory());
    }

    public static synchronized ResultItemRegistry getInstance() {
        if (instance == null) {
            instance = new ResultItemRegistry();
        }
        return instance;
    }

    public ResultViewFactory getViewFactory(String type) {
        return factories.get(type);
    }
}
