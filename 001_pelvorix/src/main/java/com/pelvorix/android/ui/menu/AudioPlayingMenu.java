/*
 * Bottom toolbar for the audio player screen. It inflates a five-button layout into the inherited
 * ToolbarMenu container and gives each button its own small listener, which forwards the click to
 * the hosting PopAudioPlayer. Public setters let callers swap the shuffle, repeat and play/pause
 * icons to match player state. The context must be that PopAudioPlayer, or construction fails.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.pelvorix.android.pop.app.PopAudioPlayer;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;

public class AudioPlayingMenu extends ToolbarMenu {
    private ImageView repeatIcon;
    private ImageView shuffleIcon;
    private ImageView playIcon;
    private ImageView previewIcon;
    private ImageView nextIcon;
    private View repeatContainer;
    private View shuffleContainer;
    private View playContainer;
    private View previewContainer;
    private View nextContainer;
    private Handler handler;
    /**
     * Package-visible so the per-button click listeners can reach the player.
     */
    PopAudioPlayer player;

    public AudioPlayingMenu(Context context, boolean dock) {
        super(context, dock);

        initViews();
    }

    private void initViews() {
        // Checked before any view work, so a wrong context fails at construction with an
        // IllegalStateException.
        if (!(context instanceof PopAudioPlayer)) {
            throw new IllegalStateException("BottomMenu_AudioPlaying is used for PopAudioPlayer only!");
        }

        player = (PopAudioPlayer) context;
        handler = new Handler();

        // The inflated layout is added to the container before its child views are looked up.
        View view = LayoutInflaterProvider.from(context).inflate(R.layout.audio_playing_toolbar_bottom, null);
        addMenuView(view);

        // This container is wired to playPrevious, so it acts as the previous-track control.
        previewContainer = view.findViewById(R.id.preview_container);
        previewIcon = (ImageView) previewContainer.findViewById(R.id.tool_preview);
        previewContainer.setOnClickListener(new PreviewClickListener2(this));

        repeatContainer = view.findViewById(R.id.repeat_container);
        repeatIcon = (ImageView) repeatContainer.findViewById(R.id.tool_repeat);
        repeatContainer.setOnClickListener(new RepeatClickListener(this));

        playContainer = view.findViewById(R.id.play_container);
        playIcon = (ImageView) playContainer.findViewById(R.id.tool_play);
        playContainer.setOnClickListener(new PlayClickListener2(this));

        shuffleContainer = view.findViewById(R.id.shuffle_container);
        shuffleIcon = (ImageView) shuffleContainer.findViewById(R.id.tool_shuffle);
        shuffleContainer.setOnClickListener(new ShuffleClickListener(this));

        nextContainer = view.findViewById(R.id.next_container);
        nextIcon = (ImageView) nextContainer.findViewById(R.id.tool_next);
        nextContainer.setOnClickListener(new NextClickListener2(this));
    }

    /**
     * Only mode 1 shows the selected shuffle icon; any other value shows the plain one.
     */
    public void setShuffleMode(int shuffleMode) {
        if (shuffleMode == 1) {
            shuffleIcon.setImageResource(R.drawable.app_new_audio_ctrl_shuffle_sel);
        } else {
            shuffleIcon.setImageResource(R.drawable.app_new_audio_ctrl_shuffle);
        }
    }

    /**
     * Repeat modes 1 and 2 each have their own selected icon; every other value, such as 0, shows
     * the unselected repeat icon.
     */
    public void setRepeatMode(int repeatMode) {
        if (repeatMode == 1) {
            repeatIcon.setImageResource(R.drawable.app_new_audio_ctrl_repeat_sel_1);
        } else if (repeatMode == 2) {
            repeatIcon.setImageResource(R.drawable.app_new_audio_ctrl_repeat_sel);
        } else {
            repeatIcon.setImageResource(R.drawable.app_new_audio_repeat);
        }
    }

    public void showPlayIcon() {
        playIcon.setImageResource(R.drawable.app_new_audio_ctrl_play);
    }

    /**
     * Sets the same drawable as showPlayIcon.
     */
    public void showPlayIconAgain() {
        playIcon.setImageResource(R.drawable.app_new_audio_ctrl_play);
    }

    public void showPauseIcon() {
        playIcon.setImageResource(R.drawable.app_new_audio_ctrl_pause);
    }
}
