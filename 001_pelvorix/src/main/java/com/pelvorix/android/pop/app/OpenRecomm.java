/*
 * Shows a dialog-style chooser of the apps that can open the file named in the launching intent's
 * extras. onCreate builds the target intent with AppRunner.createIntent, or falls back to the
 * parcelable "intent" extra, and asks ThumbnailLoader for matching apps. With no match it shows a
 * toast and finishes; with one match it launches that app directly; with several it shows the list
 * with click and checkbox listeners. adjustHeight sizes the list container from the row count,
 * caches those heights, and runs again on configuration changes. Pressing Back releases the shared
 * thumbnail loader.
 */
package com.pelvorix.android.pop.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvorix.android.pop.AndroidVersion;
import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.android.pop.view.utils.ResolvedApp;
import com.pelvorix.android.pop.view.utils.ThumbnailLoader;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.ui.view.MaxWidthLinearLayout;
import com.pelvorix.android.ui.view.RecommendListView;
import com.pelvorix.android.ui.view.ToastHelper;

public class OpenRecomm extends ESActivity
{
  boolean isHandled = false;
  boolean alwaysUse = false;
  private TextView titleView;
  private LinearLayout titleRightLayout;
  private ImageView titleRightImage;
  private ImageView titleSeparator;
  private ListView openListView;
  private RecommendListView recommListView;
  private CheckBox defaultCheck;
  private LinearLayout recommLayout;
  private MaxWidthLinearLayout rootLayout;
  private String mimeType = null;
  String filePath = null;
  Intent targetIntent = null;
  private boolean hasApps = false;
  private int itemCountHint = 0;
  private int appCount = 0;
  private ThemeHelper theme;
  /**
   * Thirty days in seconds, compared in onCreate with the loader's time since its last refresh.
   */
  private long refreshIntervalSeconds = 2592000L;

  /**
   * Zero means adjustHeight has not yet measured the content; footerHeight and marginPx are filled
   * in on that same first call.
   */
  private int contentHeight = 0;
  private int footerHeight = 0;
  private int marginPx = 0;

