package com.pelvorix.android.ui.menu;

import com.pelvorix.android.view.BaseExplorerView;

class RefreshViewRunnable implements Runnable {
    final NetFsRunnable outer;

    RefreshViewRunnable(NetFsRunnable netfsrunnable)
    {
        outer = netfsrunnable;
    }

    @Override
    public void run()
    {
        BaseExplorerView baseexplorerview = outer.outer.owner.activity.getCurrentView();
        // Lists the directory again only when a current view exists and is visible.
        if(baseexplorerview != null && baseexplorerview.isVisible())
            baseexplorerview.listCurrentDir(true);
    }
}
