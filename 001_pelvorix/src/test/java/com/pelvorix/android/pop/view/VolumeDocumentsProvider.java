/*
 * Serves one removable volume to the storage framework from a folder on disk, mapping each
 * document id of the form "uuid:path" to a file under root by dropping everything up to the first
 * colon. Creating, renaming and opening documents act on those files and append the resulting id
 * to written, in call order and with repeats kept, so a caller can read back which documents went
 * through it. Root and child queries return cursors with no rows, and queryDocument reports one
 * row built from the file's name and whether it is a directory.
 */
package com.pelvorix.android.pop.view;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The system's storage provider for one removable volume in the tests: documents "uuid:path"
 * under the volume's folder. It keeps the documents written through it.
 */
public class VolumeDocumentsProvider extends DocumentsProvider {
    /**
     * The folder that document paths resolve against; nothing in this class assigns it.
     */
    File root;
    String uuid;
    final List<String> written = new ArrayList<String>();

    /**
     * Keeps only the part after the first colon, so "vol:dir/a.txt" becomes root/dir/a.txt; an id
     * without a colon gives indexOf -1, plus one is 0, and the whole id is used as the path.
     */
    private File fileOf(String documentId) {
        return new File(root, documentId.substring(documentId.indexOf(':') + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        return new MatrixCursor(new String[] {Root.COLUMN_ROOT_ID});
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        File file = fileOf(documentId);
        MatrixCursor cursor = new MatrixCursor(new String[] {Document.COLUMN_DOCUMENT_ID,
                Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE});
        // The file need not exist: a missing one is not a directory and is reported as
        // octet-stream.
        cursor.addRow(new Object[] {documentId, file.getName(),
                file.isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream"});
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        return new MatrixCursor(new String[] {Document.COLUMN_DOCUMENT_ID});
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        // A plain prefix test, so a parent id of "vol:" covers every id on that volume.
        return documentId.startsWith(parentDocumentId);
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        File file = new File(fileOf(parentDocumentId), displayName);
        try {
            // mkdir and createNewFile return false when the entry already exists or can't be made;
            // both that and an IOException surface as FileNotFoundException, the only checked
            // exception the method declares.
            if (!(Document.MIME_TYPE_DIR.equals(mimeType) ? file.mkdir() : file.createNewFile())) {
                throw new FileNotFoundException("Can't create " + file);
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        // The volume's top id ends with the colon, so "vol:" plus "a.txt" gives "vol:a.txt" while
        // "vol:dir" gives "vol:dir/a.txt".
        String id = parentDocumentId.endsWith(":") ? parentDocumentId + displayName : parentDocumentId + "/" + displayName;
        written.add(id);
        return id;
    }

    @Override
    public String renameDocument(String documentId, String displayName) throws FileNotFoundException {
        File file = fileOf(documentId);
        if (!file.renameTo(new File(file.getParentFile(), displayName))) {
            throw new FileNotFoundException("Can't rename " + file);
        }
        // Cuts after the last slash, or after the colon for a top-level document: "vol:dir/a.txt"
        // renamed to "b.txt" becomes "vol:dir/b.txt", and "vol:a.txt" becomes "vol:b.txt".
        String id = documentId.substring(0, documentId.lastIndexOf(documentId.contains("/") ? '/' : ':') + 1) + displayName;
        written.add(id);
        return id;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        // Recorded before the open, so an id stays in written even when the open then throws; each
        // open adds another entry.
        written.add(documentId);
        return ParcelFileDescriptor.open(fileOf(documentId), ParcelFileDescriptor.parseMode(mode));
    }
}
