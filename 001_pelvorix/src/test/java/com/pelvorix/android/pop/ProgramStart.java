/*
 * Is a way to run the app on the JVM rather than a check. It resolves the launcher activity,
 * builds it with an optional folder as its data and runs background listing inline. Then it walks
 * the view tree with print, writing visible texts and list entries to standard output.
 */
package com.pelvorix.android.pop;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.pelvorix.android.view.GridAdapter;
import com.pelvorix.fs.FileItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/**
 * Starts the program as a launcher would: the manifest's MAIN/LAUNCHER activity, run by
 * Robolectric, then prints what its screen shows. -Dstart.path=FOLDER opens that folder.
 * Run through the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first match is taken. If there is none, get(0) throws and the run ends.
        ResolveInfo launcher = found.get(0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        String path = System.getProperty("start.path");
        if (path != null && !path.isEmpty()) {
            main.setData(Uri.parse("file://" + path));
        }
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // Folders are listed in the background: here at once, so the screen shows the entries.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity activity = Robolectric.buildActivity(type, main).setup().get();
        // Idling delivers messages the activity posted while starting, such as listing results.
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getWindow().getDecorView());
        System.out.println("== " + launcher.activityInfo.name + ": " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
    }

    /**
     * Prints one view and, for a plain ViewGroup, its children, all with the same indent, so the
     * output is flat. A view that is not VISIBLE is skipped along with everything inside it.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // RecyclerView and AdapterView are matched before ViewGroup, so their entries are printed
        // from the adapter and their child views are not walked.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof GridAdapter) {
            GridAdapter<?> adapter = (GridAdapter<?>) ((RecyclerView) view).getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                FileItem item = (FileItem) adapter.getItem(i);
                // Each item is cast to FileItem, and a folder gets a trailing "/", so a folder
                // named docs prints as "- docs/".
                System.out.println(indent + "- " + item.getName() + (item.getFileType().isDirectory() ? "/" : ""));
            }
        } else if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            // An AdapterView with no adapter prints nothing. Otherwise each item prints through
            // its toString.
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                System.out.println(indent + "- " + adapter.getItem(i));
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
