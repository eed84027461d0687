/*
 * Robolectric tests of PopPreferenceActivity's settings screen. openSettings builds a new activity
 * before each test and keeps the default shared preferences to check what gets stored. tap clicks
 * a preference's row through the screen's root adapter, answer fills the password fields of the
 * dialog on top and presses one of its buttons, and pickRow selects a row in the file chooser. The
 * tests cover a toggle that is stored and sent to FexApplication's listeners, a missing home
 * folder created after confirmation, a password set and cleared together with its protections, and
 * a backup to a file with a password that is then restored.
 */
package com.pelvorix.android.pop.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.preference.PreferenceChangeListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopPreferenceActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PopPreferenceActivity activity;
    private SharedPreferences settings;

    @Before
    public void openSettings() {
        // setup runs the activity through to resume, so the preference screen and its list exist.
        activity = Robolectric.buildActivity(PopPreferenceActivity.class).setup().get();
        settings = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    /** Taps the preference's row on the screen. */
    private void tap(String key) {
        tap(activity, key);
    }

    /** Taps the preference's row on the settings screen. */
    static void tap(PopPreferenceActivity activity, String key) {
        PreferenceScreen screen = activity.getPreferenceScreen();
        ListAdapter rows = screen.getRootAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Matches the row by object identity with the preference that the key finds.
            if (rows.getItem(i) == activity.findPreference(key)) {
                // Clicks the row through the screen's item-click path, so the preference reacts as
                // it would to a user's tap.
                screen.onItemClick(activity.getListView(), null, i, 0);
                // Drains the looper so dialogs and stored changes exist before the caller checks
                // them.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Thrown when the key's preference is not among the root screen's rows.
        throw new AssertionError("no row " + key);
    }

    /** Fills the fields of the dialog on top and presses its button (R.id.dialog_button_right = OK). */
    private void answer(int button, String... fields) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fields fill in the order old, new, confirm; a null entry, or one past the end of fields,
        // leaves that field as it is.
        int[] ids = { R.id.pincode_old_passwd, R.id.pincode_new_passwd, R.id.pincode_confirm_passwd };
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] != null) {
                ((EditText) dialog.findViewById(ids[i])).setText(fields[i]);
            }
        }
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChangedSettingIsStoredAndToldToListeners() {
        // Each change the listener hears is recorded as key=value.
        final List<String> told = new ArrayList<String>();
        FexApplication.getInstance().addPreferenceListener(new PreferenceChangeListener() {
            @Override
            public void onPreferenceChanged(String key, Object value) {
                told.add(key + "=" + value);
            }
        });

        // A single tap flips hidden_file from false to true, and exactly one change reaches the
        // listener.
        tap("hidden_file");

        assertTrue(settings.getBoolean("hidden_file", false));
        assertTrue(AppContext.getInstance(activity).isShowHiddenFiles());
        assertEquals("[hidden_file=true]", told.toString());
    }

    @Test
    public void aMissingHomeFolderIsCreatedOnRequest() {
        // Two levels that do not exist yet.
        String missing = new File(tmp.getRoot(), "new/home").getPath();
        EditTextPreference home = (EditTextPreference) activity.findPreference("home_path");
        tap("home_path");
        home.getEditText().setText(missing);
        ((AlertDialog) home.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(missing).exists());

        // Confirming creates the folder; the stored home path and the summary both gain a trailing
        // slash.
        answer(R.id.dialog_button_right);

        assertTrue(new File(missing).isDirectory());
        assertEquals(missing + "/", AppContext.getInstance(activity).getHomePath());
        assertEquals(missing + "/", home.getSummary());
    }

    @Test
    public void aPasswordIsSetAndClearedWithTheProtection() {
        Preference change = activity.findPreference("change_password");
        // The change option stays disabled while no password is set.
        assertFalse(change.isEnabled());

        tap("start_protect");
        // No old password exists yet, so only the new and confirm fields are filled.
        answer(R.id.dialog_button_right, null, "1234", "1234");
        assertEquals("1234", AppContext.getInstance(activity).getPassword());
        assertTrue(settings.getBoolean("start_protect", false));
        assertTrue(change.isEnabled());

        // a second protection uses the password in force
        tap("net_passwd");
        // No dialog is answered here, yet the protection turns on.
        assertTrue(settings.getBoolean("net_passwd", false));

        tap("start_protect");
        // Turning the protection off asks for the password; a wrong one shows a toast and leaves
        // it on.
        answer(R.id.dialog_button_right, null, "4321");
        assertEquals(activity.getString(R.string.msg_wrong_password), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.getBoolean("start_protect", false));

        // an empty new password, with the old one, clears the password and every protection
        tap("change_password");
        // The old password, 1234, with empty new and confirm fields.
        answer(R.id.dialog_button_right, "1234", "", "");
        assertEquals("", AppContext.getInstance(activity).getPassword());
        assertFalse(settings.getBoolean("start_protect", true));
        assertFalse(settings.getBoolean("net_passwd", true));
        assertFalse(change.isEnabled());
    }

    /** Picks the row named name in the file chooser on top. */
    private static void pickRow(String name) {
        // Matches rows by comparing each adapter item with the given name; it throws when none
        // matches.
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.file_chooser_list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItem(i).equals(name)) {
                rows.performItemClick(null, i, 0);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void settingsAreBackedUpToAFileAndRestoredFromIt() throws Exception {
        // Creates the default backup folder so the chooser has somewhere to open.
        File folder = new File(DateUtils.getDefaultPath());
        folder.mkdirs();
        // Sets the last backup's location, which decides where the chooser opens.
        AppContext.getInstance(activity).setBackupPath(new File(folder, "earlier.bak").getPath());
        // Turns hidden_file on so the backup has a change to carry.
        tap("hidden_file");

        tap("backup_settings");
        Dialog backup = ShadowDialog.getLatestDialog();
        backup.findViewById(R.id.bk_select_button).performClick();
        // the chooser opens on the folder of the last backup; its OK takes the folder shown
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_right).performClick();
        assertEquals(folder, new File(((EditText) backup.findViewById(R.id.bk_settings_dir)).getText().toString()));
        ((EditText) backup.findViewById(R.id.bk_settings_passwd)).setText("secret");
        backup.findViewById(R.id.dialog_button_right).performClick();
        assertEquals(activity.getString(R.string.preference_setting_backup_succ), ShadowToast.getTextOfLatestToast());
        File saved = new File(AppContext.getInstance(activity).getBackupPath());
        assertEquals(folder, saved.getParentFile());
        // The raw file text does not contain the key hidden_file, so the settings are not written
        // as readable key names.
        assertFalse(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("hidden_file"));

        // Turns the setting back off, so a successful restore can be seen.
        tap("hidden_file");
        assertFalse(AppContext.getInstance(activity).isShowHiddenFiles());

        tap("restore_settings");
        Dialog restore = ShadowDialog.getLatestDialog();
        restore.findViewById(R.id.bk_select_button).performClick();
        // Chooses the file that the backup just wrote.
        pickRow(saved.getName());
        assertEquals(saved, new File(((EditText) restore.findViewById(R.id.bk_settings_dir)).getText().toString()));
        ((EditText) restore.findViewById(R.id.bk_settings_passwd)).setText("wrong");
        // A wrong password fails with its own toast.
        restore.findViewById(R.id.dialog_button_right).performClick();
        assertEquals(activity.getString(R.string.preference_setting_backup_fail_password),
                ShadowToast.getTextOfLatestToast());

        // The new restore dialog is given no file, yet the restore succeeds, so the dialog must
        // start with the path already set.
        tap("restore_settings");
        restore = ShadowDialog.getLatestDialog();
        ((EditText) restore.findViewById(R.id.bk_settings_passwd)).setText("secret");
        restore.findViewById(R.id.dialog_button_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.preference_setting_restore_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(settings.getBoolean("hidden_file", false));
        assertTrue(AppContext.getInstance(activity).isShowHiddenFiles());
        // After a successful restore the settings activity finishes.
        assertTrue(activity.isFinishing());
    }
}
