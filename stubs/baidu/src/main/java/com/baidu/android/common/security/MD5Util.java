package com.baidu.android.common.security;

// Stands in for the Baidu common library's MD5Util; hands on to java.security.MessageDigest.

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The MD5 digest of the bytes as 32 hex digits, upper case when asked.
     */
    public static String toMd5(byte[] bytes, boolean upperCase) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format(upperCase ? "%02X" : "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
