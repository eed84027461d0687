/*
 * Maps a locale to the table that ESResources reads translated string arrays from; the choice
 * rests on the language code alone, except for Chinese, which also looks at the country. Each
 * branch hands back whatever its table class builds. LocaleUtils.getTable calls this only when the
 * locale changes and keeps the result.
 */
package com.pelvorix.android.pop.esclasses.strings;

import android.util.SparseArray;

import java.util.Locale;

/**
 * Picks the per-locale table for a locale: a string id maps to its slot in that locale's string
 * list, an array id to the translated array. Null for a locale that has no table.
 */
public final class LocaleTables {

    private LocaleTables() {
    }

    public static SparseArray<Object> forLocale(Locale locale) {
        switch (locale.getLanguage()) {
            case "ar":
                return ArabicStringTable.buildIndex();
            // Java's Locale can report Hebrew as the older code "iw", so both codes pick the same
            // table.
            case "he":
            case "iw":
                return HebrewMessages.createIdMap();
            case "bn":
                return LocalizedStringIndex.createResourceIndex();
            case "uk":
                return LocalizedStrings.buildResourceMap();
            case "hu":
                return LocalizedStrings3.createResourceMap();
            case "ja":
                return LocalizedStrings4.getResourceIndexMap();
            case "ko":
                return ResourceIdIndex.buildIdIndex();
            case "bg":
                return ResourceIndexMap.createResourceMap();
            case "kn":
                return ResourceIndexMap2.buildIndexMap();
            case "ru":
                return ResourceIndexTable.createResourceIndex();
            case "el":
                return ResourceIndexTable2.createResourceIndex();
            case "ug":
                return ResourceStrings2.buildResMap();
            case "th":
                return ResourceTable.buildResourceTable();
            case "ta":
                return StringIndexTable2.buildStringIndex();
            case "zh":
                // Taiwan and Hong Kong share one Chinese table; any other country, or none, gets
                // the other one.
                String country = locale.getCountry();
                return "TW".equals(country) || "HK".equals(country)
                        ? ResourceValueTable.buildResourceMap()
                        : StringResourceTable2.buildResourceTable();
            default:
                // Null makes ESResources fall back to the default resources for every array.
                return null;
        }
    }
}
