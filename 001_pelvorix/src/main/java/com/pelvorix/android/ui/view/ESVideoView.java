/*
 * Plays a video on a SurfaceView through a MediaPlayer and answers a MediaController's calls. Each
 * setVideoURI drops any player and opens a new one, but openVideo makes nothing until both a uri
 * and a surface holder are set. The player then prepares asynchronously while the view keeps
 * currentState, plus targetState and seekWhenPrepared for requests made too early. Old players are
 * handed to a new thread to be reset or stopped and released, and the field is cleared at once.
 * Seeks go to one SeekThread, started on first use.
 */
package com.pelvorix.android.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;

import com.pelvorix.android.util.Logger;

/**
 * Plays a video on its surface with a MediaPlayer. States: -1 error, 0 idle, 1 preparing,
 * 2 prepared, 3 playing, 4 paused, 5 completed; targetState is where it should go once it can.
 * Seeks run on a SeekThread, and players are freed on a thread of their own.
 */
public class ESVideoView extends SurfaceView implements MediaController.MediaPlayerControl {
    final String TAG = "ESVideoView";

    Uri uri;
    /**
     * currentState is what the player has reached; targetState is what start or pause last asked
     * for, kept even while the player cannot act yet.
     */
    int currentState = 0;
    int targetState = 0;
    SurfaceHolder surfaceHolder;
    MediaPlayer mediaPlayer;
    int videoWidth;
    int videoHeight;
    int surfaceWidth;
    int surfaceHeight;
    MediaController mediaController;
    MediaPlayer.OnCompletionListener onCompletionListener;
    MediaPlayer.OnPreparedListener onPreparedListener;
    MediaPlayer.OnErrorListener onErrorListener;
    BufferingListener bufferingListener;
    SeekCompleteListener seekListener;
    int currentBufferPercentage;
    /**
     * A position in ms asked for before the player could seek; 0 means none.
     */
    int seekWhenPrepared;
    /**
     * Set when a seek is handed to the seek thread; performSeek clears it if the player rejects
     * the seek.
     */
    boolean seeking;
    boolean buffering;
    boolean canPause;
    boolean canSeekBack;
    boolean canSeekForward;
    SeekThread seekThread;

    public ESVideoView(Context context) {
        super(context);
        init();
    }

    public ESVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getHolder().addCallback(new VideoSurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new video starts from its beginning, dropping any seek stored for the old one.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setMediaController(MediaController controller) {
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        attachMediaController();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setBufferingListener(BufferingListener listener) {
        bufferingListener = listener;
    }

    public void setSeekListener(SeekCompleteListener listener) {
        seekListener = listener;
    }

    /**
     * Makes a player for the video once both the video and the surface are there.
     */
    void openVideo() {
        // Without a video or a surface there is nothing to play on, so no player is made until a
        // later call finds both.
        if (uri == null || surfaceHolder == null) {
            return;
        }
        // Frees any previous player but keeps targetState, so a start asked for earlier still
        // stands.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
            mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
            mediaPlayer.setOnErrorListener(new VideoErrorListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new VideoBufferingUpdateListener(this));
            mediaPlayer.setOnSeekCompleteListener(new VideoSeekCompleteListener(this));
            mediaPlayer.setOnInfoListener(new VideoInfoListener(this));
            currentBufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            // State 1 is set only once prepareAsync has returned; a throw anywhere above leaves
            // the catch to set -1 instead.
            currentState = 1;
            attachMediaController();
        } catch (Exception e) {
            Logger.e(TAG, "can't open " + uri, e);
            currentState = -1;
            targetState = -1;
            if (onErrorListener != null) {
                // mediaPlayer is null here if the MediaPlayer constructor itself threw; otherwise
                // it is the partly set-up player.
                onErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            // The controller anchors to the parent view when there is one, else to this view.
            View anchor = getParent() instanceof View ? (View) getParent() : this;
            mediaController.setAnchorView(anchor);
            // Its controls are enabled only from state 2 on, so they stay off while preparing and
            // after an error.
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    /**
     * Lets go of the player (reset and released on a thread of its own); clearTarget also forgets
     * what it was to do.
     */
    void release(boolean clearTarget) {
        if (mediaPlayer != null) {
            // The old player goes to its own thread and the field is cleared at once, so later
            // calls on this view already see no player.
            new Thread(new MediaPlayerResetReleaser(this, mediaPlayer)).start();
            mediaPlayer = null;
            currentState = 0;
            if (clearTarget) {
                targetState = 0;
            }
        }
    }

    /**
     * Stops the video for good; setVideoURI starts afresh.
     */
    public void stopVideo() {
        if (mediaPlayer != null) {
            new Thread(new MediaPlayerStopReleaser(this, mediaPlayer)).start();
            mediaPlayer = null;
            currentState = 0;
            targetState = 0;
        }
    }

    private boolean isInPlaybackState() {
        // Playback calls are allowed only from prepared (2) through completed (5); idle, preparing
        // and error all refuse them.
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        // The request is recorded even when the player is not ready: called while preparing (state
        // 1), nothing plays, but targetState becomes 3.
        targetState = 3;
    }

    @Override
    public void pause() {
        // A player that is not actually playing is left alone, so currentState is not moved to
        // paused.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            seeking = true;
            // One seek thread is created on the first seek and reused for every later one.
            if (seekThread == null) {
                seekThread = new SeekThread(this);
                seekThread.start();
            }
            seekThread.setPendingSeek(msec);
            seekWhenPrepared = 0;
        } else {
            // Before preparation the position is only stored.
            seekWhenPrepared = msec;
        }
    }

    /**
     * Called on the seek thread.
     */
    void performSeek(int msec) {
        // The field is read once into a local because the main thread may set it to null at any
        // moment through release or stopVideo.
        MediaPlayer player = mediaPlayer;
        if (player != null) {
            try {
                player.seekTo(msec);
            } catch (IllegalStateException e) {
                // A player that rejects the seek in its current state ends the seek at once.
                seeking = false;
            }
        }
    }

    @Override
    public int getDuration() {
        // -1 while the player cannot report a duration.
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public boolean isBuffering() {
        return buffering;
    }

    void setBuffering(boolean buffering) {
        this.buffering = buffering;
        if (bufferingListener != null) {
            if (buffering) {
                bufferingListener.onShow();
            } else {
                bufferingListener.onHide();
            }
        }
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer != null ? currentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }
}
