// Stands in for the server plug-in's WebDAV file system, which the real app installs from the
// store (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener,
// NetworkLocationClickListener); hands on to OkHttp and jackrabbit-webdav.
package com.pelvorix.fs.impl.webdav;

import java.io.FilterInputStream;
import java.io.IOException;

import okhttp3.Response;

/**
 * A download: closing it ends the response.
 */
class WebdavInputStream extends FilterInputStream {
    final Response response;

    WebdavInputStream(Response response) {
        super(response.body().byteStream());
        this.response = response;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            response.close();
        }
    }
}
