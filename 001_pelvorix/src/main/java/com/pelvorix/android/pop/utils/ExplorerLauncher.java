package com.pelvorix.android.pop.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.pelvorix.android.util.PathUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Web searches for a file's name: an installed browser takes them, else the file explorer shows
 * them.
 */
public class ExplorerLauncher {
    public static final int TARGET_EXPLORER = 0;
    public static final int TARGET_EXTERNAL = 1;

    private static final String SEARCH_URL = "https://www.google.com/search?q=";

    /**
     * Searches the web for keyword ("image" and "video" search pictures and videos); a path
     * searches for the words of its file name. Null when there is nothing to search for.
     */
    public static LaunchInfo search(Context context, String type, String keyword)
            throws UnsupportedEncodingException {
        if (keyword != null && keyword.indexOf('/') >= 0) {
            keyword = PathUtils.toSearchKeyword(PathUtils.getFileName(keyword));
        }
        if (keyword == null || keyword.trim().isEmpty()) {
            return null;
        }
        String engine = searchUrl(context);
        String url = engine + URLEncoder.encode(keyword.trim(), "UTF-8");
        if (engine.equals(SEARCH_URL) && "image".equals(type)) {
            url += "&tbm=isch";
        } else if (engine.equals(SEARCH_URL) && "video".equals(type)) {
            url += "&tbm=vid";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo app : apps) {
            if (!context.getPackageName().equals(app.activityInfo.packageName)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return new LaunchInfo(TARGET_EXTERNAL, url);
            }
        }
        return new LaunchInfo(TARGET_EXPLORER, url);
    }

    /**
     * The address of the search engine chosen in the settings; "auto" searches with Google.
     */
    private static String searchUrl(Context context) {
        switch (PreferenceManager.getDefaultSharedPreferences(context).getString("search_engine_default", "auto")) {
            case "baidu":
                return "https://www.baidu.com/s?wd=";
            case "yahoo":
                return "https://search.yahoo.com/search?p=";
            case "yandex":
                return "https://yandex.com/search/?text=";
            case "naver":
                return "https://search.naver.com/search.naver?query=";
            case "amazon":
                return "https://www.amazon.com/s?k=";
            case "mysearch":
                return "https://www.mysearch.com/web?q=";
            default:
                return SEARCH_URL;
        }
    }

    public static boolean isExternal(int target) {
        return target == TARGET_EXTERNAL;
    }
}
