/*
 * Turns the default shared preferences into a JSON file named with a timestamp, and rebuilds them
 * from such a file, optionally under a password. backup tags each preference with its type, then
 * either embeds the settings as JSON or encrypts their JSON text. It writes the file and records
 * its path in AppContext. restore undoes those steps and puts each value back by its type tag.
 * Both rely on getCipher, which derives the key from the password and salt, and on Base64 helpers
 * that carry the salt, IV and ciphertext as strings. Results come back as integer codes, not
 * exceptions.
 */
package com.pelvorix.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.fs.util.IoUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Backs the app's settings up to a file and restores them from one. The file is JSON: the settings,
 * each with its type, or with a password those settings encrypted (AES-GCM, the key made from the
 * password with PBKDF2), so that a wrong password is told apart from a damaged file.
 */
public class SettingsBackupHelper {
    // The restore chooser lists only backup files whose names hold this.
    private static final String FILE_PREFIX = "ESSettings";
    /**
     * restore derives its key with this same count, so changing it makes older encrypted backups
     * fail as if the password were wrong.
     */
    private static final int ITERATIONS = 10000;

    /**
     * Writes the settings to a new file in the folder (made if missing) and remembers the file as
     * the last backup. 0 when written, -2 when there is no folder to write to, -1 when writing
     * fails.
     */
    public int backup(Context context, String dir, String password) {
        File folder = new File(dir.trim());
        // An existing folder passes without mkdirs. A path that names a regular file fails both
        // checks and gives -2.
        if (dir.trim().length() == 0 || !(folder.isDirectory() || folder.mkdirs())) {
            return -2;
        }
        // The name changes only once per second, so two backups in the same second to one folder
        // write the same file.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(folder, FILE_PREFIX + "_" + time + FileNameUtils.BACKUP_EXTENSION);
        OutputStream out = null;
        try {
            JSONObject settings = new JSONObject();
            for (Map.Entry<String, ?> entry : getSettings(context).getAll().entrySet()) {
                Object value = entry.getValue();
                // Float and string-set values fall through to "string", so restore brings them
                // back as strings holding their toString text.
                String type = value instanceof Boolean ? "boolean" : value instanceof Integer ? "int"
                        : value instanceof Long ? "long" : "string";
                settings.put(entry.getKey(), new JSONObject().put("type", type).put("value", value.toString()));
            }
            JSONObject content = new JSONObject();
            if (password.length() > 0) {
                // The salt and IV are fresh on each backup, so the key differs per file and no IV
                // is reused with a key. A 12-byte IV is the usual size for GCM.
                byte[] salt = randomBytes(16);
                byte[] iv = randomBytes(12);
                Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, password, salt, iv);
                // doFinal appends the GCM tag to the ciphertext, and restore checks that tag.
                byte[] data = cipher.doFinal(settings.toString().getBytes("UTF-8"));
                content.put("encrypted", true).put("salt", encode(salt)).put("iv", encode(iv))
                        .put("data", encode(data));
            } else {
                content.put("encrypted", false).put("settings", settings);
            }
            out = new FileOutputStream(file);
            out.write(content.toString().getBytes("UTF-8"));
        } catch (IOException | JSONException | GeneralSecurityException e) {
            Logger.e("SettingsBackupHelper", "backup failed", e);
            // Removes the partly written file so a failed backup leaves nothing behind under the
            // backup name.
            file.delete();
            return -1;
        } finally {
            IoUtils.closeQuietly(out);
        }
        // Reached only on success, because every failure returns before this point.
        AppContext.getInstance(context).setBackupPath(file.getAbsolutePath());
        return 0;
    }

    /**
     * Replaces the settings with those in the file. 0 when restored, -2 when there is no such file,
     * -3 when the password is wrong or missing, -1 when the file can't be read.
     */
    public int restore(Context context, String path, String password) {
        File file = new File(path.trim());
        if (!file.isFile()) {
            return -2;
        }
        JSONObject settings;
        try {
            JSONObject content = new JSONObject(new String(readAll(file), "UTF-8"));
            // A missing "encrypted" key throws JSONException here, which gives -1.
            if (content.getBoolean("encrypted")) {
                if (password.length() == 0) {
                    return -3;
                }
                Cipher cipher = getCipher(Cipher.DECRYPT_MODE, password, decode(content.getString("salt")),
                        decode(content.getString("iv")));
                // A wrong password derives a different key, so the tag check in doFinal fails.
                settings = new JSONObject(new String(cipher.doFinal(decode(content.getString("data"))), "UTF-8"));
            } else {
                settings = content.getJSONObject("settings");
            }
            // clear() is only queued in the editor. Nothing changes until commit, so an entry that
            // fails to parse leaves the current settings as they were.
            SharedPreferences.Editor editor = getSettings(context).edit().clear();
            for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject entry = settings.getJSONObject(key);
                String type = entry.getString("type");
                String value = entry.getString("value");
                if (type.equals("boolean")) {
                    editor.putBoolean(key, Boolean.parseBoolean(value));
                } else if (type.equals("int")) {
                    // NumberFormatException is an IllegalArgumentException, so a bad number gives
                    // -1.
                    editor.putInt(key, Integer.parseInt(value));
                } else if (type.equals("long")) {
                    editor.putLong(key, Long.parseLong(value));
                } else {
                    editor.putString(key, value);
                }
            }
            editor.commit();
        } catch (AEADBadTagException e) {
            return -3;
        } catch (IOException | JSONException | GeneralSecurityException | IllegalArgumentException e) {
            Logger.e("SettingsBackupHelper", "restore failed", e);
            return -1;
        }
        return 0;
    }

    private static SharedPreferences getSettings(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    private static Cipher getCipher(int mode, String password, byte[] salt, byte[] iv)
            throws GeneralSecurityException {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // The same password, salt and iteration count always give the same 128-bit AES key, which
        // is why restore can rebuild it from the stored salt.
        byte[] key = factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 128)).getEncoded();
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    private static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    private static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    private static byte[] readAll(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at end of file, which ends the loop.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
