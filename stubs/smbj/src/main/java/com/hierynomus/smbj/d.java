package com.hierynomus.smbj;

// Stands in for smbj's client under the name the app uses (com.hierynomus.smbj.d); hands on to
// the real com.hierynomus.smbj.SMBClient.

import com.hierynomus.smbj.connection.a_2;

import java.io.IOException;

public class d {
    private final SMBClient client = new SMBClient();

    /**
     * Connects to "host" or "host:port" ("[v6 address]:port" too); SMB's port when none is given.
     */
    public a_2 a(String address) throws IOException {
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
        return new a_2(client.connect(host, port));
    }
}
