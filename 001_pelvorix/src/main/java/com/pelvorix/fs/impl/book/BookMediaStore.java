/*
 * A single shared instance serves the "book" scheme, and accepts decides which MIME types count as
 * documents, either by a type prefix or by an exact type name.
 */
package com.pelvorix.fs.impl.book;

import com.pelvorix.fs.impl.media.MediaFileSystem;

/**
 * The documents on the storage volumes (text, PDF, e-books, office files), under "book://".
 */
public class BookMediaStore extends MediaFileSystem {
    private static final BookMediaStore instance = new BookMediaStore();

    private BookMediaStore() {
        super("book");
    }

    public static BookMediaStore getInstance() {
        return instance;
    }

    @Override
    public boolean accepts(String mimeType) {
        // mimeType must not be null, since startsWith would throw. Matching is case-sensitive, so
        // "text/plain" and any "application/vnd.ms-…" type pass, while "Text/plain" does not.
        return mimeType.startsWith("text/")
                || mimeType.equals("application/pdf")
                || mimeType.equals("application/epub+zip")
                || mimeType.equals("application/rtf")
                || mimeType.equals("application/msword")
                || mimeType.startsWith("application/vnd.ms-")
                || mimeType.startsWith("application/vnd.openxmlformats-officedocument.")
                || mimeType.startsWith("application/vnd.oasis.opendocument.");
    }
}
