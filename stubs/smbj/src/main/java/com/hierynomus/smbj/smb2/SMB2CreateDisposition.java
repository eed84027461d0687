package com.hierynomus.smbj.smb2;

// Stands in for smbj's old com.hierynomus.smbj.smb2.SMB2CreateDisposition (now
// com.hierynomus.mssmb2.SMB2CreateDisposition, to which the share stand-in maps it by name).

public enum SMB2CreateDisposition {
    FILE_OPEN,
    FILE_OPEN_IF,
    FILE_OVERWRITE_IF
}
