/*
 * Runs FileCopyTask and FileMoveTask on local folders under a TemporaryFolder, checking the files
 * they leave, the status and result code, and the progress counts. The Answer listener answers
 * name clashes with a fixed code and records the events it was asked. PauseOnCopy pauses a copy
 * running in the background and counts latches down on pause and on end. ShadowStatFs fakes a
 * target with no free space.
 */
package com.pelvorix.fs.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.task.event.FileConflictEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FileCopyTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The parent folders are made first, so a nested path such as "sub/b.txt" can be written in
     * one call.
     */
    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static List<FileItem> items(File file) {
        return Collections.<FileItem>singletonList(new LocalFileObject(file));
    }

    @Test
    public void copiesAFolderWithAllItHolds() throws Exception {
        File docs = tmp.newFolder("docs");
        write(new File(docs, "a.txt"), "alpha");
        write(new File(docs, "sub/b.txt"), "beta");
        File target = tmp.newFolder("target");

        FileCopyTask task = new FileCopyTask(FileManager.getInstance(), items(docs), new LocalFileObject(target));
        task.execute(false);

        assertEquals(0, task.getTaskResult().resultCode);
        assertEquals(4, task.getTaskStatus());
        assertEquals("alpha", read(new File(target, "docs/a.txt")));
        assertEquals("beta", read(new File(target, "docs/sub/b.txt")));
        // 9 bytes is "alpha" (5) plus "beta" (4). The count of 4 matches the entries in the copied
        // tree: docs, a.txt, sub and b.txt.
        assertEquals(9, task.processData.processedSize);
        assertEquals(4, task.processData.processedCount);
        // The summary records the target folder's path under "target".
        assertEquals(target.getPath(), task.summary().optString("target"));
    }

    @Test
    public void aNameClashIsSkippedOrOverwrittenAsAnswered() throws Exception {
        File source = tmp.newFile("note.txt");
        write(source, "new");
        File target = tmp.newFolder("target");
        write(new File(target, "note.txt"), "old");

        FileCopyTask skip = new FileCopyTask(FileManager.getInstance(), items(source), new LocalFileObject(target));
        Answer skipAnswer = new Answer(2);
        skip.setTaskDecisionListener(skipAnswer);
        skip.execute(false);
        assertEquals(4, skip.getTaskStatus());
        assertEquals("old", read(new File(target, "note.txt")));
        // The first event asked is the clash, and its path is the existing file in the target, not
        // the source.
        FileConflictEvent asked = (FileConflictEvent) skipAnswer.asked.get(0);
        assertEquals(new File(target, "note.txt").getPath(), asked.path);

        FileCopyTask overwrite = new FileCopyTask(FileManager.getInstance(), items(source), new LocalFileObject(target));
        overwrite.setTaskDecisionListener(new Answer(1));
        overwrite.execute(false);
        // Answer 2 left "old" in place, while answer 1 replaces it with the source's "new".
        assertEquals("new", read(new File(target, "note.txt")));

        FileCopyTask rename = new FileCopyTask(FileManager.getInstance(), items(source), new LocalFileObject(target));
        rename.setTaskDecisionListener(new Answer(4));
        rename.execute(false);
        // Answer 4 leaves note.txt alone and writes the copy under the name "note (1).txt".
        assertEquals("new", read(new File(target, "note (1).txt")));
    }

    @Test
    public void unansweredClashEndsWithTargetExists() throws Exception {
        File source = tmp.newFile("note.txt");
        File target = tmp.newFolder("target");
        write(new File(target, "note.txt"), "old");

        // No decision listener is set, so nothing answers the clash. The task ends in status 5
        // with result code 16 and the old file untouched.
        FileCopyTask task = new FileCopyTask(FileManager.getInstance(), items(source), new LocalFileObject(target));
        task.execute(false);

        assertEquals(5, task.getTaskStatus());
        assertEquals(16, task.getTaskResult().resultCode);
        assertEquals("old", read(new File(target, "note.txt")));
    }

    @Test
    public void cancelAtAClashStopsAndTooLittleSpaceRefuses() throws Exception {
        File source = tmp.newFile("note.txt");
        write(source, "new");
        File target = tmp.newFolder("target");
        write(new File(target, "note.txt"), "old");

        FileCopyTask cancel = new FileCopyTask(FileManager.getInstance(), items(source), new LocalFileObject(target));
        cancel.setTaskDecisionListener(new Answer(3));
        // Answer 3 ends the task with result code 1 and leaves the old file as it was.
        cancel.execute(false);
        assertEquals(1, cancel.getTaskResult().resultCode);
        assertEquals("old", read(new File(target, "note.txt")));

        // Robolectric's ShadowStatFs reports 100 blocks with none free for target, so even the
        // 3-byte source gets result code 12.
        ShadowStatFs.registerStats(target, 100, 0, 0);
        FileCopyTask full = new FileCopyTask(FileManager.getInstance(), items(source), new LocalFileObject(target));
        full.execute(false);
        assertEquals(12, full.getTaskResult().resultCode);
    }

    @Test
    public void aFolderCannotGoIntoItself() throws Exception {
        File docs = tmp.newFolder("docs");
        File inner = new File(docs, "inner");
        inner.mkdir();

        // The target lies inside the source. The copy gives 13 and the move gives 14, and inner is
        // still a folder afterwards.
        FileCopyTask copy = new FileCopyTask(FileManager.getInstance(), items(docs), new LocalFileObject(inner));
        copy.execute(false);
        assertEquals(13, copy.getTaskResult().resultCode);

        FileMoveTask move = new FileMoveTask(FileManager.getInstance(), items(docs), new LocalFileObject(inner));
        move.execute(false);
        assertEquals(14, move.getTaskResult().resultCode);
        assertTrue(inner.isDirectory());
    }

    @Test
    public void moveTakesTheSourceAway() throws Exception {
        File docs = tmp.newFolder("docs");
        write(new File(docs, "a.txt"), "alpha");
        File target = tmp.newFolder("target");

        FileMoveTask task = new FileMoveTask(FileManager.getInstance(), items(docs), new LocalFileObject(target));
        task.execute(false);

        assertEquals(4, task.getTaskStatus());
        // The move leaves no docs folder at the source, while the target holds its file.
        assertFalse(docs.exists());
        assertEquals("alpha", read(new File(target, "docs/a.txt")));
    }

    @Test
    public void aPausedCopyWaitsUntilResumed() throws Exception {
        File docs = tmp.newFolder("docs");
        write(new File(docs, "a.txt"), "alpha");
        write(new File(docs, "b.txt"), "beta");
        File target = tmp.newFolder("target");
        FileCopyTask task = new FileCopyTask(FileManager.getInstance(), items(docs), new LocalFileObject(target));
        PauseOnCopy pause = new PauseOnCopy();
        task.addProgressListener(pause);
        task.addTaskStatusChangeListener(pause);

        // This is the only execute() without false. The test then waits on the latches, with a
        // 10-second limit, while the copy runs.
        task.execute();
        assertTrue(pause.paused.await(10, TimeUnit.SECONDS));
        // At the pause, target/docs holds exactly one entry, so the pause took effect between the
        // two files.
        assertEquals(1, new File(target, "docs").list().length);
        // After requestResume, the second file is copied and the task reaches status 4.
        task.requestResume();

        assertTrue(pause.ended.await(10, TimeUnit.SECONDS));
        assertEquals(4, task.getTaskStatus());
        assertEquals(2, new File(target, "docs").list().length);
    }

    @Test
    public void aStoppedCopyResumesFromItsPart() throws Exception {
        File source = tmp.newFile("big.bin");
        write(source, "0123456789");
        File target = tmp.newFolder("target");
        // The target already holds the first four of the source's ten bytes.
        write(new File(target, "big.bin"), "0123");

        FileCopyTask task = new FileCopyTask(FileManager.getInstance(), items(source), new LocalFileObject(target));
        Answer resume = new Answer(5);
        task.setTaskDecisionListener(resume);
        task.execute(false);

        // The clash is offered as resumable, and answer 5 ends with a target equal to the whole
        // source, with no repeated "0123".
        assertTrue(((FileConflictEvent) resume.asked.get(0)).resumable);
        assertEquals("0123456789", read(new File(target, "big.bin")));
    }
}
