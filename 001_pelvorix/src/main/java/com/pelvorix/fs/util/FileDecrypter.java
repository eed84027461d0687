/*
 * Reads a file in the format FileEncrypter writes. It checks the header marker, derives the key
 * from the password and the stored salt, and compares the stored password check with the second
 * half of that key. It then decrypts the original name and the content into a new file. Format and
 * password errors surface as EncryptException, while read and write failures return false after
 * removing any partial output.
 */
package com.pelvorix.fs.util;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

/**
 * Decrypts one file written by FileEncrypter back under its original name beside it (a free
 * name if that is taken). option 0 then deletes the encrypted file; any other keeps it.
 */
public class FileDecrypter {
    private final FileItem file;
    private final String password;
    private final int option;
    /**
     * Null until the decrypted name has been read; deleteOutput relies on that to know whether an
     * output file exists.
     */
    private String outputPath;

    public FileDecrypter(FileItem file, String password, int option) {
        this.file = file;
        this.password = password;
        this.option = option;
    }

    public String getOutputPath() {
        return outputPath;
    }

    /**
     * False when the file can't be read or the output can't be written.
     */
    public boolean decrypt() throws EncryptException {
        FileManager fileManager = FileManager.getInstance();
        InputStream in = null;
        OutputStream out = null;
        boolean complete = false;
        try {
            in = fileManager.openInputStream(file.getPath(), 0);
            DataInputStream header = new DataInputStream(in);
            byte[] magic = new byte[FileEncrypter.MAGIC.length];
            byte[] salt = new byte[FileEncrypter.BLOCK];
            byte[] iv = new byte[FileEncrypter.BLOCK];
            byte[] check = new byte[FileEncrypter.BLOCK];
            try {
                header.readFully(magic);
                header.readFully(salt);
                header.readFully(iv);
                header.readFully(check);
            } catch (EOFException e) {
                throw new EncryptException("Not an encrypted file");
            }
            if (!Arrays.equals(magic, FileEncrypter.MAGIC)) {
                throw new EncryptException("Not an encrypted file");
            }
            byte[] key = FileEncrypter.deriveKey(password, salt);
            // The check is derived bytes 16 to 31; a mismatch means a different password, and it
            // is caught before any output is created.
            if (!MessageDigest.isEqual(check, Arrays.copyOfRange(key, FileEncrypter.BLOCK, 2 * FileEncrypter.BLOCK))) {
                throw new EncryptException("Password is incorrect");
            }
            DataInputStream data = new DataInputStream(new CipherInputStream(in,
                    FileEncrypter.cipher(Cipher.DECRYPT_MODE, key, iv)));
            in = data;
            String name = data.readUTF();
            outputPath = SizeFormatter.getUniquePath(PathUtils.getParentPath(file.getPath())
                    + SizeFormatter.toValidFileName(name));
            out = fileManager.openOutputStream(outputPath, false);
            // Byte progress goes to the running task as message 9, measured against the encrypted
            // file's length.
            FileEncrypter.pump(data, out, file.length());
            out.close();
            out = null;
            data.close();
            in = null;
            // Marks the output as whole, since both streams are closed; from here only deleting
            // the source can fail.
            complete = true;
            // Example: option 1 returns true here without touching the encrypted file; option 0
            // returns whatever the delete gives.
            return option != 0 || fileManager.deleteFile(file);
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
        if (outputPath != null) {
            try {
                FileManager.getInstance().deleteFile(FileManager.getInstance().toFileItem(outputPath));
            } catch (FileSystemException e) {
                // nothing was written
            }
        }
    }
}
