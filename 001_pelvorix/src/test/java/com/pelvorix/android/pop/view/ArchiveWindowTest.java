/*
 * Tests the archive window on zip and 7z files built with Commons Compress in a fresh "home"
 * folder per test. The window is opened by a tap via openArchive(). It checks folder entry and
 * back, leaving for a plain folder, extracting one entry, compressing a folder, re-reading names
 * in another charset, and moving on from a window flagged as a temp archive. openArchive() waits
 * until the window lists something, so later item lookups find entries. The read-back helpers
 * return null or an empty list on any error, so idleUntil keeps polling until the file is
 * complete.
 */
package com.pelvorix.android.pop.view;

import static com.pelvorix.android.pop.view.MainScreen.idleUntil;
import static com.pelvorix.android.pop.view.MainScreen.item;
import static com.pelvorix.android.pop.view.MainScreen.latestDialog;
import static com.pelvorix.android.pop.view.MainScreen.press;
import static com.pelvorix.android.pop.view.MainScreen.select;
import static com.pelvorix.android.pop.view.MainScreen.shown;
import static com.pelvorix.android.pop.view.MainScreen.tapAction;
import static com.pelvorix.android.pop.view.MainScreen.tool;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.ArchiveExplorerView;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;


/** Archives: browsing, extracting, compressing, the names' charset. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveWindowTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;

    @Before
    public void makeFiles() throws Exception {
        root = tmp.newFolder("home");
    }

    /**
     * namesAndTexts alternates entry name and content; an odd count throws at i + 1. Names are
     * stored in the given charset with the language encoding flag off, so the archive carries no
     * mark of that charset; contents are always UTF-8.
     */
    private static void zip(File file, String encoding, String... namesAndTexts) throws Exception {
        ZipArchiveOutputStream out = new ZipArchiveOutputStream(file);
        out.setEncoding(encoding);
        out.setUseLanguageEncodingFlag(false);
        for (int i = 0; i < namesAndTexts.length; i += 2) {
            out.putArchiveEntry(new ZipArchiveEntry(namesAndTexts[i]));
            out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            out.closeArchiveEntry();
        }
        out.close();
    }

    /** Taps the archive file in the folder shown and waits for its window to list it. */
    private FileExplorerActivity openArchive(String name) throws Exception {
        FileExplorerActivity activity = MainScreen.start(root);
        item(activity, name).performClick();
        // Both conditions are needed: the view must be the archive window and must already list
        // entries.
        idleUntil(() -> activity.getCurrentView() instanceof ArchiveExplorerView && !shown(activity).isEmpty());
        return activity;
    }

    @Test
    public void aZipOpensInItsOwnWindowAndItsFoldersAreEntered() throws Exception {
        zip(new File(root, "pack.zip"), "UTF-8", "docs/a.txt", "A", "top.txt", "T");
        FileExplorerActivity activity = openArchive("pack.zip");
        // Compared as sets since order is not asserted. "docs" appears as a folder even though
        // only the entry "docs/a.txt" exists.
        assertEquals(new HashSet<String>(Arrays.asList("docs", "top.txt")), new HashSet<String>(shown(activity)));

        item(activity, "docs").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("a.txt"), shown(activity));
        // Inside an archive, the path is the archive path, then "*", then the inner folder.
        assertTrue(activity.getCurrentView().getPath().endsWith("pack.zip*/docs"));

        // Back from "docs" returns to the archive root, which lists docs and top.txt.
        activity.getCurrentView().goBack();
        assertEquals(2, shown(activity).size());
    }

    @Test
    public void aFolderGoneToFromTheArchiveWindowIsListed() throws Exception {
        zip(new File(root, "pack.zip"), "UTF-8", "top.txt", "T");
        FileExplorerActivity activity = openArchive("pack.zip");
        // Going to a plain folder must replace the archive window with a normal listing.
        activity.gotoPath(root.getPath());
        idleUntil(() -> shown(activity).contains("pack.zip"));
        assertFalse(activity.getCurrentView() instanceof ArchiveExplorerView);
    }

    @Test
    public void a7zIsListedToo() throws Exception {
        // The only entry is inner/b.txt, so "inner" shows as a folder at the archive root.
        SevenZOutputFile out = new SevenZOutputFile(new File(root, "pack.7z"));
        SevenZArchiveEntry entry = new SevenZArchiveEntry();
        entry.setName("inner/b.txt");
        out.putArchiveEntry(entry);
        out.write("B".getBytes(StandardCharsets.UTF_8));
        out.closeArchiveEntry();
        out.close();
        FileExplorerActivity activity = openArchive("pack.7z");
        item(activity, "inner").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("b.txt"), shown(activity));
    }

    @Test
    public void anEntryIsExtractedBesideTheArchive() throws Exception {
        zip(new File(root, "pack.zip"), "UTF-8", "docs/a.txt", "A", "top.txt", "Top");
        FileExplorerActivity activity = openArchive("pack.zip");
        item(activity, "top.txt").performClick();
        ShadowLooper.idleMainLooper();
        // The left button extracts only the tapped entry into root/pack, so no pack/docs folder is
        // made.
        press(latestDialog(), R.id.dialog_button_left);
        File out = new File(root, "pack/top.txt");
        // Two waits: the file can exist before its content is written, and read() returns null
        // until it can be read.
        idleUntil(out::exists);
        idleUntil(() -> "Top".equals(read(out)));
        assertFalse(new File(root, "pack/docs").exists());
    }

    @Test
    public void aFolderOfTwoFilesIsCompressedToAZip() throws Exception {
        File folder = new File(root, "two");
        folder.mkdir();
        write(new File(folder, "one.txt"), "1");
        write(new File(folder, "two.txt"), "22");
        FileExplorerActivity activity = MainScreen.start(root);
        select(activity, "two");
        tapAction(activity, R.string.action_compress);
        File zip = new File(root, "two.zip");
        idleUntil(zip::exists);
        // Three names means the "two/" folder entry plus both files; names() gives an empty list
        // while the zip cannot be read yet.
        idleUntil(() -> names(zip).size() == 3);
        assertEquals(new HashSet<String>(Arrays.asList("two/", "two/one.txt", "two/two.txt")), new HashSet<String>(names(zip)));
    }

    @Test
    public void namesInAnotherCharsetAreReadAgainInIt() throws Exception {
        // The GBK-stored name, carrying no charset mark, is first read in another charset, so the
        // decoded name does not match.
        zip(new File(root, "gbk.zip"), "GBK", "\u4e2d\u6587.txt", "x");
        FileExplorerActivity activity = openArchive("gbk.zip");
        assertFalse(shown(activity).contains("\u4e2d\u6587.txt"));

        tool(activity, R.string.dialog_encoding_title);
        // Item 1 of the encoding dialog is the choice that yields "GBK", as the last assertion
        // shows.
        shadowOf((ListView) latestDialog().findViewById(R.id.dialog_items)).performItemClick(1);
        idleUntil(() -> shown(activity).contains("\u4e2d\u6587.txt"));
        assertEquals("GBK", ((ArchiveExplorerView) activity.getCurrentView()).encoding);
    }

    @Test
    public void aWindowOnATempArchiveKeepsTheArchiveItMovesTo() throws Exception {
        zip(new File(root, "first.zip"), "UTF-8", "a.txt", "A");
        File second = new File(root, "second.zip");
        zip(second, "UTF-8", "b.txt", "B");
        FileExplorerActivity activity = openArchive("first.zip");
        // Flags the window's archive as a temp file before moving on, then checks that the archive
        // moved to is kept.
        activity.getIntent().putExtra("isTmpFile", true);

        activity.gotoPath(second.getPath());
        idleUntil(() -> shown(activity).contains("b.txt"));
        assertTrue(second.exists());
    }

    private static void write(File file, String text) throws Exception {
        FileWriter writer = new FileWriter(file);
        writer.write(text);
        writer.close();
    }

    /**
     * Returns null on any failure, so a poll on it simply retries.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lists entry names via Commons Compress, or an empty list on any failure, including a zip
     * still being written.
     */
    private static List<String> names(File zip) {
        try (ZipFile file = new ZipFile(zip)) {
            return Collections.list(file.getEntries()).stream().map(ZipArchiveEntry::getName)
                    .collect(java.util.stream.Collectors.toList());
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }
}
