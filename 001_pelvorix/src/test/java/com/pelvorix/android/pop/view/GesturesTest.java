/*
 * Tests gestures end to end under Robolectric. The gesture row is searched in the drawer's last
 * tools group, its switch is turned on, and tapping the row starts GestureManageActivity for a
 * result. The test then builds that screen from the started intent. There, strokes built from
 * corner points are sent to the pad as touch events; each recognised stroke opens an action dialog
 * whose choice is stored and listed. A similar L drawn on the main screen must open the stored
 * folder only while gestures are enabled. The second test cancels the action dialog and expects no
 * gesture stored.
 */
package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.app.GestureManageActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.adapter.ToolsAdapter;
import com.pelvorix.android.ui.guesture.GesturePad;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** Gestures: the drawer's switch and manage screen, a gesture stored with its action and run on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GesturesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A stroke through the points (x, y, x, y...), every 10 pixels between them. */
    private static GestureStroke stroke(float... corners) {
        // For each pair of consecutive corners it adds 20 points, steps 0 to 19, each 10 ms after
        // the last, then appends the final corner; (100,100,100,300) gives (100,100), (100,110)
        // ... (100,290), then (100,300): 21 points.
        ArrayList<GesturePoint> points = new ArrayList<GesturePoint>();
        long time = 0;
        // i + 3 < length keeps corners[i + 3] in range; with fewer than four numbers only the
        // final point is added.
        for (int i = 0; i + 3 < corners.length; i += 2) {
            for (int step = 0; step < 20; step++) {
                // Corners are floats, so the multiply and divide stay in float and the point lands
                // exactly every tenth of the segment.
                float x = corners[i] + (corners[i + 2] - corners[i]) * step / 20;
                float y = corners[i + 1] + (corners[i + 3] - corners[i + 1]) * step / 20;
                points.add(new GesturePoint(x, y, time += 10));
            }
        }
        // The last point keeps the 10 ms spacing after the loop's final time.
        points.add(new GesturePoint(corners[corners.length - 2], corners[corners.length - 1], time + 10));
        return new GestureStroke(points);
    }

    /** Draws the stroke on the pad with a finger and lets the pad end it. */
    private static void draw(View pad, GestureStroke stroke) {
        long down = SystemClock.uptimeMillis();
        // GestureStroke.points is a flat x, y array, so the point count is half its length.
        int count = stroke.points.length / 2;
        for (int i = 0; i < count; i++) {
            // The first point is a DOWN, the last an UP, the rest MOVEs; with a single point only
            // the DOWN is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == count - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times run 10 ms apart from the down time, matching the spacing of the stroke's
            // own points.
            MotionEvent event = MotionEvent.obtain(down, down + i * 10, action, stroke.points[2 * i], stroke.points[2 * i + 1], 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
        // Advancing the main looper's clock by a second runs every callback posted with a delay
        // inside that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(ExpandableListView list, int position) {
        // A throwaway view and id 0 are passed; only the flat position selects the row.
        list.performItemClick(new View(list.getContext()), position, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void gestureStoredAndRun() throws Exception {
        File target = new File(Environment.getExternalStorageDirectory(), "target");
        assertTrue(target.mkdirs());
        FileExplorerActivity activity = MainScreen.start(tmp.newFolder("start"));
        ExpandableListView drawer = (ExpandableListView) activity.findViewById(R.id.tools_list);
        ToolsAdapter tools = activity.getNavigationPanel();
        // The gesture row is searched only in the last group of the tools list.
        int group = tools.getGroupCount() - 1;
        int child = -1;
        View row = null;
        // No break: the last row titled as the gesture row wins; row stays null if none matches.
        for (int c = 0; c < tools.getChildrenCount(group); c++) {
            View view = tools.getChildView(group, c, false, null, drawer);
            if (activity.getString(R.string.gesture_title).equals(((TextView) view.findViewById(R.id.tools_title)).getText().toString())) {
                child = c;
                row = view;
            }
        }
        CompoundButton toggle = (CompoundButton) row.findViewById(R.id.tools_switch);
        // Gestures start disabled in a fresh run.
        assertFalse(toggle.isChecked());
        toggle.setChecked(true);
        assertTrue(AppContext.getInstance(activity).isGestureEnabled());
        // A child view rebuilt from the adapter also shows on, so the adapter reads the stored
        // setting rather than reusing the toggled view.
        assertTrue(((CompoundButton) tools.getChildView(group, child, false, null, drawer).findViewById(R.id.tools_switch)).isChecked());

        // the row opens the gesture list
        drawer.performItemClick(row, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The explorer starts the manage screen for a result with this request code.
        assertEquals(4126, started.requestCode);
        // Robolectric does not launch started activities itself, so the screen is built from the
        // recorded intent.
        GestureManageActivity manage = Robolectric.buildActivity(GestureManageActivity.class, started.intent).setup().get();
        ListView gestures = (ListView) manage.findViewById(R.id.gesture_list);
        assertEquals(0, gestures.getCount());
        assertEquals(manage.getString(R.string.gesture_manage_empty), ((TextView) manage.findViewById(R.id.gesture_empty)).getText().toString());

        // an L opens the target folder, picked in the folder group
        GestureStroke shapeL = stroke(100, 100, 100, 300, 300, 300);
        manage.findViewById(R.id.gesture_add).performClick();
        draw(manage.findViewById(R.id.gesture_pad), shapeL);
        Dialog actions = MainScreen.latestDialog();
        // Group 0 of the action list is the folder group, which opens a folder chooser.
        click((ExpandableListView) actions.findViewById(R.id.listview), 0);
        Dialog chooser = MainScreen.latestDialog();
        ListView folders = (ListView) chooser.findViewById(R.id.file_chooser_list);
        for (int i = 0; i < folders.getCount(); i++) {
            if ("target".equals(folders.getItemAtPosition(i))) {
                shadowOf(folders).performItemClick(i);
            }
        }
        MainScreen.press(chooser, R.id.dialog_button_right);
        // Confirming the chooser also closes the action dialog and stores the gesture.
        assertFalse(actions.isShowing());
        assertEquals(1, gestures.getCount());
        // A folder action is listed as its prefix followed by the folder's absolute path.
        assertEquals(manage.getString(R.string.gesture_open_folder_prefix) + target.getAbsolutePath(), gestures.getItemAtPosition(0));

        // a line goes home, a plain action; then it is deleted
        manage.findViewById(R.id.gesture_add).performClick();
        // A horizontal line from (50,100) to (350,100).
        draw(manage.findViewById(R.id.gesture_pad), stroke(50, 100, 350, 100));
        // Position 2 is a plain action stored at once, with no chooser.
        click((ExpandableListView) MainScreen.latestDialog().findViewById(R.id.listview), 2);
        assertEquals(2, gestures.getCount());
        // The newest gesture is listed first, ahead of the L.
        assertEquals(manage.getString(R.string.gesture_action_prefix) + manage.getString(R.string.location_home), gestures.getItemAtPosition(0));
        // The long-click listener is called directly with a null view; a long press on position 0
        // deletes the home gesture.
        gestures.getOnItemLongClickListener().onItemLongClick(gestures, null, 0, 0);
        assertEquals(1, gestures.getCount());
        manage.finish();

        // an L drawn a little differently on the main screen opens the folder; with gestures off
        // it does nothing
        View pad = MainScreen.find(activity.findViewById(R.id.content_mutiwindow), GesturePad.class, null);
        // Its corners differ from the stored L by up to 10 px, so recognition must accept a near
        // match.
        GestureStroke otherL = stroke(110, 90, 100, 310, 290, 300);
        draw(pad, otherL);
        assertEquals(target.getAbsolutePath(), activity.getCurrentPath());
        // Going home first gives a path distinct from the target, so staying put can be observed.
        activity.showHome();
        ShadowLooper.idleMainLooper();
        String home = activity.getCurrentPath();
        // The toggle found in the drawer still drives the setting.
        toggle.setChecked(false);
        assertFalse(AppContext.getInstance(activity).isGestureEnabled());
        draw(pad, otherL);
        assertEquals(home, activity.getCurrentPath());
    }

    @Test
    public void closedWithoutActionStoresNothing() {
        // Built with no intent while gestures are off, so the empty view shows the disabled text.
        GestureManageActivity manage = Robolectric.buildActivity(GestureManageActivity.class).setup().get();
        assertEquals(manage.getString(R.string.gesture_disable_empty_text),
                ((TextView) manage.findViewById(R.id.gesture_empty)).getText().toString());
        manage.findViewById(R.id.gesture_add).performClick();
        draw(manage.findViewById(R.id.gesture_pad), stroke(100, 100, 100, 300, 300, 300));
        // Cancelling the action dialog instead of picking an action must store nothing.
        MainScreen.latestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ListView) manage.findViewById(R.id.gesture_list)).getCount());
    }
}
