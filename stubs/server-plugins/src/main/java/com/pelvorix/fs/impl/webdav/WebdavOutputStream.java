// Stands in for the server plug-in's WebDAV file system, which the real app installs from the
// store (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener,
// NetworkLocationClickListener); hands on to OkHttp and jackrabbit-webdav.
package com.pelvorix.fs.impl.webdav;

import com.pelvorix.fs.FileSystemException;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * An upload kept in a cache file: closing it sends the file with one PUT and removes the cache
 * file.
 */
class WebdavOutputStream extends FilterOutputStream {
    final WebdavFileSystem owner;
    final File cache;
    final String path;
    final String url;
    private boolean closed;

    WebdavOutputStream(WebdavFileSystem owner, OutputStream out, File cache, String path, String url) {
        super(out);
        this.owner = owner;
        this.cache = cache;
        this.path = path;
        this.url = url;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        try {
            super.close();
            owner.execute(new Request.Builder().url(url).put(RequestBody.create(cache, null)).build(), path,
                    "Can't write").close();
        } catch (FileSystemException e) {
            throw new IOException(e.getMessage(), e);
        } finally {
            cache.delete();
        }
    }
}
