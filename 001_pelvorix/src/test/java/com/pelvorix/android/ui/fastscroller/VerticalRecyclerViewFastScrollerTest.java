package com.pelvorix.android.ui.fastscroller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvorix.android.ui.fastscroller.vertical.VerticalRecyclerViewFastScroller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VerticalRecyclerViewFastScrollerTest {

    @Test
    public void followsTheListAndJumpsToTheTouchedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RowAdapter());
        VerticalRecyclerViewFastScroller scroller = new VerticalRecyclerViewFastScroller(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(-1, -1));
        root.addView(scroller, new FrameLayout.LayoutParams(60, -1, Gravity.END));
        activity.setContentView(root);
        // Joined to the list as GridContentView does.
        scroller.setRecyclerView(list);
        list.addOnScrollListener(scroller.getOnScrollListener());
        scroller.setVisibility(View.INVISIBLE);
        shadowOf(Looper.getMainLooper()).idle();

        list.scrollBy(0, 1000);
        assertEquals(View.VISIBLE, scroller.getVisibility());
        View handle = scroller.getChildAt(1);
        assertTrue(handle.getTranslationY() > 0);

        long now = SystemClock.uptimeMillis();
        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, scroller.getHeight() - 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99, layoutManager.findLastVisibleItemPosition());
        assertEquals(scroller.getHeight() - handle.getHeight(), handle.getTranslationY(), 0.5F);

        scroller.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 30, scroller.getHeight() - 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, scroller.getVisibility());
    }

    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, 50));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return 100;
        }
    }
}
