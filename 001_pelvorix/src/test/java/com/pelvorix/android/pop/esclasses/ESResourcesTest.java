/*
 * Checks that string arrays resolve for each locale: the Ukrainian and Taiwan qualifiers get their
 * own tables, and English falls back to the default resources. Each test builds a full explorer
 * activity under the qualifier set by @Config, then reads the array from that activity's
 * resources.
 */
package com.pelvorix.android.pop.esclasses;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ESResourcesTest {

    private static String[] array(int id) {
        // A fresh activity is built for each call, so its resources carry the qualifiers of the
        // running test.
        Activity activity = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();
        return activity.getResources().getStringArray(id);
    }

    @Test
    @Config(qualifiers = "uk")
    public void ukrainianArrayComesFromItsTable() {
        String[] sizes = array(R.array.search_condition_size);
        // The Ukrainian size table has seven entries; the exact escaped strings at indexes 0 and 2
        // are compared.
        assertEquals(7, sizes.length);
        assertEquals("\u0412\u0441\u0456", sizes[0]);
        assertEquals("100 \u041a\u0411 - 1 \u041c\u0411", sizes[2]);
    }

    @Test
    @Config(qualifiers = "en")
    public void englishArrayComesFromTheDefaultResources() {
        assertEquals("All", array(R.array.search_condition_size)[0]);
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void taiwanGetsTheTraditionalChineseTable() {
        // The Taiwan qualifier must pick the traditional table, which is checked at index 1 of a
        // different array.
        assertEquals("\u6b63\u5728\u6383\u63cf\u2026", array(R.array.wifi_statuses)[1]);
    }
}
