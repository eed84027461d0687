package com.pelvorix.fs.impl.smb;

/**
 * Where and as whom an SMB2 session logs on: host is "host[:port]", path the part of the path
 * after it.
 */
class ConnectionInfo {
    String host;
    String path;
    String domain;
    String user;
    String password;
}
