/*
 * Declares a unit of database work whose true result tells the runner to commit it.
 */
package com.pelvorix.android.usage;

interface Transaction {
	boolean execute();
}
