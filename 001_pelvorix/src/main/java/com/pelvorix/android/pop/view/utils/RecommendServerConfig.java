package com.pelvorix.android.pop.view.utils;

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
        java.net.URI uri = java.net.URI.create(url);
        return base + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /** The body of a GET of url, as text. */
    public static String fetch(String url) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (connection.getResponseCode() != 200) {
            throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
