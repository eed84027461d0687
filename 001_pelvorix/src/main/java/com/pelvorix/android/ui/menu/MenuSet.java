/*
 * Base class for menus kept as an array of keys plus a map from key to ViewInfo. Subclasses fill
 * menuKeys and menuItems. The helpers here build key arrays by removing, inserting or replacing a
 * key without editing the input array in place. getItems turns a key array into the matching
 * ViewInfo list, and getEnabledKeys drops keys whose item is disabled.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.util.Logger;
import com.pelvorix.android.view.filter.ViewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class MenuSet {
    protected Map<String, ViewInfo> menuItems;
    protected String[] menuKeys;

    /**
     * Keys with no map entry are skipped. The map values are assigned to MenuItem here, so
     * ViewInfo is a MenuItem type.
     */
    public void setEnabledKeys(boolean paramBoolean, String... paramArrayOfString)
    {
        for (int i = 0; i < paramArrayOfString.length; i++) {
            String str = paramArrayOfString[i];
            MenuItem localMenuItem = this.menuItems.get(str);
            if (localMenuItem != null)
                localMenuItem.setEnabled(paramBoolean);
        }
    }

    public void disableKeys(String... paramArrayOfString)
    {
        setEnabledKeys(false, paramArrayOfString);
    }

    public String[] getKeys()
    {
        return this.menuKeys;
    }

    /**
     * Only the first match is removed: for [a, b, a] and key a the result is [b, a]. When the key
     * is absent, the same array object comes back.
     */
    public String[] removeKey(String[] paramArrayOfString, String paramString)
    {
        int j = -1;
        int i = 0;
        while (i < paramArrayOfString.length)
        {
            if (paramArrayOfString[i].equals(paramString)) {
                j = i;
                break;
            }

            i++;
        }

        if (j == -1) {
            return paramArrayOfString;
        }
        String[] arrayOfString = new String[paramArrayOfString.length - 1];
        int k = 0;
        for (int m = 0; m < paramArrayOfString.length; m++) {
            if (m != j) {
                arrayOfString[k] = paramArrayOfString[m];
                k++;
            }
        }

        return arrayOfString;
    }


    /**
     * An index equal to the length appends, and a larger one throws. Example: inserting x at 1
     * into [a, b] gives [a, x, b], and at -1 gives [a, b, x].
     */
    protected String[] insertKey(String[] paramArrayOfString, String paramString, int paramInt)
    {
        if (paramInt > paramArrayOfString.length) {
            throw new IllegalStateException("Error occured when making a new MenuSet. Illegal index!");
        }

        String[] arrayOfString = new String[paramArrayOfString.length + 1];
        // A negative index appends the key at the end
        if (paramInt < 0) {
            paramInt = arrayOfString.length - 1;
        }

        int i = 0;
        for (int j = 0; j < arrayOfString.length; j++) {
            if (j == paramInt) {
                arrayOfString[j] = paramString;
            } else {
                arrayOfString[j] = paramArrayOfString[i];
                i++;
            }
        }

        return arrayOfString;
    }


    /**
     * Every occurrence of the old key is replaced in a new array of the same length; with no match
     * the result is a plain copy.
     */
    protected String[] replaceKey(String[] paramArrayOfString, String paramString1, String paramString2)
    {
        String[] arrayOfString = new String[paramArrayOfString.length];

        for (int i = 0; i < paramArrayOfString.length; i++) {
            if (paramArrayOfString[i].equals(paramString1))
                arrayOfString[i] = paramString2;
            else {
                arrayOfString[i] = paramArrayOfString[i];
            }
        }
        return arrayOfString;
    }


    /**
     * The list follows the order of the given keys. Unknown keys are logged and skipped, and a
     * null array yields an empty list.
     */
    public List<ViewInfo> getItems(String[] paramArrayOfString)
    {
        ArrayList<ViewInfo> localArrayList = new ArrayList<>();
        if (paramArrayOfString == null) {
            return localArrayList;
        }

        for (String str : paramArrayOfString) {
            ViewInfo localViewInfo = this.menuItems.get(str);
            if (localViewInfo != null)
                localArrayList.add(localViewInfo);
            else {
                Logger.e("Menu", "Cannot find menu for key : " + str);
            }
        }
        return localArrayList;
    }

    public String[] getEnabledKeys() {
        // If either field is null, menuKeys is returned unchanged, possibly as null.
        if ((this.menuKeys == null) || (this.menuItems == null)) {
            return this.menuKeys;
        }

        ArrayList<String> localArrayList = new ArrayList<>();
        for (String str1 : this.menuKeys) {
            ViewInfo localViewInfo = this.menuItems.get(str1);
            // Every key in menuKeys needs a map entry; a missing one makes get return null and
            // this call throw.
            if (!localViewInfo.isEnabled()) {
                localArrayList.add(str1);
            }
        }

        String[] arrayOfString = this.menuKeys;
        // A disabled key listed twice is collected twice, so both copies are removed.
        for (String str2 : localArrayList) {
            arrayOfString = removeKey(arrayOfString, str2);
        }
        return arrayOfString;
    }

    public Map<String, ViewInfo> getMenuItems() {
        return this.menuItems;
    }
}
