package com.pelvorix.fs.impl.webdav;

import java.io.FilterInputStream;
import java.io.IOException;

import okhttp3.Response;

/**
 * A download: its first skip bytes are dropped; closing it ends the response.
 */
class WebdavInputStream extends FilterInputStream {
    final Response response;

    WebdavInputStream(Response response, long skip) throws IOException {
        super(response.body().byteStream());
        this.response = response;
        while (skip > 0) {
            long skipped = in.skip(skip);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    break;
                }
                skipped = 1;
            }
            skip -= skipped;
        }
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
