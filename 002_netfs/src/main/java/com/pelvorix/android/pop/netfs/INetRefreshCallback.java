package com.pelvorix.android.pop.netfs;

/**
 * Told when a net file system has fresher contents for a listing it already answered.
 */
public interface INetRefreshCallback {
}
