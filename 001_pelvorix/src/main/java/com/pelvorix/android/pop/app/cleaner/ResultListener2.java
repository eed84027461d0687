/*
 * Result item listener created by ResultAdapter's constructor, holding a back-reference to that
 * adapter.
 */
package com.pelvorix.android.pop.app.cleaner;

import com.pelvorix.android.result.cards.ResultItemListener;

class ResultListener2 implements ResultItemListener {

	final ResultAdapter owner;

	ResultListener2(ResultAdapter owner) {
		super();
		this.owner = owner;
	}

}
