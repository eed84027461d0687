package com.dropbox.client2.exception;

// Stand-in for the retired Dropbox v1 client library (com.dropbox.client2): its base exception.

public class DropboxException extends Exception {
}
