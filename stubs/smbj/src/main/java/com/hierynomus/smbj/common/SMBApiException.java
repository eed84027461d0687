package com.hierynomus.smbj.common;

// Stands in for smbj's old com.hierynomus.smbj.common.SMBApiException: the real
// com.hierynomus.mssmb2.SMBApiException under its old name.

public class SMBApiException extends com.hierynomus.mssmb2.SMBApiException {
    public SMBApiException(com.hierynomus.mssmb2.SMBApiException cause) {
        super(cause.getStatusCode(), cause.getFailedCommand(), cause.getMessage(), cause);
    }
}
