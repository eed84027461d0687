package com.pelvorix.fs;

/**
 * A file item that holds what it knows about its file; whether the file is still there is asked
 * of the file system behind its path.
 */
public class BaseFileItem extends FileItem {
    public BaseFileItem(String path) {
        super(path);
    }

    public BaseFileItem(String path, FileType type, String name) {
        super(path);
        this.type = type;
        this.name = name;
    }

    @Override
    public boolean exists() throws FileSystemException {
        return FileManager.getInstance().exists(absolutePath);
    }
}
