package com.hierynomus.smbj;

// Stands in for smbj's client under the name the app uses (com.hierynomus.smbj.d): connects the
// real com.hierynomus.smbj.SMBClient to a "host[:port]" address and hands back its Connection.

import com.hierynomus.smbj.connection.Connection;

import java.io.IOException;

public class d {
    private final SMBClient client = new SMBClient();

    /**
     * Connects to "host" or "host:port" ("[v6 address]:port" too); SMB's port when none is given.
     */
    public Connection a(String address) throws IOException {
        String host = address;
        int port = SMBClient.DEFAULT_PORT;
        int colon = address.lastIndexOf(':');
        if (colon > address.lastIndexOf(']') && (address.startsWith("[") || address.indexOf(':') == colon)) {
            host = address.substring(0, colon);
            port = Integer.parseInt(address.substring(colon + 1));
        }
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        return client.connect(host, port);
    }
}
