package com.pelvorix.android.view;

/**
 * Makes the network view's missing groups again.
 */
class GroupsLoader implements Runnable {
    final NetworkView owner;

    GroupsLoader(NetworkView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadGroups();
    }
}
