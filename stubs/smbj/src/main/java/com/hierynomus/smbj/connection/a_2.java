package com.hierynomus.smbj.connection;

// Stands in for smbj's connection under the name the app uses (com.hierynomus.smbj.connection.a_2);
// hands on to the real com.hierynomus.smbj.connection.Connection.

import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.ntlm.NtlmException;

public class a_2 {
    private final Connection connection;

    public a_2(Connection connection) {
        this.connection = connection;
    }

    /**
     * Logs on; a refused logon is an NtlmException, as the app expects of a failed authentication.
     */
    public com.hierynomus.smbj.b.a_2 a(com.hierynomus.smbj.a.a_2 auth) {
        try {
            return new com.hierynomus.smbj.b.a_2(connection.authenticate(auth.context()));
        } catch (SMBApiException e) {
            throw new NtlmException(e.getMessage(), e);
        }
    }

    public boolean b() {
        return connection.isConnected();
    }
}
