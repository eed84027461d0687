/*
 * Opens the APK as a zip and walks the chunks of its binary AndroidManifest.xml to the first start
 * element. It returns the raw string value of that element's package attribute; on any read or
 * parse error it returns null.
 */
package com.pelvorix.stubs.adb;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Part of the ADB device stand-in: reads the package name from an APK's compiled
 * AndroidManifest.xml (Android's binary XML: a string pool, then the element chunks; the package is
 * an attribute of the first element).
 */
final class ApkManifest {
    private ApkManifest() {
    }

    /** The package name, or null when the file is no APK. */
    static String packageName(File apk) {
        try (ZipFile zip = new ZipFile(apk)) {
            ZipEntry entry = zip.getEntry("AndroidManifest.xml");
            if (entry == null) {
                return null;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = zip.getInputStream(entry)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
            }
            return parse(ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String parse(ByteBuffer xml) {
        String[] strings = null;
        int pos = xml.getShort(2) & 0xffff;
        while (pos + 8 <= xml.limit()) {
            int type = xml.getShort(pos) & 0xffff;
            int size = xml.getInt(pos + 4);
            if (type == 0x0001) {
                strings = stringPool(xml, pos);
            } else if (type == 0x0102 && strings != null) {
                int attrStart = pos + 16 + (xml.getShort(pos + 24) & 0xffff);
                int attrSize = xml.getShort(pos + 26) & 0xffff;
                int count = xml.getShort(pos + 28) & 0xffff;
                for (int i = 0; i < count; i++) {
                    int attr = attrStart + i * attrSize;
                    if ("package".equals(strings[xml.getInt(attr + 4)])) {
                        return strings[xml.getInt(attr + 8)];
                    }
                }
                return null;
            }
            pos += size;
        }
        return null;
    }

    private static String[] stringPool(ByteBuffer xml, int chunk) {
        int count = xml.getInt(chunk + 8);
        boolean utf8 = (xml.getInt(chunk + 16) & 0x100) != 0;
        int data = chunk + xml.getInt(chunk + 20);
        String[] strings = new String[count];
        for (int i = 0; i < count; i++) {
            int at = data + xml.getInt(chunk + (xml.getShort(chunk + 2) & 0xffff) + i * 4);
            if (utf8) {
                at += (xml.get(at) & 0x80) != 0 ? 2 : 1;
                int length = xml.get(at) & 0xff;
                if ((length & 0x80) != 0) {
                    length = ((length & 0x7f) << 8) | (xml.get(at + 1) & 0xff);
                    at++;
                }
                byte[] bytes = new byte[length];
                for (int b = 0; b < length; b++) {
                    bytes[b] = xml.get(at + 1 + b);
                }
                strings[i] = new String(bytes, StandardCharsets.UTF_8);
            } else {
                int length = xml.getShort(at) & 0xffff;
                if ((length & 0x8000) != 0) {
                    length = ((length & 0x7fff) << 16) | (xml.getShort(at + 2) & 0xffff);
                    at += 2;
                }
                char[] chars = new char[length];
                for (int c = 0; c < length; c++) {
                    chars[c] = (char) xml.getShort(at + 2 + c * 2);
                }
                strings[i] = new String(chars);
            }
        }
        return strings;
    }
}
