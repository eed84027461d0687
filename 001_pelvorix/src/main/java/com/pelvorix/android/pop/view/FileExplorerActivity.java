package com.pelvorix.android.pop.view;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvorix.android.pop.esclasses.ESActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: opens on the folder given as the intent's data, or on the home folder, and
 * lists its entries; a tap on a folder opens it and Back goes up.
 */
public class FileExplorerActivity extends ESActivity implements AdapterView.OnItemClickListener {
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private final List<File> entries = new ArrayList<>();
    private File currentDirectory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        listView.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        Uri data = getIntent().getData();
        browseTo(data != null && data.getPath() != null
                ? new File(data.getPath()) : Environment.getExternalStorageDirectory());
    }

    public File getCurrentDirectory() {
        return currentDirectory;
    }

    public void browseTo(File directory) {
        currentDirectory = directory;
        setTitle(directory.getAbsolutePath());
        File[] files = directory.listFiles();
        entries.clear();
        if (files != null) {
            Arrays.sort(files);
            entries.addAll(Arrays.asList(files));
        }
        adapter.clear();
        for (File file : entries) {
            adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = entries.get(position);
        if (file.isDirectory()) {
            browseTo(file);
        }
    }

    @Override
    public void onBackPressed() {
        File parent = currentDirectory.getParentFile();
        if (parent != null) {
            browseTo(parent);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the folder at path, as after a tap on it.
     */
    public void openPath(String path) {
        browseTo(new File(path));
    }
}
