/*
 * Lets a RemoteApkInstallListener be posted as a Runnable; running it starts the owner's install.
 */
package com.pelvorix.android.pop.view;

class InstallRunnable implements Runnable {
    final RemoteApkInstallListener owner;

    InstallRunnable(RemoteApkInstallListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.install();
    }
}
