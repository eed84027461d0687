package com.pelvorix.android.pop.netfs;

import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.http.StandardHttpRequestor;

import java.io.IOException;

/**
 * Sends the SDK's requests to the server set in DropboxServerConfig.
 */
class ServerUrlRequestor extends HttpRequestor {

    @Override
    public Response doGet(String url, Iterable<Header> headers) throws IOException {
        // With no server URL set, toServerUrl returns the URL unchanged.
        return StandardHttpRequestor.INSTANCE.doGet(DropboxServerConfig.toServerUrl(url), headers);
    }

    @Override
    public Uploader startPost(String url, Iterable<Header> headers) throws IOException {
        return StandardHttpRequestor.INSTANCE.startPost(DropboxServerConfig.toServerUrl(url), headers);
    }

    @Override
    public Uploader startPut(String url, Iterable<Header> headers) throws IOException {
        return StandardHttpRequestor.INSTANCE.startPut(DropboxServerConfig.toServerUrl(url), headers);
    }
}
