// Stands in for the server plug-in's WebDAV file system, which the real app installs from the
// store (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener,
// NetworkLocationClickListener); hands on to OkHttp and jackrabbit-webdav.
package com.pelvorix.fs.impl.webdav;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers the server's call for a logon once with the user's name and password; a second call
 * means they were refused.
 */
class BasicAuthenticator implements Authenticator {
    final String credentials;

    BasicAuthenticator(String credentials) {
        this.credentials = credentials;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        if (response.request().header("Authorization") != null) {
            return null;
        }
        return response.request().newBuilder().header("Authorization", credentials).build();
    }
}
