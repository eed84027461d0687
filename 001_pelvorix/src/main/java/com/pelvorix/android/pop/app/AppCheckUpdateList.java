package com.pelvorix.android.pop.app;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ListView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.prp.R;

import java.util.HashMap;

/**
 * The apps left out of the update check (from the settings); a row's close button takes one off.
 */
public class AppCheckUpdateList extends ESActivity {
    final HashMap<String, Drawable> iconCache = new HashMap<>();
    PackageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_check_update_list);
        setTitle(R.string.app_update_setttings_title);
        adapter = new PackageListAdapter(this, this, AppContext.getUpdateIgnoreList(this));
        ((ListView) findViewById(R.id.app_check_update_list)).setAdapter(adapter);
    }
}
