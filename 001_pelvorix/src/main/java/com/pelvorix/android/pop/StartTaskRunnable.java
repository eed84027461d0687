/*
 * Runnable that asks the request's handler to start a task for the request path.
 */
package com.pelvorix.android.pop;

/**
 * 开始执行任务Runnable
 */
class StartTaskRunnable implements Runnable {

    final PathRequest host;

    StartTaskRunnable(PathRequest host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.handler.startTask(host.path);
    }

}
