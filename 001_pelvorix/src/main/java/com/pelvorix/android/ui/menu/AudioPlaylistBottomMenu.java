/*
 * Builds the audio player's bottom toolbar from a layout: previous, play and next buttons, plus
 * album art, title and artist text, and a tappable playing-info area. Each button forwards to the
 * owning PopAudioPlayer through a small listener that holds this menu and reads its audioPlayer
 * field. The player updates the display through the setters and the show...Button methods, which
 * swap the play button's drawable. initViews runs from the constructor right after the superclass
 * constructor, so every view field is set before the menu is returned.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvorix.android.pop.app.PopAudioPlayer;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;

public class AudioPlaylistBottomMenu extends ToolbarMenu {
    private View previewContainer;
    private ImageView previewIcon;
    private View playContainer;
    private ImageView playIcon;
    private View nextContainer;
    private ImageView nextIcon;
    private ImageView albumIcon;
    private TextView titleText;
    private TextView artistText;
    /**
     * Package-private so the click listeners can reach the player. It is assigned once in
     * initViews and never reassigned.
     */
    PopAudioPlayer audioPlayer;

    public AudioPlaylistBottomMenu(Context paramContext, boolean paramBoolean) {
        super(paramContext, paramBoolean);

        initViews();
    }


    private void initViews() {
        // Any context other than a PopAudioPlayer throws here, so a constructed menu always has a
        // non-null audioPlayer.
        if (!(this.context instanceof PopAudioPlayer)) {
            throw new IllegalStateException("BottomMenu_AudioPlayList is used for PopAudioPlayer only!");
        }

        this.audioPlayer = ((PopAudioPlayer) this.context);

        // The layout is inflated with no parent; addMenuView is what attaches it to the menu.
        View localView = LayoutInflaterProvider.from(this.context).inflate(R.layout.audio_playlist_toolbar_bottom, null);

        addMenuView(localView);

        this.previewContainer = localView.findViewById(R.id.preview_container);
        // Each icon is looked up inside its own container, not in the whole layout.
        this.previewIcon = (ImageView) this.previewContainer.findViewById(R.id.tool_preview);
        this.previewContainer.setOnClickListener(new PreviewClickListener(this));

        this.playContainer = localView.findViewById(R.id.play_container);
        this.playIcon = (ImageView) this.playContainer.findViewById(R.id.tool_play);
        this.playContainer.setOnClickListener(new PlayClickListener(this));

        this.nextContainer = localView.findViewById(R.id.next_container);
        this.nextIcon = (ImageView) this.nextContainer.findViewById(R.id.tool_next);
        this.nextContainer.setOnClickListener(new NextClickListener(this));

        this.albumIcon = (ImageView) localView.findViewById(R.id.icon);
        this.titleText = ((TextView) localView.findViewById(R.id.title));
        this.artistText = ((TextView) localView.findViewById(R.id.artist));

        // The info area gets its own listener, which switches the player's page instead of
        // controlling playback.
        localView.findViewById(R.id.playing_info).setOnClickListener(new InfoClickListener(this));
    }


    public void setAlbumArt(Bitmap paramBitmap) {
        this.albumIcon.setImageBitmap(paramBitmap);
    }

    public void setTitle(String paramString) {
        this.titleText.setText(paramString);
    }

    public void setArtist(String paramString) {
        this.artistText.setText(paramString);
    }


    public void showPlayButton() {
        this.playIcon.setImageResource(R.drawable.app_new_audio_ctrl_play);
    }


    /**
     * A stopped player shows the same play drawable as showPlayButton.
     */
    public void showStopButton() {
        this.playIcon.setImageResource(R.drawable.app_new_audio_ctrl_play);
    }


    public void showPauseButton() {
        this.playIcon.setImageResource(R.drawable.app_new_audio_ctrl_pause);
    }
}
