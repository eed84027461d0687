/*
 * Filters file items by their item_is_scanned_server extra, read through DeviceUtil.toBoolean,
 * using a mode fixed at construction.
 */
package com.pelvorix.android.view;

import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

class ScannedServerFilter
        implements FileFilter2
{
    private  int filterMode = 0;

    public ScannedServerFilter(int paramInt)
    {
        filterMode = paramInt;
    }


    // mode 1 keeps only scanned servers, mode 2 drops them, any other mode keeps everything
    @Override
    public boolean accept(FileItem paramFileItem)
    {
        boolean bool1 = true;
        boolean isScanned = DeviceUtil.toBoolean(paramFileItem.getExtra("item_is_scanned_server"));
        boolean result = bool1;
        if (filterMode == 1)
        {
            result = bool1;
            if (!isScanned)
                result = false;
        }
        else
        {
            // Mode 2 rejects an item only when it is scanned; any mode other than 1 or 2 reaches
            // this line and returns true at once.
            if ((filterMode != 2) || (!isScanned))
                return true;
            return false;
        }
        return result;
    }
}
