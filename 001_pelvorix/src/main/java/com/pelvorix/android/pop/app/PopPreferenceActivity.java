/*
 * Builds the settings screen from the preference resource and gives a listener to each preference
 * that needs more than plain storing. The home and download folder fields are filled from
 * AppContext, which holds the stored settings. Each of the three protection boxes gets a
 * ProtectionChangeListener that carries the pair of dialog ids turning that box on or off. Managed
 * dialogs are built once per id by onCreateDialog and cleared by onPrepareDialog whenever
 * showDialog brings them back. isProtected reads the three boxes, so change password is enabled
 * only while one of them is ticked.
 */
package com.pelvorix.android.pop.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.EditText;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.dialog.ProgressDialog;
import com.pelvorix.android.ui.preference.CustomListPreference;

import java.io.File;

/**
 * The settings screen. Dialogs are shown by id: 105 offers to create a folder that does not exist;
 * 108, 111 and 113 set the password and turn on the first, second or third protection; 109, 112
 * and 114 turn one off again after the password; 110 changes the password.
 */
public class PopPreferenceActivity extends PreferenceActivity {
    /**
     * Bound to the main looper, so whatever is posted here runs on the UI thread whichever thread
     * posts it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The stored settings, read here to fill the two folder fields.
     */
    AppContext preferences;
    /**
     * One listener object shared by the four plain boxes registered in onCreate.
     */
    PreferenceChangeListener preferenceChangeListener;
    // told again of its restored value after a restore
    CheckBoxPreference listenedPreference;
    EditTextPreference pathPreference;
    EditTextPreference secondPathPreference;
    // the folder last typed and which preference it was for (2 home, 3 download)
    String inputPath;
    int inputPathType;
    /**
     * The three boxes isProtected reads together; resetPassword clears all three at once.
     */
    CheckBoxPreference firstProtectionPreference;
    CheckBoxPreference secondProtectionPreference;
    CheckBoxPreference thirdProtectionPreference;
    Preference changePasswordPreference;
    Preference deleteTextPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be inflated before any findPreference call below, or those calls
        // return null and the casts and listener calls fail.
        addPreferencesFromResource(R.xml.preferences);
        preferences = AppContext.getInstance(this);

        preferenceChangeListener = new PreferenceChangeListener(this);
        listenedPreference = (CheckBoxPreference) findPreference("hidden_file");
        // Each of these keys must exist in the preference resource, or findPreference returns null
        // and setting the listener throws.
        for (String key : new String[] { "hidden_file", "show_select_button", "show_windows_button",
                "toolbar_setting_show_name" }) {
            findPreference(key).setOnPreferenceChangeListener(preferenceChangeListener);
        }
        CustomListPreference searchEngine = (CustomListPreference) findPreference("search_engine_default");
        // A list preference does not show its choice by itself, so the summary starts as the
        // current entry; the listener gets the same preference object.
        searchEngine.setSummary(searchEngine.getEntry());
        searchEngine.setOnPreferenceChangeListener(new SearchEngineChangeListener(this, searchEngine));

        pathPreference = (EditTextPreference) findPreference("home_path");
        // Both text and summary start from the stored home folder, so the field opens on the
        // folder in force rather than on a resource default.
        pathPreference.setText(preferences.getHomePath());
        pathPreference.setSummary(preferences.getHomePath());
        pathPreference.setOnPreferenceChangeListener(new PathPreferenceChangeListener(this));
        secondPathPreference = (EditTextPreference) findPreference("download_path");
        secondPathPreference.setText(preferences.getDownloadPath());
        secondPathPreference.setSummary(preferences.getDownloadPath());
        secondPathPreference.setOnPreferenceChangeListener(new SecondPathPreferenceChangeListener(this));

        findPreference("remote_synchronizer").setOnPreferenceChangeListener(new RemoteSyncPreferenceListener(this));
        findPreference("clean_thumbnails").setOnPreferenceClickListener(new CleanPreferenceClickListener(this));
        findPreference("upgrade_manual_check").setOnPreferenceClickListener(new UpdateCheckClickListener(this));
        deleteTextPreference = findPreference("delete_text");
        deleteTextPreference.setOnPreferenceClickListener(new DeleteTextClickListener(this));

        firstProtectionPreference = (CheckBoxPreference) findPreference("net_passwd");
        // Each box gets its own pair of dialog ids: the first turns it on with a new password, the
        // second turns it off after the password, matching the cases in onCreateDialog.
        firstProtectionPreference.setOnPreferenceChangeListener(new ProtectionChangeListener(this, 108, 109));
        secondProtectionPreference = (CheckBoxPreference) findPreference("start_protect");
        secondProtectionPreference.setOnPreferenceChangeListener(new ProtectionChangeListener(this, 111, 112));
        thirdProtectionPreference = (CheckBoxPreference) findPreference("protect_hidden");
        thirdProtectionPreference.setOnPreferenceChangeListener(new ProtectionChangeListener(this, 113, 114));
        changePasswordPreference = findPreference("change_password");
        // Change password is offered only while some protection box is ticked, since only then is
        // a password in force.
        changePasswordPreference.setEnabled(isProtected());
        changePasswordPreference.setOnPreferenceClickListener(new PasswordPrefClickListener(this));

