package com.hierynomus.protocol.commons;

// Stands in for smbj's enum helper under the name the app uses (com.hierynomus.protocol.commons.c);
// hands on to the real EnumWithValue.EnumUtils.

import java.util.EnumSet;

public class c {
    /**
     * The constants whose bits are set in value.
     */
    public static <E extends Enum<E>> EnumSet<E> a(long value, Class<E> type) {
        return EnumWithValue.EnumUtils.toEnumSet(value, type);
    }
}
