package com.hierynomus.smbj.a;

// Stands in for smbj's credentials under the name the app uses (com.hierynomus.smbj.a.a_2); hands on
// to the real com.hierynomus.smbj.auth.AuthenticationContext.

import com.hierynomus.smbj.auth.AuthenticationContext;

public class a_2 {
    private final AuthenticationContext context;

    public a_2(String user, char[] password, String domain) {
        context = new AuthenticationContext(user, password, domain);
    }

    /**
     * The real credentials (smbj's NTLM logon takes no subclass of them).
     */
    public AuthenticationContext context() {
        return context;
    }
}
