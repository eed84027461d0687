/*
 * Sets the player's content background from the album artwork. Without artwork it uses the theme
 * colour; otherwise it uses a blurred, centred crop of albumArt that matches the panel's aspect
 * ratio. Any exception is printed and leaves the background as it was.
 */
package com.pelvorix.android.pop.app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.util.DisplayUtil;

class CoverArtUpdateTask implements Runnable {

	final PopAudioPlayer player;

	CoverArtUpdateTask(PopAudioPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {

		try {
			// The previous blurred bitmap is recycled once it is no longer the background.
			Bitmap previous = player.blurredBackground;
			if (player.artworkHolder.getArtwork() == null) {

				player.contentView.setBackgroundColor(player.getThemeHelper()
						.getColor(R.color.audio_player_content_bg));
				if (previous != null) {
					previous.recycle();
					player.blurredBackground = null;
				}
			} else {
				int w = player.albumArt.getWidth();
				int h = player.albumArt.getHeight();
				// A zero width or height means the bitmap has no pixels to crop, so the background
				// is left unchanged.
				if ((w * h) == 0) {
					return;
				}
				int panelWidth = player.contentView.getWidth();
				int panelHeight = player.contentView.getHeight();
				Bitmap bmp;
				// crop the cover to the panel's aspect ratio before blurring
				if ((float) w / h > (float) panelWidth / panelHeight) {
					// Example: a 1000x500 cover on a 400x800 panel. The ratio 2.0 exceeds 0.5, so
					// realW = 500*400/800 = 250 and the crop starts at x = (1000-250)/2 = 375.
					int realW = h * panelWidth
							/ panelHeight;
					bmp = Bitmap.createBitmap(player.albumArt, (w - realW) / 2,
							0, realW, h);
				} else {
					int realH = w * panelHeight
							/ panelWidth;
					bmp = Bitmap.createBitmap(player.albumArt, 0, (h - realH) / 2,
							w, realH);
				}
				bmp = DisplayUtil.blur(bmp, 50);
				player.contentView.setBackgroundDrawable(new BitmapDrawable(bmp));
				player.blurredBackground = bmp;
				// The old blurred bitmap is recycled only after the new one has replaced it as the
				// background.
				if (previous != null) {
					previous.recycle();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}


	}
}
