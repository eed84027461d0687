/*
 * Tests opening password-protected zip and 7z archives by tapping them in the file list. The tap
 * brings up a PasswordDialog; open() types the password and confirms. Then the archive window
 * either lists the entry and extract() writes it beside the archive, or a shown text containing
 * "password" appears. The zip is built at run time with zip4j, and the 7z archives are copied from
 * test resources. zip() or sevenZ() set root, and open() sets activity, which extract() and the
 * assertions read, so calls go builder, open, then extract.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.find;
import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.item;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.shown;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvorix.android.pop.app.compress.PasswordDialog;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.ArchiveExplorerView;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/** Password-protected zip and 7z archives ask for the password and use it. */
@RunWith(RobolectricTestRunner.class)
public class ArchivePasswordTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Folder holding the archive and, after extraction, its "pack" folder; set by zip() or
     * sevenZ().
     */
    private File root;
    private FileExplorerActivity activity;

    /**
     * One entry, inside.txt, holding the 11 bytes "secret text", encrypted with ZIP_STANDARD under
     * the password "pass".
     */
    private File zip() throws Exception {
        root = tmp.newFolder("zip");
        File file = new File(root, "pack.zip");
        ZipParameters parameters = new ZipParameters();
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        parameters.setFileNameInZip("inside.txt");
        new ZipFile(file, "pass".toCharArray()).addStream(
                new ByteArrayInputStream("secret text".getBytes(StandardCharsets.UTF_8)), parameters);
        return file;
    }

    /** A 7z made with 7-Zip: "inside.txt" holding "secret text", password "pass". */
    private File sevenZ(String fixture) throws Exception {
        root = tmp.newFolder("7z");
        File file = new File(root, "pack.7z");
        // The fixture name picks the classpath resource under /archives; the tests use content.7z
        // and headers.7z.
        try (InputStream in = getClass().getResourceAsStream("/archives/" + fixture)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Taps the archive and answers its password question. */
    private void open(File archive, String password) throws Exception {
        activity = MainScreen.start(archive.getParentFile());
        item(activity, archive.getName()).performClick();
        // Polls until the newest dialog is a PasswordDialog that is actually showing.
        idleUntil(() -> latestDialog() instanceof PasswordDialog && latestDialog().isShowing());
        // The password field is looked up by class in the dialog's decor view.
        EditText input = (EditText) find(latestDialog().getWindow().getDecorView(), EditText.class, null);
        input.setText(password);
        press(latestDialog(), R.id.dialog_button_right);
    }

    /** Extracts the entry beside the archive, as a tap and the dialog's Extract do. */
    private void extract(String name) throws Exception {
        item(activity, name).performClick();
        press(latestDialog(), R.id.dialog_button_left);
        // Extraction target: a folder named after the archive without its extension, beside the
        // archive.
        File out = new File(root, "pack/" + name);
        // Waiting for length 11, the byte count of "secret text", keeps the read from seeing a
        // partly written file.
        idleUntil(() -> out.exists() && out.length() == 11);
        assertEquals("secret text", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Depth-first search for a shown TextView whose lowercased text contains part. Only the view's
     * text is lowercased, so part must be given in lower case.
     */
    private static boolean says(View root, String part) {
        if (root instanceof TextView && root.isShown()
                && ((TextView) root).getText().toString().toLowerCase().contains(part)) {
            return true;
        }
        // The instanceof test in the loop condition makes a leaf view end the loop at once and
        // return false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (says(((ViewGroup) root).getChildAt(i), part)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theRightPasswordListsAndExtractsAnEncryptedZipEntry() throws Exception {
        open(zip(), "pass");
        idleUntil(() -> activity.getCurrentView() instanceof ArchiveExplorerView
                && shown(activity).equals(Collections.singletonList("inside.txt")));
        extract("inside.txt");
        // Expected toast: the extract-to string, a space, then the path of the pack folder.
        String said = activity.getString(R.string.dialog_extract_to) + " " + new File(root, "pack").getPath();
        idleUntil(() -> said.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aWrongZipPasswordIsTold() throws Exception {
        open(zip(), "wrong");
        idleUntil(() -> says(activity.getCurrentView().getRootView(), "password"));
        // A wrong password leaves the listing empty.
        assertEquals(Collections.emptyList(), shown(activity));
    }

    @Test
    public void a7zWithEncryptedContentsAsksAndOpensWithTheRightPassword() throws Exception {
        open(sevenZ("content.7z"), "pass");
        idleUntil(() -> shown(activity).equals(Collections.singletonList("inside.txt")));
        extract("inside.txt");
    }

    @Test
    public void a7zWithEncryptedNamesAsksAndAWrongPasswordIsTold() throws Exception {
        open(sevenZ("headers.7z"), "wrong");
        // Only the password message is checked for this archive.
        idleUntil(() -> says(activity.getCurrentView().getRootView(), "password"));
    }
}
