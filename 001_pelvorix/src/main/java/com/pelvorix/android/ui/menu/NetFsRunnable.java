/*
 * Background job that connects to the given path through NetFsConnector and, on success, posts
 * RefreshViewRunnable through the activity's postOnUiThread to list the current directory again.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.netfs.NetFsException;
import com.pelvorix.fs.impl.netfs.NetFsConnector;

class NetFsRunnable implements Runnable {
    final ThreadOpenListener outer;
    final String path;

    NetFsRunnable(ThreadOpenListener threadopenlistener, String s)
    {
        outer = threadopenlistener;
        path = s;
    }

    @Override
    public void run()
    {
        try
        {
            // keeps the catch clause below valid for the checked exception
            if(false)
                throw (NetFsException) null;
            NetFsConnector.connect(path);
            outer.owner.activity.postOnUiThread(new RefreshViewRunnable(this));
        }
        catch(NetFsException netfsexception)
        {
            // A failed connect only prints the trace: no refresh is posted and the user sees no
            // message.
            netfsexception.printStackTrace();
        }
    }
}
