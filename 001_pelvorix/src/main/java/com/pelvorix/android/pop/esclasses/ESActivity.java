/*
 * Base activity that keeps a static list of live activities, ordered by resume, so getTopActivity
 * returns the most recently resumed one. onCreate appends the activity, onResume moves it to the
 * end and onDestroy removes it. Every access to that shared list locks on the list itself.
 * Resources are routed through ESResources.wrap and layout inflaters through
 * LayoutInflaterProvider, activity results go to registered listeners, and pause and resume are
 * reported to FexApplication.
 */
package com.pelvorix.android.pop.esclasses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.app.host.ActivityHost;
import com.pelvorix.android.ui.menu.ActionBarHelper;
import com.pelvorix.android.ui.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ESActivity extends AppCompatActivity implements ActivityHost {
    // Live activities, most recently resumed last
    private static List<Activity> activities;

    static {
        activities = new ArrayList();
    }

    /**
     * Created lazily by addResultListener; null means no listener was ever added, which
     * removeResultListener and onActivityResult both check for.
     */
    ArrayList<ActivityResultListener> listeners;

    public ESActivity() {
        this.listeners = null;
    }

    /**
     * Returns null when the list is empty, for example before any activity has run onCreate or
     * after all have been destroyed.
     */
    public static Activity getTopActivity() {
        Activity top = null;
        synchronized (activities) {
            int size = activities.size();
            if (size > 0) {
                top = activities.get(size - 1);
            }
        }
        return top;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public ThemeHelper getThemeHelper() {
        return ThemeHelper.getInstance(this);
    }

    @Override
    public void addResultListener(ActivityResultListener listener) {
        if (this.listeners == null) {
            this.listeners = new ArrayList();
        }
        this.listeners.add(listener);
    }

    @Override
    public void runOnUi(Runnable r) {
        runOnUiThread(r);
    }

    public void showToast(String text, int length) {
        // The toast is posted through runOnUiThread, so this overload and the ones that delegate
        // to it may be called from any thread.
        runOnUiThread(new ToastRunnable(this, text, length));
    }

    public void showToast(int resid, int length) {
        showToast(getString(resid), length);
    }

    @Override
    public void removeResultListener(ActivityResultListener listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
        }
    }

    public Drawable getDrawable2(int drawableId) {
        return getResources().getDrawable(drawableId);
    }

    public void showToast(String text) {
        showToast(text, 0);
    }

    public void showToast(int resid) {
        showToast(resid, 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // An IllegalStateException from the normal dispatch is swallowed, and ret is still true
        // then, so the key event is reported as consumed instead of crashing the activity.
        boolean ret = true;
        try {
            ret = super.dispatchKeyEvent(event);
            return ret;
        } catch (IllegalStateException e) {
            return ret;
        }
    }

    @Override
    public synchronized Resources getResources() {
        // Each call wraps the base resources again. The cast in onCreate relies on wrap returning
        // an ESResources.
        return ESResources.wrap(super.getResources());
    }

    @Override
    public Object getSystemService(String name) {
        Object system = super.getSystemService(name);
        // Only LayoutInflater services are replaced, each time with a new LayoutInflaterProvider
        // bound to this activity; every other service is returned unchanged.
        if (system instanceof LayoutInflater) {
            LayoutInflater inflater = (LayoutInflater) system;
            return new LayoutInflaterProvider(inflater, this);
        }
        return system;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (this.listeners != null) {
            // Listeners are called in the order they were added, and each one sees every result.
            // The superclass handler is not called here.
            Iterator<ActivityResultListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Any failure while refreshing after a configuration change is ignored, so the
            // activity keeps running with its current resources.
            ESResources.wrap(super.getResources()).refresh();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ESResources) getResources()).refresh();
        try {
            // The locale is applied after the resources have been refreshed, and a failure here is
            // ignored.
            LocaleUtils.applyLocale(this);
        } catch (Exception e) {
        }
        synchronized (activities) {
            activities.add(this);
        }
        // This is applied again in setSupportActionBar, so a toolbar installed after onCreate gets
        // the same treatment.
        ActionBarHelper.apply(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the first entry equal to this activity is removed, and the loop breaks right away
        // so the shifted indexes are never read.
        synchronized (activities) {
            int size = activities.size();
            int i = 0;
            while (true) {
                if (i < size) {
                    if (activities.get(i).equals(this)) {
                        activities.remove(i);
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FexApplication.getInstance().onActivityPaused();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FexApplication.getInstance().onActivityResumed();
        // Move this activity to the top of the list
        synchronized (activities) {
            // The activity is removed and then appended. For example, resuming A in [A, B, C]
            // gives [B, C, A], so A becomes the top. If A is not found, it is still appended.
            int size = activities.size();
            int i = 0;
            while (true) {
                if (i < size) {
                    if (activities.get(i).equals(this)) {
                        activities.remove(i);
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            activities.add(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates through the AppCompat delegate (its action bar and action modes need it), then
        // post-processes the decor view for the same layout id.
        super.setContentView(layoutResID);
        // peekDecorView does not create a decor; it returns the one that super.setContentView has
        // already built.
        new LayoutProcessor(this).process(layoutResID, getWindow().peekDecorView());
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        ActionBarHelper.apply(this);
    }
}
