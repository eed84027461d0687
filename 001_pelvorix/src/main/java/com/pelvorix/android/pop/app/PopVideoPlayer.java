/*
 * Sets up the player's views, menus and listeners. It then either shows the cast device list
 * (outputMode 1) or asks VideoPlayerHandler to load the video here (outputMode 0). outputMode is
 * the shared switch: castTo and stopCasting hand the position and playing state between the local
 * view and CastPlaybackManager, so each side picks up where the other left off. The screen on and
 * off receivers, together with screenOn and pendingStart, hold back a start while the screen is
 * off. onDestroy undoes what onCreate registered: handler messages, the cast callback, both
 * receivers, the player and the dialogs.
 */
package com.pelvorix.android.pop.app;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.server.StreamServer;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.notification.ChromeCastPlayerNotificationHelper;
import com.pelvorix.android.ui.view.ESVideoView;
import com.pelvorix.android.util.Analytics;
import com.pelvorix.android.util.MimeUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.chromecast.CastSession;
import com.pelvorix.chromecast.ChromeCastHelper;
import com.pelvorix.android.widget.FullScrnVideoLayout;
import com.pelvorix.fs.FileManager;

/**
 * The video player: plays the intent's video on this device, or (extra "Chromecast") only offers
 * it to a cast device. Its handler (VideoPlayerHandler) loads and starts the video and watches for
 * stalls; the menu button opens the more menu (replay, delete, open as, cast) or, while casting,
 * the cast menu.
 */
public class PopVideoPlayer extends ESActivity {
    /**
     * How long a shown controller stays up, in milliseconds.
     */
    static final long CONTROLLER_DELAY = 3000L;

    /**
     * Receives the numbered messages sent from here: 2 (with an optional start position in arg1),
     * 1 when casting takes over, 5 after a cast load, and 9 a second after a local start.
     */
    VideoPlayerHandler handler;
    ESVideoView videoView;
    VideoMediaController mediaController;
    View controllerBackground;
    View loadingView;
    View menuButton;
    VideoFullscreenDialog moreMenu;
    VideoNoLimitsDialog castMenu;
    AppDialog deviceDialog;
    ChromeCastHelper castHelper;
    CastSession castSession;
    /**
     * Controls the video on the cast device; none until a cast session starts.
     */
    MediaController castController;
    /**
     * 1 while the cast panel is shown.
     */
    int castPanelState;
    boolean castNotificationEnabled = true;
    FileManager fileSystem;
    String videoPath;
    Analytics statistics;
    /**
     * Only offered to a cast device, never played here.
     */
    boolean remoteOnly;
    boolean prepared;
    boolean screenOn = true;
    /**
     * A start held back while the screen was off.
     */
    boolean pendingStart;
    boolean wasPlaying;
    boolean wasPaused;
    boolean backKeyPressed;
    /**
     * Position in milliseconds handed between local and cast playback; set in onPause, castTo and
     * stopCasting.
     */
    long lastPosition;
    /**
     * Wall-clock milliseconds, set when local playback is first asked for in onCreate.
     */
    long lastPositionTime;
    final ControllerHideTask controllerHideTask = new ControllerHideTask(this);

    /**
     * 0 plays here and 1 sends to a cast device; isLocalPlayback tests for 0.
     */
    private int outputMode;
    private View castPanel;
    private View deviceList;
    private BroadcastReceiver screenOnReceiver;
    private BroadcastReceiver screenOffReceiver;
    private SlideshowCallback castCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
        handler = new VideoPlayerHandler(this);
        fileSystem = FileManager.getInstance();
        statistics = Analytics.getInstance();
        videoView = (ESVideoView) findViewById(R.id.video_view);
        controllerBackground = findViewById(R.id.controller_background);
        loadingView = findViewById(R.id.loading);
        menuButton = findViewById(R.id.menu_button);
        castPanel = findViewById(R.id.cast_panel);
        deviceList = findViewById(R.id.device_list);
        Uri data = getIntent().getData();
        // Kept as the full URI string, which builds the stream URL and the cast title.
        videoPath = data == null ? null : data.toString();
        remoteOnly = getIntent().getBooleanExtra("Chromecast", false);
        castHelper = new ChromeCastHelper();
        castSession = castHelper.getSession();
        castCallback = new PlayerControlListener2(this);
        // Registered with the shared manager and removed again in onDestroy.
        CastPlaybackManager.getInstance().addCallback(castCallback);

