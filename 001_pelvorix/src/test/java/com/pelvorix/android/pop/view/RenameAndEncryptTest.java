/*
 * Exercises batch rename and an encrypt and decrypt round trip through the explorer's selection
 * actions, on a folder of three small files whose contents are their own names. start fills the
 * folder and opens the explorer on it before each test. names gives the sorted listing the
 * assertions compare against, and answerPassword waits for the password prompt before filling it
 * in and confirming.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.InputPromptDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Batch rename, encrypt and decrypt, reached from the selection menu. */
@RunWith(RobolectricTestRunner.class)
public class RenameAndEncryptTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;
    private FileExplorerActivity activity;

    @Before
    public void start() throws Exception {
        root = tmp.newFolder("home");
        // Each file holds its own name as UTF-8 bytes, so decryption can be checked against known
        // content.
        for (String name : new String[]{"a.txt", "b.txt", "c.md"}) {
            Files.write(new File(root, name).toPath(), name.getBytes("UTF-8"));
        }
        activity = MainScreen.start(root);
    }

    /**
     * File.list promises no order; sorting makes the array comparable with a fixed expected array.
     */
    private String[] names() {
        String[] names = root.list();
        Arrays.sort(names);
        return names;
    }

    @Test
    public void renameOfSeveralItemsNumbersThem() throws Exception {
        select(activity, "a.txt", "b.txt", "c.md");
        tapAction(activity, R.string.action_rename);
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.new_name_1)).setText("doc");
        press(dialog, R.id.dialog_button_right);
        idleUntil(() -> Arrays.equals(new String[]{"doc1.txt", "doc2.txt", "doc3.md"}, names()));
    }

    private void answerPassword(String password) throws InterruptedException {
        // The prompt may appear only after the action's work starts, so the wait checks for a
        // showing InputPromptDialog before typing.
        idleUntil(() -> latestDialog() instanceof InputPromptDialog && latestDialog().isShowing());
        Dialog prompt = latestDialog();
        ((EditText) prompt.findViewById(R.id.prompt_input)).setText(password);
        press(prompt, R.id.dialog_button_right);
    }

    @Test
    public void encryptThenDecryptWithTheSamePassword() throws Exception {
        File plain = new File(root, "a.txt");
        // Encrypting is expected to replace a.txt with a.txt.lock in the same folder.
        File locked = new File(root, "a.txt.lock");
        select(activity, "a.txt");
        tapAction(activity, R.string.action_encrypt);
        answerPassword("pw1");
        idleUntil(() -> locked.exists() && !plain.exists());
        // The disk and the listing update separately, so the listing is awaited on its own before
        // the locked file is selected.
        idleUntil(() -> MainScreen.shown(activity).contains("a.txt.lock"));

        select(activity, "a.txt.lock");
        tapAction(activity, R.string.action_decrypt);
        answerPassword("pw1");
        idleUntil(() -> plain.exists() && !locked.exists());
        // The same password must restore the original five bytes, the text a.txt.
        assertArrayEquals("a.txt".getBytes("UTF-8"), Files.readAllBytes(plain.toPath()));
    }
}
