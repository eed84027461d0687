package com.hierynomus.a;

// Stands in for the DCE/RPC handle the app names com.hierynomus.a.c: a channel that carries calls
// to a server's RPC services.

import java.io.IOException;

public interface c {
    /**
     * Sends the request and fills it with the answer.
     */
    void a(f request) throws IOException;

    /**
     * Closes the channel.
     */
    void b() throws IOException;
}