        mediaController = new VideoMediaController(this, this);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setBufferingListener(new VideoControllerListener(this));
        videoView.setSeekListener(new VideoSeekDoneListener(this));
        videoView.setOnErrorListener(new PlaybackErrorListener(this));
        ((FullScrnVideoLayout) videoView.getParent()).setTouchListener(new VideoTouchListener(this));

        moreMenu = new VideoFullscreenDialog(this, this, false, true);
        moreMenu.addItem(R.string.video_player_play, new ReplayMenuItemListener(this));
        moreMenu.addItem(R.string.action_delete, new DeleteMenuItemListener(this));
        moreMenu.addItem(R.string.action_openas, new PlayerOptionMenuListener(this));
        moreMenu.addItem(R.string.chromecast_play, new PauseMenuItemListener(this));
        moreMenu.setMenuShowListener(new ControllerCollapseListener(this));
        castMenu = new VideoNoLimitsDialog(this, this, false, true);
        castMenu.addItem(R.string.chromecast_title, new ControlsMenuItemListener(this));
        castMenu.addItem(R.string.chromecast_local_play, new PlayerMenuToggleListener(this));
        castMenu.addItem(R.string.chromecast_disconnect, new CloseMenuItemListener(this));
        castMenu.setMenuShowListener(new ControllerShowListener(this));
        menuButton.setOnClickListener(new MenuButtonClickListener(this));
        findViewById(R.id.cast_button).setOnClickListener(new VideoControlClickListener(this));
        findViewById(R.id.search_button).setOnClickListener(new OpenInExplorerClickListener(this));
        findViewById(R.id.device_button).setOnClickListener(new PlayPauseClickListener(this));

        screenOnReceiver = new ScreenOnReceiver(this);
        screenOffReceiver = new ScreenOffReceiver(this);
        // Both receivers stay registered for the activity's whole life, until onDestroy.
        registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
        registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

