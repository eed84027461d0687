package com.pelvorix.fs.impl.usb;

import android.annotation.TargetApi;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Environment;
import android.os.storage.StorageVolume;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.util.PathUtils;

/**
 * A removable storage volume (a USB drive, a memory card) as the system's StorageManager lists
 * it.
 */
@TargetApi(30)
public class UsbStorage {
    private final StorageVolume volume;

    UsbStorage(StorageVolume volume) {
        this.volume = volume;
    }

    /**
     * The folder the volume is mounted at; null while it is not mounted.
     */
    public String getMountPath() {
        return volume.getDirectory() == null ? null : volume.getDirectory().getAbsolutePath();
    }

    /**
     * The name the system gives the volume ("SanDisk USB drive").
     */
    public String getLabel() {
        return volume.getDescription(FexApplication.getInstance());
    }

    boolean isMounted() {
        String state = volume.getState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    boolean isShared() {
        return Environment.MEDIA_SHARED.equals(volume.getState());
    }

    /**
     * A volume that is not mounted has nothing to show.
     */
    public boolean isHidden() {
        return !isMounted() || getMountPath() == null;
    }

    /**
     * The mount path of the device's storage while it was known, else null.
     */
    public static String getRootPath(UsbDevice device) {
        return UsbStorageManager.getRootPath(device);
    }

    /**
     * Apps can't take a volume out themselves: the system's storage settings open, where the user
     * ejects it.
     */
    public void unmount() {
        Intent intent = new Intent("android.settings.MEMORY_CARD_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FexApplication.getInstance().startActivity(intent);
    }

    /**
     * The app lets go of the volume: it is forgotten and the storage folders are read again.
     */
    public void release() {
        UsbStorageManager.forget(getMountPath());
        PathUtils.setMountsChanged(true);
    }
}
