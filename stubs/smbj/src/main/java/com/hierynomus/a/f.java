package com.hierynomus.a;

// Stands in for the share list request the app names com.hierynomus.a.f (NetShareEnum of the
// server service), answered through smbj-rpc's ServerService.

import com.rapid7.client.dcerpc.RPCException;
import com.rapid7.client.dcerpc.mssrvs.ServerService;
import com.rapid7.client.dcerpc.mssrvs.dto.NetShareInfo1;
import com.rapid7.client.dcerpc.transport.RPCTransport;

import java.io.IOException;
import java.util.List;

import jcifs.smb.FileEntry;

public class f {
    /**
     * The server's answer: 0, or the Windows error code it returned.
     */
    public int a;
    private FileEntry[] entries = new FileEntry[0];

    /**
     * server is the host whose shares are asked for; the channel the request is sent on leads there.
     */
    public f(String server) {
    }

    void b(RPCTransport transport) throws IOException {
        try {
            List<NetShareInfo1> shares = new ServerService(transport).getShares1();
            entries = new FileEntry[shares.size()];
            for (int i = 0; i < entries.length; i++) {
                entries[i] = new ShareEntry(shares.get(i).getNetName(), shares.get(i).getType());
            }
            a = 0;
        } catch (RPCException e) {
            a = e.getReturnValue();
        }
    }

    /**
     * The shares of the server, after a successful call.
     */
    public FileEntry[] c() {
        return entries;
    }
}
