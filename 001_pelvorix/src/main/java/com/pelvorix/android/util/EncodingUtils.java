package com.pelvorix.android.util;

/** The charsets names in archives may be in, the first being the default. */
public final class EncodingUtils {
    public static final String[] ENCODINGS = {"UTF-8", "GBK", "Big5", "Shift_JIS", "EUC-KR", "windows-1251", "ISO-8859-1"};

    private EncodingUtils() {
    }
}
