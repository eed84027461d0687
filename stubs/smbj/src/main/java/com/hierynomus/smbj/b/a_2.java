package com.hierynomus.smbj.b;

// Stands in for smbj's session under the name the app uses (com.hierynomus.smbj.b.a_2); hands on to
// the real com.hierynomus.smbj.session.Session.

import com.hierynomus.smbj.c.b_2;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;

public class a_2 {
    private final Session session;

    public a_2(Session session) {
        this.session = session;
    }

    /**
     * The disk share of that name.
     */
    public b_2 a(String shareName) {
        return new b_2((DiskShare) session.connectShare(shareName));
    }

    public com.hierynomus.smbj.connection.a_2 b() {
        return new com.hierynomus.smbj.connection.a_2(session.getConnection());
    }

    /**
     * The real session, for calls over its named pipes.
     */
    public Session session() {
        return session;
    }
}
