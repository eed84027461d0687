/*
 * Removes groups from the owning NetworkView when a server changes; only action 0 is handled.
 */
package com.pelvorix.android.view;

import com.pelvorix.android.pop.ServerChangeListener;
import com.pelvorix.android.util.PathUtils;

class ServerRemovalListener implements ServerChangeListener {
    final NetworkView owner;
    ServerRemovalListener(NetworkView networkView) {
        owner = networkView;
    }

    @Override
    public void onServerChanged(String filePath, boolean remove, int action) {
        if (action == 0) {
            if (remove) {
                // On removal, the pending group is dropped at its current index.
                NetworkView.removeGroupAt(owner, owner.groups.indexOf(owner.pendingGroup));
            } else {
                boolean isLANServer =
                        PathUtils.isFtpPath(filePath) ||
                                PathUtils.isSftpPath(filePath) ||
                                PathUtils.isFtpsPath(filePath) ||
                                PathUtils.isWebdavPath(filePath);

                // The loop runs over a copy because removeGroupAt changes owner.groups while it
                // runs.
                for (GroupItem group : new java.util.ArrayList<GroupItem>(owner.groups)) {
                    if ((((!isLANServer) || (!("ftp://".equals(group.item.getRootPath())))) && ((!PathUtils.isSmbPath(filePath)) || (!("smb://".equals(group.item.getRootPath())))) && ((!PathUtils.isNetPath(filePath)) || (!("net://".equals(group.item.getRootPath())))))) {
                        continue;
                    }
                    NetworkView.removeGroupAt(owner, owner.groups.indexOf(group));
                }
            }
        }
    }
}
