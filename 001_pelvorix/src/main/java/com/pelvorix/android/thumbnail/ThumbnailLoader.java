package com.pelvorix.android.thumbnail;

import android.widget.ImageView;

import com.pelvorix.fs.FileItem;

import java.util.LinkedList;

/**
 * A thread that makes thumbnails one by one, in the order they were asked for, and hands each to
 * onThumbnailLoaded. It runs until stop.
 */
public abstract class ThumbnailLoader {
    private final LinkedList<ThumbnailRequest> queue = new LinkedList<ThumbnailRequest>();
    private final Thread thread;
    private boolean stopped;

    public ThumbnailLoader(String name) {
        thread = new Thread(new LoaderRunnable(this), name);
        thread.setDaemon(true);
        thread.start();
    }

    public void load(int position, FileItem file, ImageView imageView) {
        synchronized (queue) {
            queue.add(new ThumbnailRequest(position, file, imageView));
            queue.notifyAll();
        }
    }

    public void stop() {
        synchronized (queue) {
            stopped = true;
            queue.clear();
            queue.notifyAll();
        }
    }

    /**
     * Whether the result still belongs to a view that wants it.
     */
    protected abstract boolean isLoadable(ThumbnailResult result);

    /**
     * Called on the loader's thread with each thumbnail made; the return value is not used by the
     * loader.
     */
    public abstract boolean onThumbnailLoaded(ThumbnailResult result);

    /**
     * The next request, or null once stopped.
     */
    ThumbnailRequest take() throws InterruptedException {
        synchronized (queue) {
            while (queue.isEmpty() && !stopped) {
                queue.wait();
            }
            return stopped ? null : queue.removeFirst();
        }
    }
}
