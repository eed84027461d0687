/*
 * Media controller for the player that sends volume keys to the cast device while casting and
 * changes how hiding works depending on the mode. Back and menu presses set backKeyPressed, which
 * hide reads. While casting with the cast panel or device list open, a back press closes those
 * instead. While casting with neither open, hide finishes the activity; in local playback it also
 * hides the controller background. Both show overloads use timeout 0 and retry through message 5
 * after one second if showing throws.
 */
package com.pelvorix.android.pop.app;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.MediaController;

class VideoMediaController extends MediaController {
    final PopVideoPlayer player;

    VideoMediaController(PopVideoPlayer player, Context context) {
        super(context);
        this.player = player;
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = true;
        int keyCode = event.getKeyCode();
        // Only the first down event of a press counts, so key repeats and the release do not set
        // backKeyPressed again.
        boolean firstDown = (event.getRepeatCount() == 0) && (event.getAction() == 0);
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_MENU)) {
            if (firstDown)
                player.backKeyPressed = true;
        } else {
            // while casting the volume keys control the remote device
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && !player.isLocalPlayback()) {
                player.castHelper.volumeUp();
                // Returning early keeps these volume keys away from local volume handling.
                return handled;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && !player.isLocalPlayback()) {
                player.castHelper.volumeDown();
                return handled;
            }
        }
        // Back and menu presses, and volume keys during local playback, still go to the base
        // controller.
        handled = super.dispatchKeyEvent(event);
        return handled;
    }

    public void hide() {
        if ((!player.isLocalPlayback()) && ((player.isCastPanelShown()) || (player.isDeviceListShown()))) {
            if (player.backKeyPressed) {
                player.backKeyPressed = false;
                if (player.isCastPanelShown()) {
                    player.hideCastPanel();
                }
                if (player.isDeviceListShown()) {
                    player.toggleDeviceList();
                }
            } else {
                // Without a back press the flag is only reset, and the controller stays up while
                // the cast panel or device list is open.
                player.backKeyPressed = false;
            }
        } else {
            if (!player.isLocalPlayback()) {
                super.hide();
                player.finish();
            } else {
                player.backKeyPressed = false;
                try {
                    player.controllerBackground.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                }
                super.hide();
            }
        }
    }

    public void show() {
        player.controllerBackground.setVisibility(View.VISIBLE);
        try {
            // Timeout 0 keeps the controller shown until hide is called.
            super.show(0);
        } catch (Exception e) {
            player.handler.sendMessageDelayed(player.handler.obtainMessage(5), 1000L);
        }
    }

    /**
     * The requested timeout is ignored, so this overload behaves exactly like show().
     */
    public void show(int timeout) {
        player.controllerBackground.setVisibility(View.VISIBLE);
        try {
            super.show(0);
        } catch (Exception e) {
            player.handler.sendMessageDelayed(player.handler.obtainMessage(5), 1000L);
        }
    }
}
