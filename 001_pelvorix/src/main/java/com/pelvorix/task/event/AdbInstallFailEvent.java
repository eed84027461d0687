package com.pelvorix.task.event;

/**
 * An APK could not be installed on an ADB device; result 2 skips it, 3 cancels the rest.
 */
public class AdbInstallFailEvent extends TaskEvent {
    public final String apkPath;
    public final String packageName;
    public final int errorCode;

    public AdbInstallFailEvent(String apkPath, String packageName, int errorCode) {
        super(10);
        this.apkPath = apkPath;
        this.packageName = packageName;
        this.errorCode = errorCode;
    }
}
