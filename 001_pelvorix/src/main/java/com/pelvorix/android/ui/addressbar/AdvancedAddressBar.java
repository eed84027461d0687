/*
 * Renders a path as a row of clickable TextView segments built by splitPath, each tagged with its
 * index through a SegmentClickListener. setCurrentPath rebuilds every segment and clears any
 * loading state first. setIsLoading then moves one shared spinner drawable onto the last segment.
 * Taps come back through onSegmentClick, which hands the index and the segment count to the
 * listener set last.
 */
package com.pelvorix.android.ui.addressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The path bar: the current path as a row of segments, one per folder from the root down. A tap
 * on a segment is passed to the path click listener; while the folder loads, the last segment
 * shows a spinner.
 */
public class AdvancedAddressBar extends LinearLayout {
    /**
     * Segments in display order; index i here matches names.get(i) from splitPath and the index
     * given to segment i's listener.
     */
    private final List<TextView> segments = new ArrayList<TextView>();
    private OnPathClickListener pathClickListener;
    private LoadingSpinnerDrawable spinner;

    public AdvancedAddressBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public AdvancedAddressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnPathClickListener(OnPathClickListener pathClickListener) {
        this.pathClickListener = pathClickListener;
    }

    public void setCurrentPath(String path) {
        // Stops the spinner before the views holding it are dropped.
        setIsLoading(false);
        removeAllViews();
        segments.clear();
        List<String> names = splitPath(path);
        for (int i = 0; i < names.size(); i++) {
            TextView segment = new TextView(getContext());
            segment.setText(names.get(i));
            segment.setGravity(Gravity.CENTER_VERTICAL);
            segment.setSingleLine();
            // 8dp converted to pixels with the display density: at density 2.0 this is 16 pixels
            // on each side.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            segment.setPadding(padding, 0, padding, 0);
            segment.setOnClickListener(new SegmentClickListener(this, i));
            addView(segment, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            segments.add(segment);
        }
    }

    public void setIsLoading(boolean loading) {
        if (spinner != null) {
            // Stopping the spinner and clearing every segment first means at most one segment
            // carries it, and false leaves none.
            spinner.stop();
        }
        for (TextView segment : segments) {
            segment.setCompoundDrawables(null, null, null, null);
        }
        // With no segments, as after a null or empty path, loading shows nothing.
        if (loading && !segments.isEmpty()) {
            // Built once and reused across calls; setCompoundDrawables uses the bounds already
            // set, so they are set here from the intrinsic size.
            if (spinner == null) {
                spinner = new LoadingSpinnerDrawable(ThemeHelper.getInstance(getContext()).getDrawable(R.drawable.addressbar_loading), 0.5F, 0.5F);
                spinner.setBounds(0, 0, spinner.getIntrinsicWidth(), spinner.getIntrinsicHeight());
            }
            segments.get(segments.size() - 1).setCompoundDrawables(null, null, spinner, null);
            spinner.start();
        }
    }

    void onSegmentClick(TextView segment, int index) {
        if (pathClickListener != null) {
            pathClickListener.onPathClick(segment, index, segments.size());
        }
    }

    /**
     * "/sdcard/Music" gives "/", "sdcard", "Music"; "smb://host/share" gives "smb://host",
     * "share".
     */
    private static List<String> splitPath(String path) {
        List<String> names = new ArrayList<String>();
        if (path == null || path.length() == 0) {
            return names;
        }
        String rest = path;
        int scheme = path.indexOf("://");
        if (scheme > 0) {
            int hostEnd = path.indexOf('/', scheme + 3);
            names.add(hostEnd < 0 ? path : path.substring(0, hostEnd));
            rest = hostEnd < 0 ? "" : path.substring(hostEnd);
        } else if (path.startsWith("/")) {
            names.add("/");
        }
        // split("/") yields empty strings for leading or repeated slashes, and these are skipped:
        // "//x" gives only "/" and "x".
        for (String name : rest.split("/")) {
            if (name.length() > 0) {
                names.add(name);
            }
        }
        return names;
    }
}
