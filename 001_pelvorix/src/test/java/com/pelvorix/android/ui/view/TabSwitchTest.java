package com.pelvorix.android.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelvorix.android.pop.app.AudioPlayerService;
import com.pelvorix.android.pop.app.PopAudioPlayer;
import com.pelvorix.android.pop.prp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** The player's bottom menus switch with the pages, and the switch ends on the new tab. */
@RunWith(RobolectricTestRunner.class)
public class TabSwitchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void theSwitchEndsOnTheNewCurrentTab() throws Exception {
        File song = tmp.newFile("i16-tab.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AudioPlayerService.class), service.onBind(null));
        PopAudioPlayer player = Robolectric.buildActivity(PopAudioPlayer.class,
                new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/*")).setup().get();
        TabSwitchView tabs = (TabSwitchView) player.findViewById(R.id.bottom_menu);
        assertEquals("playing", tabs.getCurrentTab());

        player.switchPage(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("playlist", tabs.getCurrentTab());
        assertEquals(tabs.tabs.get("playlist").getView(), tabs.getChildAt(0));
        assertFalse(tabs.switching);
    }
}
