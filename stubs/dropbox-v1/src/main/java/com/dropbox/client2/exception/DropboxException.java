// Stand-in for the retired Dropbox v1 client library (com.dropbox.client2): its base exception.
package com.dropbox.client2.exception;

public class DropboxException extends Exception {
}
