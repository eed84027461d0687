package com.pelvorix.android.util;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Follows a link's redirects to where it ends: a store link (market://, or the store's web page)
 * or the last page that answers without a redirect; null when it can't be fetched.
 */
public class UrlResolver {
    public static String resolve(String url) {
        try {
            for (int i = 0; i < 10; i++) {
                if (url.startsWith("market://") || url.startsWith("https://play.google.com/")) {
                    return url;
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setInstanceFollowRedirects(false);
                int status = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                connection.disconnect();
                if (status / 100 != 3 || location == null) {
                    return url;
                }
                url = location.startsWith("market:") ? location : new URL(new URL(url), location).toString();
            }
        } catch (Exception e) {
        }
        return null;
    }
}
