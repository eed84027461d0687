/*
 * Abstract base for the explorer's navigation controllers: subclasses supply the toolbar, header
 * and footer views and handle menus, search, paths, progress and lifecycle events, while this
 * class holds what they share. The constructor records orientation and tablet state and obtains
 * the theme helper, app settings, a layout inflater and a Handler on the constructing thread. Its
 * concrete methods forward to the text bar or address bar only when those exist, so calls made
 * before initTextBar, or before a subclass assigns addressBar, are dropped. initTextBar needs the
 * activity's rootView to already contain the textbar_top layout.
 */
package com.pelvorix.android.ui.controller;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.addressbar.AdvancedAddressBar;
import com.pelvorix.android.ui.searchcategory.SearchCategoryPopup;
import com.pelvorix.android.ui.textbar.TabManager;
import com.pelvorix.android.ui.textbar.TextBarItem;
import com.pelvorix.android.ui.textbar.TextBarLocation;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.fs.FileItem;

import java.util.List;

public abstract class NavigationController {
   protected FileExplorerActivity activity;

   protected ThemeHelper themeManager;
   protected AppContext appSettings;
   protected LayoutInflater inflater;

   protected Handler handler;

   protected View.OnKeyListener keyListener;

   /**
    * Search-category popup that is currently open, if any. The search-collapse listener dismisses
    * it when set, and clearPending only forgets the reference without dismissing it.
    */
   protected SearchCategoryPopup pendingPath = null;
   protected int colorIndex;
   protected int tabIndex;
   protected AdvancedAddressBar addressBar;
   protected TextBarLocation textBar;

   /**
    * isPortrait follows the real device orientation, while portrait is the value layouts should
    * use. On tablets portrait is forced to true here and left alone on configuration changes, so a
    * tablet in landscape still reports portrait.
    */
   protected boolean isPortrait;
   protected boolean portrait = true;
   protected boolean tablet = false;

   public NavigationController(FileExplorerActivity activity) {
      this.activity = activity;
      // If reading the configuration or the tablet check throws, the exception is printed and
      // construction continues. Fields assigned before the failure keep their values, and the rest
      // keep their defaults: portrait true, tablet false.
      try {
         portrait = this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
         isPortrait = portrait;
         tablet = DeviceUtil.isTablet(this.activity);
         if (tablet) {
            portrait = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      themeManager = ThemeHelper.getInstance(this.activity);
      appSettings = AppContext.getInstance(this.activity);

      inflater = LayoutInflaterProvider.from(this.activity);

      // The no-argument Handler attaches to the looper of the thread running this constructor, so
      // everything passed to post() runs on that thread.
      handler = new Handler();
   }

   protected String getString(int id) {
      return activity.getString(id);
   }

   protected Drawable getDrawable(int id) {
      return activity.getResources().getDrawable(id);
   }

   public abstract View createView();

   public abstract View getToolbar();

   public abstract View getHeader();

   public abstract View getFooter();

   public abstract boolean canGoBack();

   public abstract void showHome();

   public abstract boolean isEditable();

   public abstract boolean isSearching();

   public abstract void setIconSize(int iconSize);

   public abstract void onProgress(int progress, int total, float speed);

   /**
    * isPortrait is always recomputed, but portrait copies it only on non-tablets, which keeps the
    * tablet portrait hint fixed.
    */
   public void onConfigurationChanged(Configuration newConfig) {
      isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
      if (!tablet) {
         portrait = isPortrait;
      }
   }

   public abstract void hideBars();

   public abstract void collapse();

   public abstract void expand();

   public abstract void refresh();

   public abstract String getTitleText();

   /**
    * The text-bar forwarding methods do nothing until initTextBar has created the text bar.
    */
   public void addItem(TextBarItem item) {
      if (textBar != null) {
         textBar.addItem(item);
      }
   }

   public void addItemAt(TextBarItem item, int pos) {
      if (textBar != null) {
         textBar.addItemAt(item, pos);
      }
   }

   public abstract void showFiles(List<FileItem> items, int scrollIndex);

   public abstract void setTitle(String title);

   public abstract void setEnabled(boolean enabled);

   public void setPathPosition(int pos) {
      if (textBar != null) {
         textBar.setPathPosition(pos);
      }
   }

   public void setHistoryIndex(int idx) {
      if (textBar != null) {
         textBar.setHistoryIndex(idx);
      }
   }

   public abstract void onResume();

   public abstract void onStart();

   public abstract void onStop();

   public abstract void onPause();

   public abstract void onRefresh();

   public abstract boolean onCreateMenu(Menu menu);

   public abstract boolean onPrepareMenu(Menu menu);

   public abstract boolean onMenuItemSelected(MenuItem item);

   public abstract void onPathChanged(BaseExplorerView view, String newPath);

   public abstract void onPermissionResult(BaseExplorerView view, String path, String[] permissions, int grantResult);

   public abstract void onBack();

   public abstract void setLoading(boolean isLoading);

   public abstract void onSelectAll();

   public abstract void onClear();

   /**
    * Queues the runnable so it runs on a later message instead of inside the current call; the
    * controller's deferred menu, loading and path refreshes go through here.
    */
   protected void post(Runnable runnable) {
      handler.post(runnable);
   }

   /**
    * The base never assigns addressBar, so this has no effect until a subclass does.
    */
   public void setCurrentPath(String path) {
      if (addressBar != null) {
         addressBar.setCurrentPath(path);
      }
   }

   public void setSelection(int count) {
      if (textBar != null) {
         textBar.setHistoryIndex(count);
      }
   }

   public void refreshTextBar() {
      if (textBar != null) {
         textBar.refresh();
      }
   }

   public void setTextSize(int viewType, float size) {
      if (textBar != null) {
         textBar.setTextSize(viewType, size);
      }
   }

   public void clearPending() {
      pendingPath = null;
   }

   public TabManager getTabManager() {
      return activity.getTabManager();
   }

   /**
    * Looks up textbar_top in the activity's root view on each call. The first call builds a
    * TextBarView over that layout; later calls rebind the same bar object to the newly found
    * layout instead of creating another.
    */
   public void initTextBar() {
      LinearLayout textbarTop = (LinearLayout) activity.rootView.findViewById(R.id.textbar_top);
      if (textBar == null) {
         textBar = new TextBarView(this, textbarTop, activity);
      } else {
         textBar.setLayout(textbarTop);
      }
   }

   public abstract void setVisible(boolean bVisible);

   public abstract void setSearchMode(boolean searchMode);

   public abstract void refreshPath(String path);

   public void setSortMode(int mode) {
      if (textBar != null) {
         textBar.setSortMode(mode);
      }
   }

   public abstract void toggleView();
}
