/*
 * Holds the WifiStateHolder singleton, created when this class is first accessed.
 */
package com.pelvorix.android.wifi;

class SingletonHolder {
	static final WifiStateHolder INSTANCE = new WifiStateHolder();
}
