/*
 * Drives the file explorer against a removable storage volume that Robolectric's StorageManager
 * shadow registers on a temporary folder, together with a documents provider built under the
 * external-storage authority and rooted at that same folder. Before each test, insertCard writes a
 * five-byte a.txt into a separate source folder. copyToCard and grantCard then walk the UI in
 * order: paste, the question dialog, and the picker result. The tests check that the bytes reached
 * the card folder and that the provider's written record holds the new document id, or, when the
 * question is refused, that nothing was written.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.find;
import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.task.BackgroundTask;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A memory card: apps can't write to it directly, only through the folder tree the user grants
 * it (asked for once by the task that writes there).
 */
@RunWith(RobolectricTestRunner.class)
public class RemovableVolumeTest {
    /**
     * Authority of the platform's external-storage documents provider. The fake provider is
     * registered under it, and the tree URI returned from the picker is built with it, so the
     * granted tree resolves to the provider made in insertCard.
     */
    private static final String AUTHORITY = "com.android.externalstorage.documents";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Folder the copy starts from; insertCard puts a.txt in it.
     */
    private File source;
    /**
     * Folder registered both as the volume's path and as the provider's root, so a write through
     * either ends up in the same place on disk.
     */
    private File card;
    private VolumeDocumentsProvider provider;

    @Before
    public void insertCard() throws Exception {
        source = tmp.newFolder("source");
        card = tmp.newFolder("card");
        // hello is five bytes, the length the copy test later waits for.
        Files.write(new File(source, "a.txt").toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        StorageManager sm = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Registers a mounted, removable volume described as SD card on the card folder. The
        // question dialog must quote that description, and this UUID is the one also given to the
        // provider.
        shadowOf(sm).addStorageVolume(new StorageVolumeBuilder("card", card, "SD card",
                Process.myUserHandle(), "mounted").setIsRemovable(true).setFsUuid("I7AB-CDEF").build());
        // Provider metadata as a documents provider declares it: exported, able to grant URI
        // permissions, and guarded by MANAGE_DOCUMENTS for both read and write.
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        // create(info) registers the provider under AUTHORITY, so content URIs with that authority
        // reach this instance.
        provider = Robolectric.buildContentProvider(VolumeDocumentsProvider.class).create(info).get();
        // Root and UUID are set to match the volume above; the document ids the tests expect, such
        // as I7AB-CDEF:a.txt, pair this UUID with a name under the root.
        provider.root = card;
        provider.uuid = "I7AB-CDEF";
    }

    /** Copies a.txt onto the card. */
    private FileExplorerActivity copyToCard() throws Exception {
        FileExplorerActivity activity = MainScreen.start(source);
        select(activity, "a.txt");
        tapAction(activity, R.string.action_copy);
        // a.txt stays on the clipboard while the explorer moves to the card folder. Idling
        // afterwards lets the bottom menu show Paste before it is looked up.
        activity.gotoPath(card.getPath());
        ShadowLooper.idleMainLooper();
        View paste = find(activity.findViewById(R.id.bottom_menu), null, activity.getString(R.string.action_paste));
        ((View) paste.getParent()).performClick();
        return activity;
    }

    /** Waits for the question for the card's tree, answers Select and grants the card's tree in the picker. */
    private void grantCard(FileExplorerActivity activity, String path) throws Exception {
        // The question is raised by the writing task, not straight from the tap, so the wait polls
        // until a dialog exists, is showing and has its message view.
        idleUntil(() -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.message) != null);
        String message = ((TextView) latestDialog().findViewById(R.id.message)).getText().toString();
        // The question must name the volume's description and the path being written. For a copy
        // that path is the card folder; for a rename it is the old file's path.
        assertTrue(message, message.contains("SD card") && message.contains(path));
        // The right button is Select; pressing it is expected to start the system tree picker for
        // a result.
        press(latestDialog(), R.id.dialog_button_right);

        // Robolectric records the intent started for a result instead of opening a picker, and its
        // action must be the open-document-tree one.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, asked.intent.getAction());
        // Document id I7AB-CDEF: is the UUID followed by an empty path, that is, the volume's
        // root. Returning it as an OK result stands for the user granting the whole card.
        Uri tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "I7AB-CDEF:");
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(tree));
    }

    @Test
    public void aCopyToTheCardAsksForItsTreeAndWritesThroughIt() throws Exception {
        FileExplorerActivity activity = copyToCard();
        grantCard(activity, card.getPath());

        File copied = new File(card, "a.txt");
        // Five is the length of hello. Waiting on it keeps the read below from running before the
        // copy has finished.
        idleUntil(() -> copied.length() == 5);
        assertEquals("hello", new String(Files.readAllBytes(copied.toPath()), StandardCharsets.UTF_8));
        // The provider's record of written ids shows the copy went through the granted tree.
        assertTrue(provider.written.toString(), provider.written.contains("I7AB-CDEF:a.txt"));
    }

    @Test
    public void aRenameOnTheCardAsksForItsTreeAndRenamesThroughIt() throws Exception {
        // b.txt exists before the explorer opens, so it appears in the first listing.
        new File(card, "b.txt").createNewFile();
        FileExplorerActivity activity = MainScreen.start(card);
        select(activity, "b.txt");
        tapAction(activity, R.string.action_rename);
        ((EditText) latestDialog().findViewById(R.id.prompt_input)).setText("c.txt");
        press(latestDialog(), R.id.dialog_button_right);
        // A rename question quotes the file's own old path rather than the card folder.
        grantCard(activity, new File(card, "b.txt").getPath());

        idleUntil(() -> new File(card, "c.txt").exists());
        // The new name's document id must appear among the provider's written ids.
        assertTrue(provider.written.toString(), provider.written.contains("I7AB-CDEF:c.txt"));
    }

    @Test
    public void withoutTheTreeTheCopyEndsAndNothingIsWritten() throws Exception {
        copyToCard();
        idleUntil(() -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.message) != null);
        // The left button refuses the tree, ending the copy.
        press(latestDialog(), R.id.dialog_button_left);
        // Waiting for every background task to end means the checks below see the final state, not
        // a copy still under way.
        idleUntil(BackgroundTask::isAllTaskFinished);
        assertFalse(new File(card, "a.txt").exists());
        assertTrue(provider.written.isEmpty());
    }
}
