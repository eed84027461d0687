package com.pelvorix.android.pop.netfs;

import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;

import java.net.URI;

/**
 * The setting that says which server the Dropbox file system talks to: Dropbox's own servers
 * (no URL set), or one server at a base URL such as "http://127.0.0.1:8080" that answers the
 * API, content and sign-in requests alike.
 */
public class DropboxServerConfig {
    private static String serverUrl;

    /**
     * Null goes back to Dropbox's servers. Clients made for the earlier server are dropped.
     */
    public static synchronized void setServerUrl(String url) {
        serverUrl = url != null && url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        synchronized (DropboxFileSystem.mMapClient) {
            DropboxFileSystem.mMapClient.clear();
        }
    }

    static synchronized DbxHost host() {
        if (serverUrl == null)
            return DbxHost.DEFAULT;
        // the SDK takes a bare host name; the port comes in with toServerUrl
        String host = URI.create(serverUrl).getHost();
        return new DbxHost(host, host, host, host);
    }

    static synchronized DbxRequestConfig requestConfig(String clientId) {
        DbxRequestConfig.Builder builder = DbxRequestConfig.newBuilder(clientId);
        if (serverUrl != null)
            builder.withHttpRequestor(new ServerUrlRequestor());
        return builder.build();
    }

    /**
     * The SDK makes every URL "https://host/..."; with a server URL set, such a URL is moved onto it.
     */
    static synchronized String toServerUrl(String url) {
        if (serverUrl == null || url == null)
            return url;
        String sdkBase = "https://" + URI.create(serverUrl).getHost();
        return url.startsWith(sdkBase) ? serverUrl + url.substring(sdkBase.length()) : url;
    }
}
