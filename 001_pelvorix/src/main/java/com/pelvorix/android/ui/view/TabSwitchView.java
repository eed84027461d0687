package com.pelvorix.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.pelvorix.android.ui.menu.MenuBase;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one of its menus (tabs) at a time; switching fades the shown one out, and the new one is
 * shown when the fade ends.
 */
public class TabSwitchView extends FrameLayout {
    final Map<String, MenuBase> tabs = new HashMap<String, MenuBase>();
    String currentTab;
    boolean switching;
    TabSwitchCallback switchCallback;

    public TabSwitchView(Context context) {
        super(context);
    }

    public TabSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(String key, MenuBase tab) {
        tabs.put(key, tab);
    }

    public void setSwitchCallback(TabSwitchCallback callback) {
        this.switchCallback = callback;
    }

    public String getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the tab of key; the first one is shown at once.
     */
    public void switchTab(String key) {
        if (currentTab == null || getChildCount() == 0) {
            currentTab = key;
            showTabView(tabs.get(key).getView());
            return;
        }
        if (key.equals(currentTab)) {
            return;
        }
        Animation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(200);
        fade.setAnimationListener(new TabSwitchAnimationListener(this, key));
        getChildAt(0).startAnimation(fade);
    }

    void showTabView(View view) {
        if (view.getParent() != this) {
            removeAllViews();
            addView(view);
        }
    }
}
