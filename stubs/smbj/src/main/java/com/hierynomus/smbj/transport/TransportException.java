package com.hierynomus.smbj.transport;

// Stands in for smbj's old com.hierynomus.smbj.transport.TransportException: the real
// com.hierynomus.protocol.transport.TransportException under its old name.

public class TransportException extends com.hierynomus.protocol.transport.TransportException {
    public TransportException(Throwable cause) {
        super(cause);
    }
}
