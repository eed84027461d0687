package com.pelvorix.fs.impl.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.pelvorix.android.pop.FexApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The removable storage volumes, from the system's StorageManager (their folders can be read
 * from Android 11 on; before it none are listed), and which USB device each came with.
 */
public class UsbStorageManager {
    /** A USB device's storage was found and listed. */
    private static boolean mounted;
    /** The mount path of each USB device's storage, by device name. */
    private static final Map<String, String> devicePaths = new HashMap<String, String>();
    /** The last mount path of each volume seen mounted, by label: a detached device's is gone. */
    private static final Map<String, String> seenVolumes = new HashMap<String, String>();

    /**
     * Every removable volume, mounted or not.
     */
    public static synchronized UsbStorage[] getStorages() {
        List<UsbStorage> storages = new ArrayList<UsbStorage>();
        if (Build.VERSION.SDK_INT >= 30) {
            StorageManager sm = (StorageManager) FexApplication.getInstance().getSystemService(Context.STORAGE_SERVICE);
            for (StorageVolume volume : sm.getStorageVolumes()) {
                if (volume.isRemovable()) {
                    UsbStorage storage = new UsbStorage(volume);
                    storages.add(storage);
                    if (storage.isMounted()) {
                        seenVolumes.put(storage.getLabel(), storage.getMountPath());
                    }
                }
            }
        }
        return storages.toArray(new UsbStorage[storages.size()]);
    }

    /**
     * The removable volumes that are mounted.
     */
    public static UsbStorage[] getEnabledStorages() {
        List<UsbStorage> storages = new ArrayList<UsbStorage>();
        for (UsbStorage storage : getStorages()) {
            if (storage.isMounted()) {
                storages.add(storage);
            }
        }
        return storages.toArray(new UsbStorage[storages.size()]);
    }

    /**
     * The device has removable volumes.
     */
    public static boolean isEnabled() {
        return getStorages().length > 0;
    }

    /**
     * One of the removable volumes is shared with a computer over USB (mass storage), so the
     * device can't use it meanwhile.
     */
    public static boolean isUsbTurnedOn() {
        for (UsbStorage storage : getStorages()) {
            if (storage.isShared()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The mounted volume the system names after the USB device, or null; a found one is
     * remembered for the device and marks USB storage as mounted.
     */
    public static synchronized UsbStorage getStorage(UsbDevice device) {
        for (UsbStorage storage : getEnabledStorages()) {
            if (belongsTo(storage.getLabel(), device)) {
                devicePaths.put(device.getDeviceName(), storage.getMountPath());
                mounted = true;
                return storage;
            }
        }
        return null;
    }

    /**
     * Whether the system named a volume with this label after the USB device.
     */
    private static boolean belongsTo(String label, UsbDevice device) {
        return label != null && ((device.getProductName() != null && label.contains(device.getProductName()))
                || (device.getManufacturerName() != null && label.contains(device.getManufacturerName())));
    }

    /**
     * Where the device's storage was mounted: the path found for it, else that of a volume seen
     * with its name; null for a device with no storage seen.
     */
    static synchronized String getRootPath(UsbDevice device) {
        String path = devicePaths.get(device.getDeviceName());
        if (path == null) {
            for (Map.Entry<String, String> volume : seenVolumes.entrySet()) {
                if (belongsTo(volume.getKey(), device)) {
                    return volume.getValue();
                }
            }
        }
        return path;
    }

    static synchronized void forget(String mountPath) {
        devicePaths.values().remove(mountPath);
        seenVolumes.values().remove(mountPath);
    }

    public static synchronized boolean isMounted() {
        return mounted;
    }

    public static synchronized void setMounted(boolean mounted) {
        UsbStorageManager.mounted = mounted;
    }
}