        findPreference("backup_settings").setOnPreferenceClickListener(new BackupSettingsClickListener(this));
        findPreference("restore_settings").setOnPreferenceClickListener(new RestoreSettingsClickListener(this));
    }

    /**
     * Whether a protection is on, so that the stored password is in force.
     */
    boolean isProtected() {
        // Goes by the boxes, not by the stored password: with only the third box ticked this gives
        // true, with none ticked false.
        return firstProtectionPreference.isChecked() || secondProtectionPreference.isChecked()
                || thirdProtectionPreference.isChecked();
    }

    boolean isPathValid(String path) {
        // False both for a path that does not exist and for one naming a plain file.
        return new File(path).isDirectory();
    }

    /**
     * Forgets the password and turns every protection off.
     */
    void resetPassword() {
        // The boxes, the application flags and the change-password entry are cleared along with
        // the password, so none of them is left showing a protection with no password behind it.
        preferences.setPassword(null);
        firstProtectionPreference.setChecked(false);
        secondProtectionPreference.setChecked(false);
        thirdProtectionPreference.setChecked(false);
        FexApplication.getInstance().setFirstProtectionEnabled(false);
        FexApplication.getInstance().setSecondProtectionEnabled(false);
        FexApplication.getInstance().setThirdProtectionEnabled(false);
        changePasswordPreference.setEnabled(false);
    }

    void showPasswordDialog() {
        showDialog(110);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Any id not handled here goes to the default, which gives null for an id the framework
        // does not know.
        switch (id) {
        case 102:
            // Not cancellable, so it stays up until code dismisses it.
            ProgressDialog progress = new ProgressDialog(this);
            progress.setMessage(getString(R.string.progress_deleting));
            progress.setCancelable(false);
            return progress;
        case 105:
            return new DialogBuilder(this).setTitle(R.string.message_invalid_path)
                    .setMessage(R.string.path_not_exist_text)
                    .setPositiveButton(R.string.action_create, new PathCreateListener(this))
                    .setNegativeButton(R.string.confirm_cancel, new DismissOnlyListener2(this)).create();
        case 108:
        case 111:
        case 113:
            // One dialog shape serves all three set ids, with the new and confirm fields shown;
            // the id handed to the listener tells it which box to tick.
            return createPasswordDialog(R.string.net_passwd_set_title, false, true,
                    new SetPasswordConfirmListener(this, id), new CancelDialogListener(this));
        case 109:
        case 112:
        case 114:
            // The clear ids show the new-password field alone, which createPasswordDialog hints as
            // the password in force.
            return createPasswordDialog(R.string.lbl_input_password, false, false,
                    new ClearProtectionListener(this, id), new DismissOnlyListener(this));
        case 110:
            // All three fields show: old, new and confirm.
            Dialog change = createPasswordDialog(R.string.preference_net_passwd_change_title, true, true,
                    new ChangePasswordConfirmListener(this), new DismissDialogListener(this));
            // Who has forgotten the old password can only start again without one.
            ((AppDialog) change).setMiddleButton(getString(R.string.preference_reset_password), new ResetPasswordListener(this));
            return change;
        default:
            return super.onCreateDialog(id);
        }
    }

    /**
     * The password dialogs are kept and shown again: each showing starts with empty fields.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Called for every dialog id, so the progress and folder dialogs, which have none of these
        // fields, get null here and are skipped.
        for (int field : new int[] { R.id.pincode_old_passwd, R.id.pincode_new_passwd, R.id.pincode_confirm_passwd }) {
            EditText text = (EditText) dialog.findViewById(field);
            if (text != null) {
                text.setText("");
            }
        }
    }

    /**
     * withOld shows the old-password field and withConfirm the confirm field; the new-password
     * field is shown in every case.
     */
    private Dialog createPasswordDialog(int title, boolean withOld, boolean withConfirm,
                                        DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // Inflated without a parent because the dialog supplies the container.
        View view = LayoutInflaterProvider.from(this).inflate(R.layout.pincode_dialog, null);
        view.findViewById(R.id.pincode_old_passwd).setVisibility(withOld ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.pincode_confirm_passwd).setVisibility(withConfirm ? View.VISIBLE : View.GONE);
        if (!withConfirm) {
            // The one field asks for the password in force.
            ((EditText) view.findViewById(R.id.pincode_new_passwd)).setHint(R.string.input_password_string);
        }
        return new DialogBuilder(this).setTitle(title).setContentView(view).setPositiveButton(R.string.confirm_ok, ok)
                .setNegativeButton(R.string.confirm_cancel, cancel).create();
    }
}
