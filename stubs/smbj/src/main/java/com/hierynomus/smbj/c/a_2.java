package com.hierynomus.smbj.c;

// Stands in for smbj's open folder under the name the app uses (com.hierynomus.smbj.c.a_2); hands
// on to the real com.hierynomus.smbj.share.Directory.

import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation;
import com.hierynomus.smbj.share.Directory;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final Directory directory;

    a_2(Directory directory) {
        this.directory = directory;
    }

    /**
     * The folder's entries, "." and ".." included.
     */
    public List<com.hierynomus.msfscc.a.a_2> a() {
        List<com.hierynomus.msfscc.a.a_2> list = new ArrayList<>();
        for (FileIdBothDirectoryInformation info : directory.list()) {
            list.add(b_2.infoOf(info));
        }
        return list;
    }

    public void c() {
        directory.close();
    }
}
