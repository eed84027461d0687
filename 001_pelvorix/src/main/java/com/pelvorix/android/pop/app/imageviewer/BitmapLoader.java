package com.pelvorix.android.pop.app.imageviewer;

import android.graphics.Bitmap;

import com.pelvorix.android.pop.app.imageviewer.gallery.ImageItem;

import java.util.LinkedList;

/**
 * A thread that decodes pictures one by one, the latest request first, until it is quit.
 */
abstract class BitmapLoader extends Thread {
    private final LinkedList<BitmapRequest> requests = new LinkedList<BitmapRequest>();
    private boolean quit;

    BitmapLoader(String name) {
        super(name);
        setDaemon(true);
    }

    public abstract Bitmap loadBitmap(ImageItem item);

    /**
     * The newest request goes first: it is what the user looks at now.
     */
    public synchronized void load(ImageItem item, BitmapCallback callback) {
        requests.addFirst(new BitmapRequest(item, callback));
        notifyAll();
    }

    public synchronized void quit() {
        quit = true;
        requests.clear();
        notifyAll();
    }

    private synchronized BitmapRequest nextRequest() throws InterruptedException {
        while (!quit && requests.isEmpty()) {
            wait();
        }
        return quit ? null : requests.removeFirst();
    }

    @Override
    public void run() {
        try {
            BitmapRequest request;
            while ((request = nextRequest()) != null) {
                request.callback.onBitmapLoaded(request.item, loadBitmap(request.item));
            }
        } catch (InterruptedException e) {
            // quit
        }
    }
}
