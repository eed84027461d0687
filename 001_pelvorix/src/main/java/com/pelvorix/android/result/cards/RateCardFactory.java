/*
 * Builds the rating card of the result list. createView inflates its layout without attaching it
 * to the parent, and bindView gives the rate button a RateClickListener built from the card's
 * context.
 */
package com.pelvorix.android.result.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvorix.android.pop.prp.R;

/**
 * The card asking the user to rate the app.
 */
class RateCardFactory implements ResultViewFactory {

    @Override
    public View createView(ViewGroup parent, Context context) {
        return LayoutInflater.from(context).inflate(R.layout.result_card_rate, parent, false);
    }

    @Override
    public void bindView(View view, ResultItem item, Context context, int position, RecyclerView.Adapter adapter) {
        view.findViewById(R.id.rate_button).setOnClickListener(new RateClickListener(context));
    }
}
