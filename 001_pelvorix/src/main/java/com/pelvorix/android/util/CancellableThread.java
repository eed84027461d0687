package com.pelvorix.android.util;

/**
 * A thread that can be asked to give up its result: cancel() only sets the flag, and run() reads
 * it when it can.
 */
public abstract class CancellableThread extends Thread {
    protected volatile boolean cancelled;

    public CancellableThread(String name) {
        super(name);
    }

    public void cancel() {
        this.cancelled = true;
    }
}
