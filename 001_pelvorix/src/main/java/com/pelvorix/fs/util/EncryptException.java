package com.pelvorix.fs.util;

/**
 * A file can't be encrypted or decrypted: it isn't an encrypted file, or the password is wrong
 * ("Password is incorrect").
 */
public class EncryptException extends Exception {
    public EncryptException(String message) {
        super(message);
    }
}
