package com.hierynomus.smbj.smb2;

// Stands in for smbj's old com.hierynomus.smbj.smb2.SMB2ShareAccess (now
// com.hierynomus.mssmb2.SMB2ShareAccess, to which the share stand-in maps it by name).

public enum SMB2ShareAccess {
    FILE_SHARE_READ,
    FILE_SHARE_WRITE,
    FILE_SHARE_DELETE
}
