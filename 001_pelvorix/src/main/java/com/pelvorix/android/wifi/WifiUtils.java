/*
 * Package-private class that declares no members.
 */
package com.pelvorix.android.wifi;

class WifiUtils {
}