        // A cast-only player goes straight to the device list, which is built right before showing
        // so it lists the devices found at that moment.
        if (remoteOnly) {
            outputMode = 1;
            createDeviceDialog();
            deviceDialog.show();
        } else {
            // Local playback sends message 2 with no position, then message 9 one second later,
            // with lastPositionTime marking the request.
            handler.sendEmptyMessage(2);
            lastPositionTime = System.currentTimeMillis();
            handler.sendEmptyMessageDelayed(9, 1000);
        }
    }

    @Override
    protected void onPause() {
        // The position is saved before the activity leaves the foreground, so startLocalPlayback
        // can resume from it.
        lastPosition = videoView.getCurrentPosition();
        new PlaybackStateChecker(this).run();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only a video that was playing and not paused; wasPlaying is cleared first, so a
        // second resume does not start it again.
        if (isLocalPlayback() && wasPlaying && !wasPaused) {
            wasPlaying = false;
            startVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages and posted tasks are dropped first, so none of them runs against the
        // released player.
        handler.removeCallbacksAndMessages(null);
        CastPlaybackManager.getInstance().removeCallback(castCallback);
        unregisterReceiver(screenOnReceiver);
        unregisterReceiver(screenOffReceiver);
        releasePlayer();
        moreMenu.dismiss();
        castMenu.dismiss();
        if (deviceDialog != null) {
            deviceDialog.dismiss();
        }
        super.onDestroy();
    }

    boolean isLocalPlayback() {
        return outputMode == 0;
    }

    /**
     * The file path of a file URI (or a bare path), null for other URIs.
     */
    String getPathFromUri(Uri uri) {
        // Null for a null URI; a URI with no scheme is treated as a bare path.
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Starts the video, or holds the start back until the screen is on.
     */
    void startVideo() {
        if (screenOn) {
            videoView.start();
        } else {
            pendingStart = true;
        }
    }

    void releasePlayer() {
        videoView.stopVideo();
    }

    /**
     * Shows the controller, hidden again once its delay is up.
     */
    void showController() {
        mediaController.show();
        // Removing the task first means repeated calls push the hide back a full CONTROLLER_DELAY
        // instead of stacking up hide tasks.
        handler.removeCallbacks(controllerHideTask);
        handler.postDelayed(controllerHideTask, CONTROLLER_DELAY);
    }

    /**
     * Plays the video here again, from where it was.
     */
    void startLocalPlayback() {
        outputMode = 0;
        // lastPosition travels in arg1, cast to int, which holds up to about 24.8 days of
        // milliseconds.
        handler.obtainMessage(2, (int) lastPosition, 0).sendToTarget();
    }

    /**
     * Loads the video here at where it was, without starting it.
     */
    void prepareLocalPlayback() {
        outputMode = 0;
        // Uses the intent data directly rather than videoPath, and sends no start, unlike
        // startLocalPlayback.
        videoView.setVideoURI(getIntent().getData());
        videoView.seekTo((int) lastPosition);
    }

    /**
     * Links to the cast device chosen and plays the video there from where it was here.
     */
    void castTo(int device) {
        // Only a local player has a position to hand over; when already casting, the values saved
        // before carry on.
        if (isLocalPlayback()) {
            lastPosition = videoView.getCurrentPosition();
            wasPlaying = videoView.isPlaying();
            handler.sendEmptyMessage(1);
        }
        outputMode = 1;
        castHelper.connect(device);
        String url = getIntent().getStringExtra("ChromecastUrl");
        // A URL passed in the ChromecastUrl extra takes precedence; otherwise one is built for
        // videoPath from the stream server.
        if (url == null) {
            url = PathUtils.buildStreamUrl(videoPath, StreamServer.getInstance(), true, true);
        }
        // The name comes from the decoded path, so escaped characters show plainly, and the mime
        // type is looked up from that name.
        String name = PathUtils.getFileName(Uri.decode(videoPath));
        CastPlaybackManager cast = CastPlaybackManager.getInstance();
        cast.load(videoPath, url, name, MimeUtils.getMimeType(name), null);
        // The cast starts at the local position, so the video continues rather than starting over.
        cast.seekTo(lastPosition);
        // A fresh controller is made for each cast, anchored over the video view and driving the
        // manager through CastMediaControl.
        castController = new MediaController(this);
        castController.setMediaPlayer(new CastMediaControl(cast));
        castController.setAnchorView(videoView);
        handler.sendEmptyMessage(5);
    }

    void stopCasting() {
        if (!isLocalPlayback()) {
            // local playback goes on from where the device was
            CastPlaybackManager cast = CastPlaybackManager.getInstance();
            lastPosition = cast.getPosition();
            wasPlaying = cast.getPlayerState() == 2;
            cast.pause();
        }
        outputMode = 0;
        hideCastPanel();
        // The list is toggled only when it is open, since toggling a closed list would open it.
        if (isDeviceListShown()) {
            toggleDeviceList();
        }
        if (castController != null) {
            castController.hide();
        }
        ChromeCastPlayerNotificationHelper.getInstance().hideNotification();
    }

    void refreshCastController() {
        // Needs castController, which only castTo sets; the controller is enabled only while the
        // session is active.
        castController.setEnabled(castSession.isActive());
    }

    void showCastPanel() {
        castPanel.setVisibility(View.VISIBLE);
        castPanelState = 1;
    }

    void hideCastPanel() {
        castPanel.setVisibility(View.GONE);
        castPanelState = 0;
    }

    boolean isCastPanelShown() {
        return castPanelState == 1;
    }

    boolean isDeviceListShown() {
        return deviceList.getVisibility() == View.VISIBLE;
    }

    void toggleDeviceList() {
        deviceList.setVisibility(isDeviceListShown() ? View.GONE : View.VISIBLE);
    }

    /**
     * Lists the cast devices found; cancelling it closes a cast-only player.
     */
    void createDeviceDialog() {
        String[] devices = castHelper.getDeviceNames();
        DialogBuilder builder = new DialogBuilder(this).setTitle(R.string.chromecast_title).setCancelable(true);
        if (devices.length == 0) {
            builder.setMessage(getString(R.string.chromecast_no_device) + "\n"
                    + getString(R.string.chromecast_no_device_submessage));
        } else {
            // -1 leaves no device chosen at first.
            builder.setSingleChoiceItems(devices, -1, new DeviceChoiceListener(this));
        }
        deviceDialog = builder.create();
        deviceDialog.setOnCancelListener(new FinishOnCancelListener(this));
    }

    /**
     * Offers the video to other apps, through a chooser when asked.
     */
    void handleOptionItem(boolean chooser) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(getIntent().getData(), "video/*");
        startActivity(chooser ? Intent.createChooser(view, getString(R.string.action_openas)) : view);
    }
}
