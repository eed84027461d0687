/*
 * Builds a screen with a query field, a search button, a status line and a result list, and
 * searches the folder tree at the path it was started with. The button calls search, which starts
 * a NameSearchThread; the thread posts its matches through SearchDoneRunnable to onSearchFinished,
 * which fills results and the list. Only one search counts at a time: starting one cancels the
 * last, and results from any other thread are dropped. OpenResultListener reads results by tapped
 * row.
 */
package com.pelvorix.android.pop.app.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The search screen: finds the files and folders under a folder whose names hold the words typed;
 * a tap on one shows it in the explorer.
 */
public class SearchActivity extends Activity {
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_SHOWN_PATH = "shown_path";

    String path;
    EditText queryView;
    TextView statusView;
    ListView list;
    final List<File> results = new ArrayList<File>();
    /** The search running, null when none is. */
    NameSearchThread search;

    /** Opens the screen to search the folder tree at path; shownPath is the place it names. */
    public static void start(Context context, String path, String shownPath) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_SHOWN_PATH, shownPath));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_search);
        path = getIntent().getStringExtra(EXTRA_PATH);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        queryView = new EditText(this);
        queryView.setHint(R.string.input_search_keyword);
        root.addView(queryView);
        Button go = new Button(this);
        go.setText(R.string.action_search);
        go.setOnClickListener(new StartSearchListener(this));
        root.addView(go);
        statusView = new TextView(this);
        String shown = getIntent().getStringExtra(EXTRA_SHOWN_PATH);
        // Until a search ends, the status line names the place searched: the shown path when
        // given, else the path.
        statusView.setText(shown != null ? shown : path);
        root.addView(statusView);
        list = new ListView(this);
        list.setOnItemClickListener(new OpenResultListener(this));
        root.addView(list);
        setContentView(root);
    }

    /** Searches for what is typed; nothing typed says so. */
    void search() {
        // Trimmed, so a query of only spaces counts as empty.
        String query = queryView.getText().toString().trim();
        if (query.length() == 0) {
            ToastHelper.showResText(this, R.string.input_search_keyword, Toast.LENGTH_SHORT);
            return;
        }
        File folder = path == null ? null : new File(path);
        // Covers both a missing path extra and a path that isn't an existing folder.
        if (folder == null || !folder.isDirectory()) {
            ToastHelper.showResText(this, R.string.search_path_invalid, Toast.LENGTH_SHORT);
            return;
        }
        if (search != null) {
            // The old thread stops at its next check and posts nothing; if it has already posted,
            // onSearchFinished drops it since it is no longer search.
            search.cancelled = true;
        }
        results.clear();
        // Empties the list at once so the last matches don't stay shown while the new search runs.
        showResults();
        search = new NameSearchThread(this, folder, query);
        search.start();
    }

    /** From the UI thread: what the search found. */
    void onSearchFinished(NameSearchThread thread, List<File> found) {
        // Ignores the matches of a search that has since been replaced.
        if (thread != search) {
            return;
        }
        // Cleared once done, so onDestroy has no finished search to cancel.
        search = null;
        results.clear();
        results.addAll(found);
        showResults();
        // E.g. 12 matches fill the count string with 12; none shows the empty text instead.
        statusView.setText(found.isEmpty() ? getString(R.string.list_empty)
                : getString(R.string.search_result_count, found.size()));
    }

    private void showResults() {
        List<String> names = new ArrayList<String>();
        for (File file : results) {
            names.add(file.getAbsolutePath());
        }
        // A new adapter each time, built in results' order so row positions match indexes into
        // results.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onDestroy() {
        if (search != null) {
            // Stops a running walk so it doesn't post to a closed screen.
            search.cancelled = true;
        }
        super.onDestroy();
    }
}
