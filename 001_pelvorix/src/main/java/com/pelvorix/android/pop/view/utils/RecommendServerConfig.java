package com.pelvorix.android.pop.view.utils;

import com.pelvorix.fs.util.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The setting that says which server the recommendation, banner and update lists come from: a
 * base URL such as "http://127.0.0.1:8080", or the system property pelvorix.recommend.server when
 * none is set. With neither, there is no server and the lists can't be fetched.
 */
public class RecommendServerConfig {
    private static String serverUrl;

    public static synchronized void setServerUrl(String url) {
        serverUrl = url != null && url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public static synchronized String getServerUrl() {
        return serverUrl != null ? serverUrl : System.getProperty("pelvorix.recommend.server");
    }

    /**
     * A path on the server, or an absolute URL's path and query moved onto it; null without a
     * server. Store links (market://) and an empty or missing link stay as they are.
     */
    public static String resolve(String url) {
        String base = getServerUrl();
        if (url == null || url.isEmpty() || url.startsWith("market:") || url.startsWith("https://play.google.com/")) {
            return url;
        }
        if (base == null) {
            return null;
        }
        if (url.startsWith("/")) {
            return base + url;
        }
        URI uri = URI.create(url);
        return base + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /** The body of a GET of url, as text. */
    public static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(IoUtils.readAll(in), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
