package com.pelvorix.android.ui.menu;

/**
 * The category windows: pictures, music, videos, books and apps, by the view mode the main
 * screen gives each.
 */
public class CategoryMenu {
    public static String getCategory(int viewMode) {
        switch (viewMode) {
            case 1:
                return "picture";
            case 2:
                return "music";
            case 3:
                return "video";
            case 4:
                return "book";
            case 28:
                return "apk";
            default:
                return null;
        }
    }
}
