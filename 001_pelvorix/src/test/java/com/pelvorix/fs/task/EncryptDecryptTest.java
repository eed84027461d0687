/*
 * Encrypts a temporary folder with FileEncryptTask and then runs DecryptTask on it. The Answer
 * listener types the password into each prompt. The tests check the task status, the result code
 * and the message taken from the app's string resources, and that a failed decrypt leaves the
 * ".lock" file in place.
 */
package com.pelvorix.fs.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.task.ResultInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EncryptDecryptTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static final byte[] CONTENT = "the quarterly numbers".getBytes();

    private static List<FileItem> items(File file) {
        return Collections.<FileItem>singletonList(new LocalFileObject(file));
    }

    /**
     * DecryptTask needs an Activity, so Robolectric builds one through setup(). The tests read the
     * outcome as soon as execute(false) returns.
     */
    private DecryptTask decrypt(File dir, String password) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DecryptTask task = new DecryptTask(activity, items(dir));
        task.setTaskDecisionListener(new Answer(password));
        task.execute(false);
        return task;
    }

    /**
     * A successful encryption with "pw1" ends in status 4 and replaces report.txt with
     * report.txt.lock. The tests start from this state.
     */
    private File encryptedFolder() throws Exception {
        File dir = tmp.newFolder("secret");
        Files.write(new File(dir, "report.txt").toPath(), CONTENT);
        FileEncryptTask encrypt = new FileEncryptTask(items(dir));
        encrypt.setTaskDecisionListener(new Answer("pw1"));
        encrypt.execute(false);
        assertEquals(4, encrypt.getTaskStatus());
        assertFalse(new File(dir, "report.txt").exists());
        assertTrue(new File(dir, "report.txt.lock").exists());
        return dir;
    }

    private static String message(DecryptTask task) {
        // The result's info is cast to ResultInfo to read the message it carries.
        return ((ResultInfo) task.getTaskResult().info).message;
    }

    @Test
    public void aWrongPasswordIsToldAndKeepsTheFile() throws Exception {
        File dir = encryptedFolder();

        DecryptTask task = decrypt(dir, "nope");

        // A wrong password ends in status 5, not the 4 the encryption reached, and the locked file
        // is kept.
        assertEquals(5, task.getTaskStatus());
        assertEquals(string(R.string.msg_wrong_password), message(task));
        assertTrue(new File(dir, "report.txt.lock").exists());
    }

    @Test
    public void noEncryptedFilesIsTold() throws Exception {
        File dir = tmp.newFolder("plain");
        Files.write(new File(dir, "a.txt").toPath(), CONTENT);

        DecryptTask task = decrypt(dir, "pw1");

        // A folder with no ".lock" file gives result code 10000 and its own message, not the
        // wrong-password one.
        assertEquals(10000, task.getTaskResult().resultCode);
        assertEquals(string(R.string.no_encrypted_files), message(task));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
