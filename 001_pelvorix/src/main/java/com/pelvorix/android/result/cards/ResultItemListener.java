package com.pelvorix.android.result.cards;

/**
 * Marks the listener a result list gives its cards.
 */
public interface ResultItemListener {
}
