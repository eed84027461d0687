package com.hierynomus.a;

// Stands in for the DCE/RPC handle the app names com.hierynomus.a.e: the server service (srvsvc)
// reached over an SMB2 session's named pipe, handed on to the DCE/RPC package smbj-rpc (dcerpc).

import com.hierynomus.smbj.b.a_2;
import com.hierynomus.smbj.share.PipeShare;
import com.rapid7.client.dcerpc.Interface;
import com.rapid7.client.dcerpc.transport.SMBTransport;
import com.rapid7.helper.smbj.share.NamedPipe;

import java.io.IOException;

public class e implements c {
    private final a_2 session;
    private PipeShare ipc;
    private NamedPipe pipe;
    private SMBTransport transport;

    /**
     * server is the host the session is logged on to.
     */
    public e(String server, a_2 session) {
        this.session = session;
    }

    @Override
    public void a(f request) throws IOException {
        if (transport == null) {
            ipc = (PipeShare) session.session().connectShare("IPC$");
            pipe = new NamedPipe(session.session(), ipc, "srvsvc");
            transport = new SMBTransport(pipe);
            transport.bind(Interface.SRVSVC_V3_0, Interface.NDR_32BIT_V2);
        }
        request.b(transport);
    }

    @Override
    public void b() throws IOException {
        if (pipe != null) {
            pipe.close();
        }
        if (ipc != null) {
            ipc.close();
        }
    }
}