  /**
   * Example at density 2 on a 1280px-tall display: screenHeight is 1280 - 50 = 1230. With 3 rows,
   * a 100px title and an 80px checkbox row, contentHeight is 100 + 80 + 360 + 6 = 546 and the
   * footer is 56. Since 1230 > 602, the height is 546. On a 500px display it would be clamped to
   * 500 - 56 = 444.
   */
  private void adjustHeight()
  {
    this.recommLayout = ((LinearLayout)findViewById(R.id.open_recomm_layout));
    Display localDisplay = getWindowManager().getDefaultDisplay();
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    localDisplay.getMetrics(localDisplayMetrics);
    float density = localDisplayMetrics.density;
    // screen height minus a 25dp status bar
    int screenHeight = localDisplay.getHeight() - (int)(25.0F * density + 0.5F);
    localDisplay.getWidth();
    ViewGroup.LayoutParams localLayoutParams = recommLayout.getLayoutParams();

    // Later calls, such as after rotation, reuse the cached heights and only compare them against
    // the new screen height.
    if (this.contentHeight == 0)
    {
      int titleHeight = findViewById(R.id.open_recomm_title_layout).getLayoutParams().height;
      int checkHeight = findViewById(R.id.open_recomm_check_layout).getLayoutParams().height;
      int rowHeight = (int)(density * 60.0F + 0.5F);

      int rows;
      // Rows is the larger of itemCountHint and appCount, so appCount must be set before the first
      // call.
      if (this.itemCountHint > this.appCount)
        rows = this.itemCountHint;
      else
        rows = this.appCount;

      View childView = rootLayout.getChildAt(0);
      // The density * rows term adds about one dp per row on top of the 60dp row height.
      this.contentHeight = (titleHeight + checkHeight + rows * rowHeight + (int)(density * rows + 0.5F) + childView.getPaddingTop() + childView.getPaddingBottom());
      this.footerHeight = ((int)(density * 28.0F + 0.5F));
      this.marginPx = ((int)(density * 24.0F + 0.5F));
    }

    // If the content plus footer does not fit strictly within the screen, the container is capped
    // so the footer stays visible.
    if (screenHeight > this.contentHeight + this.footerHeight)
    {
      localLayoutParams.height = this.contentHeight;
      return;
    }

    localLayoutParams.height = (screenHeight - this.footerHeight);
  }

  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
    adjustHeight();
  }

  public void onCreate(Bundle paramBundle)
  {
    // Window.FEATURE_NO_TITLE; this must be requested before super.onCreate, which sets up the
    // window's content (the action bar).
    supportRequestWindowFeature(1);
    super.onCreate(paramBundle);

    getWindow().setBackgroundDrawableResource(R.drawable.blank);

    this.theme = ThemeHelper.getInstance(this);

    rootLayout = ((MaxWidthLinearLayout)LayoutInflaterProvider.from(this).inflate(R.layout.open_recomm, null));
    DisplayMetrics localDisplayMetrics = getResources().getDisplayMetrics();
    boolean bool1 = DeviceUtil.isTablet(this);
    // A value of 1 is Configuration.ORIENTATION_PORTRAIT.
    boolean bool2 = 1 == getResources().getConfiguration().orientation;

    if (AndroidVersion.getSdkInt() >= 14)
    {
      // A landscape phone is capped at heightPixels, the shorter side, so the dialog is no wider
      // than in portrait. Tablets and portrait phones use widthPixels.
      if (!bool1 && !bool2)
        rootLayout.setMaxWidth(getResources().getDisplayMetrics().heightPixels);
      else if (bool1)
        rootLayout.setMaxWidth(getResources().getDisplayMetrics().widthPixels);
      else
        rootLayout.setMaxWidth(localDisplayMetrics.widthPixels);
    }
    setContentView(this.rootLayout);

    try
    {
      this.titleView = ((TextView)findViewById(R.id.open_recomm_title));
      this.titleRightLayout = ((LinearLayout)findViewById(R.id.open_recomm_title_right_layout));
      this.titleRightImage = ((ImageView)findViewById(R.id.open_recomm_title_right_image));
      this.titleSeparator = ((ImageView)findViewById(R.id.open_recomm_title_seprate));
      this.openListView = ((ListView)findViewById(R.id.open_recomm_open_list));
      this.recommListView = ((RecommendListView)findViewById(R.id.open_recomm_recomm_list));
      this.recommListView.setDialogStyle(true);
      this.defaultCheck = ((CheckBox)findViewById(R.id.open_recomm_default_check));
      this.defaultCheck.setOnCheckedChangeListener(new OpenRecommCheckListener(this));

      Bundle localBundle = getIntent().getExtras();

      // Without extras there is no file to open, so the activity closes without showing anything.
      if (localBundle == null)
      {
        finish();
        return;
      }

      this.filePath = localBundle.getString("filepath");

      this.targetIntent = AppRunner.createIntent(this.filePath);
      if (this.targetIntent == null) {
        this.targetIntent = ((Intent)getIntent().getParcelableExtra("intent"));
        if (this.targetIntent != null) {
          // Clearing the component and selector lets the intent resolve to any matching app, not
          // only the one it originally named.
          this.targetIntent.setComponent(null);
          if (AndroidVersion.getSdkInt() >= 15) {
            this.targetIntent.setSelector(null);
          }
        }
      }
      // If neither source produced an intent, this throws. The outer catch then finds targetIntent
      // null and only finishes.
      this.mimeType = this.targetIntent.getType();

      ResolvedApp[] apps = ThumbnailLoader.getApps(this, targetIntent);
      this.hasApps = false;

      if ((apps != null) && (apps.length > 0))
      {
        this.appCount = apps.length;
        this.openListView.setAdapter(new OpenRecommAppAdapter(this, this, R.layout.openapp_item, apps));
        this.hasApps = true;
      }

      // The loader reports milliseconds; dividing by 1000 puts the value in the same unit as
      // refreshIntervalSeconds.
      long l = ThumbnailLoader.getInstance().getTimeSinceLastRefresh(this) / 1000L;

      if (l > this.refreshIntervalSeconds)
        ThumbnailLoader.getInstance().refresh(true, true);

      if (!this.hasApps)
      {
        // A failure while showing the toast is swallowed so that finish still runs.
        try
        {
          ToastHelper.showText(this, getString(R.string.app_type_error), 1);
        }
        catch (Exception localException)
        {
        }
        finish();
        return;
      }

      // With a single candidate the chooser is skipped: the intent is made explicit for that app,
      // its action is overridden if the app gives one, and the activity closes after launching it.
      if (apps.length == 1)
      {
        this.targetIntent.setClassName(apps[0].packageName, apps[0].className);
        if (apps[0].action != null) {
          this.targetIntent.setAction(apps[0].action);
        }
        if (AppRunner.needsNewTask(apps[0].packageName)) {
          AppRunner.addFlags(this.targetIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(this.targetIntent);
        finish();
        return;
      }
      // The recommendation list is hidden whenever existing apps can open the file.
      this.titleView.setText(getString(R.string.action_select));
      this.recommListView.setVisibility(View.GONE);

      OpenRecommItemClickListener itemClickListener = new OpenRecommItemClickListener(this);
      this.openListView.setOnItemClickListener(itemClickListener);
      // Called last so that appCount and the inflated views are already in place.
      adjustHeight();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // As a fallback the unmodified target intent is started. The finally block finishes the
      // activity whether that start succeeds or throws.
      try {
        if (this.targetIntent != null)
          startActivity(this.targetIntent);
      } catch (Exception localException0) {
        return;
      }finally {
        finish();
      }
    }
  }

  public void onDestroy()
  {
    super.onDestroy();
  }

  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // The thumbnail loader is released when leaving with Back.
    if (paramInt == KeyEvent.KEYCODE_BACK)
    {
      // The loader is a shared instance, so its resources are freed here before the default Back
      // handling closes the activity.
      ThumbnailLoader.getInstance().release();
    }

    return super.onKeyDown(paramInt, paramKeyEvent);
  }

  public void onResume()
  {
    super.onResume();
  }
}
