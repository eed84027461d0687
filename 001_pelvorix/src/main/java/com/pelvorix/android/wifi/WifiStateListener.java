/*
 * Callback receiving an integer state; WifiStateHolder implements it to track one enabled flag.
 */
package com.pelvorix.android.wifi;

public interface WifiStateListener {
	void onStateChanged(int state);
}
