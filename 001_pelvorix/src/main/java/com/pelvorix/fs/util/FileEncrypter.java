package com.pelvorix.fs.util;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.task.BackgroundTask;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts one file with a password into "name.lock" beside it (with encryptName a random name
 * instead), then deletes the original. The format, read back by FileDecrypter: the marker MAGIC,
 * a 16-byte salt, a 16-byte IV and a 16-byte password check, then AES/CBC of the original name
 * (DataOutput UTF) and the content. Key and check are the two halves of PBKDF2 over the password
 * and salt. The task running it gets message 9 (bytes done, bytes in all) as it goes.
 */
public class FileEncrypter {
    public static final String EXTENSION = ".lock";
    static final byte[] MAGIC = {'P', 'X', 'L', 'O', 'C', 'K', 1, 0};
    static final int BLOCK = 16;
    private static final int ITERATIONS = 10000;
    private static final SecureRandom random = new SecureRandom();

    private final FileItem file;
    private final String password;
    private final boolean encryptName;
    private String outputPath;

    public FileEncrypter(FileItem file, String password, boolean encryptName) {
        this.file = file;
        this.password = password;
        this.encryptName = encryptName;
    }

    public String getOutputPath() {
        return outputPath;
    }

    /**
     * False when the file can't be read or the output can't be written.
     */
    public boolean encrypt() throws EncryptException {
        FileManager fileManager = FileManager.getInstance();
        byte[] salt = randomBytes(BLOCK);
        byte[] iv = randomBytes(BLOCK);
        byte[] key = deriveKey(password, salt);
        String name = encryptName ? toHex(randomBytes(8)) : file.getName();
        outputPath = SizeFormatter.getUniquePath(PathUtils.getParentPath(file.getPath()) + name + EXTENSION);
        InputStream in = null;
        OutputStream out = null;
        boolean complete = false;
        try {
            in = fileManager.openInputStream(file.getPath(), 0);
            out = fileManager.openOutputStream(outputPath, false);
            out.write(MAGIC);
            out.write(salt);
            out.write(iv);
            out.write(key, BLOCK, BLOCK);
            DataOutputStream data = new DataOutputStream(new CipherOutputStream(out,
                    cipher(Cipher.ENCRYPT_MODE, key, iv)));
            out = data;
            data.writeUTF(file.getName());
            pump(in, data, file.length());
            data.close();
            out = null;
            IoUtils.closeQuietly(in);
            in = null;
            complete = true;
            return fileManager.deleteFile(file);
        } catch (IOException e) {
            deleteOutput();
            return false;
        } catch (FileSystemException e) {
            // the output stays once it is whole, even if the source can't go
            if (!complete) {
                deleteOutput();
            }
            return false;
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }

    private void deleteOutput() {
        try {
            FileManager.getInstance().deleteFile(FileManager.getInstance().toFileItem(outputPath));
        } catch (FileSystemException e) {
            // nothing was written
        }
    }

    /**
     * Copies in to out, telling the running task how far it got.
     */
    static void pump(InputStream in, OutputStream out, long total) throws IOException {
        BackgroundTask task = BackgroundTask.getCurrentTask();
        byte[] buffer = new byte[64 * 1024];
        long done = 0;
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
            done += read;
            if (task != null) {
                task.sendMessage(9, done, total);
            }
        }
    }

    /**
     * The AES key (first half) and the password check (second half).
     */
    static byte[] deriveKey(String password, byte[] salt) throws EncryptException {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            return factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt, ITERATIONS, 2 * BLOCK * 8))
                    .getEncoded();
        } catch (GeneralSecurityException e) {
            throw new EncryptException(e.getMessage());
        }
    }

    static Cipher cipher(int mode, byte[] key, byte[] iv) throws EncryptException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key, BLOCK), "AES"), new IvParameterSpec(iv));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new EncryptException(e.getMessage());
        }
    }

    private static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
