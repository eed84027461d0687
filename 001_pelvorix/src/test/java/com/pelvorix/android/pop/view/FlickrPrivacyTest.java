package com.pelvorix.android.pop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.spfs.FlickrServer;
import com.pelvorix.android.pop.spfs.SPFileObject;
import com.pelvorix.android.pop.spfs.dialog.FlickrPhotoPrivacyDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Setting who may see a Flickr photo from the selection menu, against the Flickr stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FlickrPrivacyTest {
    /**
     * Each test gets a fresh tree; the account folder is made under it, and its root is the folder
     * MainScreen.start opens.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void forget() {
        // System properties live for the whole JVM, so both are cleared after every test;
        // otherwise a later test would still find this test's account folder.
        System.clearProperty("pelvorix.flickr.root");
        System.clearProperty("pelvorix.instagram.root");
    }

    /** Selects the photo, checks Friends in the privacy dialog and confirms. */
    private static void shareWithFriends(FileExplorerActivity activity, String name) {
        // The order is needed: selecting first brings up the selection bar, whose privacy entry
        // opens the dialog that the following lines cast and search.
        MainScreen.select(activity, name);
        MainScreen.tapAction(activity, R.string.privacy_setting);
        FlickrPhotoPrivacyDialog dialog = (FlickrPhotoPrivacyDialog) MainScreen.latestDialog();
        ((CheckBox) MainScreen.find(dialog.getWindow().getDecorView(), null, activity.getString(R.string.friend))).setChecked(true);
        MainScreen.press(dialog, R.id.dialog_button_right);
    }

    @Test
    public void privacyIsSentAndKeptOrTheRefusalSaid() throws Exception {
        File account = tmp.newFolder("flickr");
        new File(account, "photo.jpg").createNewFile();
        // Both files exist when the account is listed, so both appear in the file list.
        new File(account, "gone.jpg").createNewFile();
        System.setProperty("pelvorix.flickr.root", account.getPath());
        FileExplorerActivity activity = MainScreen.start(tmp.getRoot());
        activity.gotoPath("flickr://");
        // Lets the listing posted to the main thread finish before an item is selected.
        ShadowLooper.idleMainLooper();

        shareWithFriends(activity, "photo.jpg");
        String succeeded = activity.getString(R.string.edit_succ);
        // The edit's result comes back as a toast from work off the UI thread; idleUntil pumps the
        // main looper up to 500 times, sleeping 10 ms between tries, and fails if the text never
        // shows.
        MainScreen.idleUntil(() -> succeeded.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(FlickrServer.getPerms("photo.jpg")[1]);
        // The entry is fetched by the name's index in shown(), which reads the same file list in
        // the same order.
        SPFileObject photo = (SPFileObject) activity.getCurrentView().getFileList().get(MainScreen.shown(activity).indexOf("photo.jpg"));
        assertEquals(Boolean.TRUE, photo.getPrivacy().get("is_friend"));

        // a photo Flickr no longer holds: the edit is refused
        new File(account, "gone.jpg").delete();
        shareWithFriends(activity, "gone.jpg");
        String failed = activity.getString(R.string.edit_failed);
        MainScreen.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        SPFileObject gone = (SPFileObject) activity.getCurrentView().getFileList().get(MainScreen.shown(activity).indexOf("gone.jpg"));
        // The cast and unboxing require "is_friend" to be present and false; a missing key would
        // throw instead of passing.
        assertFalse((Boolean) gone.getPrivacy().get("is_friend"));
    }

    @Test
    public void onInstagramTheEditTipShowsInstead() throws Exception {
        File account = tmp.newFolder("instagram");
        new File(account, "shot.jpg").createNewFile();
        System.setProperty("pelvorix.instagram.root", account.getPath());
        FileExplorerActivity activity = MainScreen.start(tmp.getRoot());
        activity.gotoPath("instagram://");
        ShadowLooper.idleMainLooper();

        MainScreen.select(activity, "shot.jpg");
        MainScreen.tapAction(activity, R.string.privacy_setting);
        Dialog tip = MainScreen.latestDialog();
        assertFalse(tip instanceof FlickrPhotoPrivacyDialog);
        // A non-null view carrying the tip text proves the dialog shown is the Instagram tip.
        assertNotNull(MainScreen.find(tip.getWindow().getDecorView(), null, activity.getString(R.string.tips_instagram_edit)));
        // The default preferences file is the package name plus "_preferences"; with false as the
        // default, only a stored true passes.
        assertTrue(activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("instagram_edit_tip", false));
    }
}
