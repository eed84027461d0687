package com.pelvorix.android.pop.app;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.pelvorix.android.pop.prp.R;

/**
 * Shows the current track's cover, or the default one when it has none.
 */
class ArtworkHolder {
    final ImageView view;
    private Bitmap artwork;

    ArtworkHolder(ImageView view) {
        this.view = view;
    }

    /**
     * The track's own cover; null when the default is shown.
     */
    Bitmap getArtwork() {
        return artwork;
    }

    void setArtwork(Bitmap artwork) {
        this.artwork = artwork;
        if (artwork != null) {
            view.setImageBitmap(artwork);
        } else {
            view.setImageResource(R.drawable.app_audio_album_default_icon);
        }
    }
}
