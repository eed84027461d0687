package com.pelvorix.fs.impl.local;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.system.Os;
import android.system.StructPasswd;
import android.text.TextUtils;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileExistException;
import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.util.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's own folders, for plain paths ("/sdcard/a.txt") and "file://" ones.
 */
public class LocalFileSystem extends FileSystem {
    /**
     * The command that gives a root shell ("su -c command"). The system property pelvorix.su
     * points it elsewhere, e.g. at the stand-in stubs/su.
     */
    public static String suCommand = System.getProperty("pelvorix.su", "su");

    /** The mount table read (stubs/su keeps one of its own: -Dpelvorix.mounts points here). */
    public static String mountsFile = System.getProperty("pelvorix.mounts", "/proc/mounts");

    // null until root was asked for, then whether it was granted
    private static Boolean rootGranted;

    static File toFile(String path) {
        return new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
    }

    private static File fileOf(FileItem item) {
        return item instanceof LocalFileObject ? ((LocalFileObject) item).getFile() : toFile(item.getAbsolutePath());
    }

    @Override
    public FileItem getFileItem(String path) {
        File file = toFile(path);
        return file.exists() ? new LocalFileObject(file) : null;
    }

    @Override
    public FileItem toFileItem(String path) {
        return new LocalFileObject(toFile(path));
    }

    @Override
    public List<FileItem> listFiles(FileItem dir, FileFilter2 filter) throws FileSystemException {
        File[] files = fileOf(dir).listFiles();
        if (files == null) {
            throw new FileSystemException("Can't list " + dir.getPath());
        }
        List<FileItem> list = new ArrayList<FileItem>();
        for (File file : files) {
            FileItem item = new LocalFileObject(file);
            if (filter == null || filter.accept(item)) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public boolean mkdir(String path) {
        File dir = toFile(path);
        if (VolumeTree.documentUri(dir) != null) {
            try {
                return dir.isDirectory() || VolumeTree.create(dir, DocumentsContract.Document.MIME_TYPE_DIR) != null;
            } catch (FileNotFoundException e) {
                return false;
            }
        }
        return dir.mkdirs() || dir.isDirectory();
    }

    @Override
    public boolean createFile(String path) throws FileSystemException {
        File file = toFile(path);
        try {
            File parent = file.getParentFile();
            if (VolumeTree.documentUri(file) != null) {
                if (file.exists()) {
                    throw new FileExistException(path);
                }
                return VolumeTree.create(file, "application/octet-stream") != null;
            }
            if (parent != null) {
                parent.mkdirs();
            }
            if (!file.createNewFile()) {
                throw new FileExistException(path);
            }
            return true;
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    @Override
    public boolean delete(FileItem item) {
        return delete(fileOf(item));
    }

    private static boolean delete(File file) {
        Uri document = VolumeTree.documentUri(file);
        if (document != null) {
            try {
                return VolumeTree.delete(document);
            } catch (FileNotFoundException e) {
                return false;
            }
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                if (!delete(child)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    @Override
    public boolean rename(FileItem item, String newName) {
        File file = fileOf(item);
        Uri document = VolumeTree.documentUri(file);
        if (document != null) {
            try {
                return VolumeTree.rename(document, newName);
            } catch (FileNotFoundException e) {
                return false;
            }
        }
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    @Override
    public InputStream openInputStream(String path, long offset) throws FileSystemException {
        FileInputStream in = null;
        try {
            in = new FileInputStream(toFile(path));
            in.getChannel().position(offset);
            return in;
        } catch (IOException e) {
            IoUtils.closeQuietly(in);
            throw new FileSystemException(e);
        }
    }

    @Override
    public OutputStream openOutputStream(String path, boolean append) throws FileSystemException {
        try {
            Uri document = VolumeTree.documentUri(toFile(path));
            if (document != null) {
                return VolumeTree.openOutputStream(document, toFile(path), append);
            }
            return new FileOutputStream(toFile(path), append);
        } catch (IOException e) {
            throw new FileSystemException(e);
        }
    }

    // ---- owner, group and mode (java.nio's unix view, Android 8 and later)

    /**
     * The mode, owner and group of a local file; null when they can't be read.
     */
    public static FilePermissions getPermissions(String path) {
        if (Build.VERSION.SDK_INT < 26) {
            return null;
        }
        try {
            Map<String, Object> a = Files.readAttributes(toFile(path).toPath(), "unix:mode,uid,gid");
            return new FilePermissions((Integer) a.get("mode") & 07777, (Integer) a.get("uid"), (Integer) a.get("gid"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the parts of p that are not -1; when the file system refuses and root was granted,
     * chmod and chown run as root.
     */
    public static boolean setPermissions(String path, FilePermissions p) {
        try {
            Path file = toFile(path).toPath();
            if (p.mode >= 0) {
                Files.setAttribute(file, "unix:mode", p.mode & 07777);
            }
            if (p.ownerId >= 0) {
                Files.setAttribute(file, "unix:uid", p.ownerId);
            }
            if (p.groupId >= 0) {
                Files.setAttribute(file, "unix:gid", p.groupId);
            }
            return true;
        } catch (Exception e) {
            if (!Boolean.TRUE.equals(rootGranted)) {
                return false;
            }
            String target = " '" + toFile(path).getPath().replace("'", "'\\''") + "'";
            StringBuilder cmd = new StringBuilder("true");
            if (p.mode >= 0) {
                cmd.append(" && chmod ").append(Integer.toOctalString(p.mode & 07777)).append(target);
            }
            if (p.ownerId >= 0) {
                cmd.append(" && chown ").append(p.ownerId).append(target);
            }
            if (p.groupId >= 0) {
                cmd.append(" && chgrp ").append(p.groupId).append(target);
            }
            return runAsRoot(cmd.toString(), null) == 0;
        }
    }

    public static String getOwnerName(int uid) {
        return nameOf(readIds("/etc/passwd"), uid);
    }

    public static String getGroupName(int gid) {
        return nameOf(readIds("/etc/group"), gid);
    }

    public static int getOwnerId(String name) {
        return idOf(readIds("/etc/passwd"), name);
    }

    public static int getGroupId(String name) {
        return idOf(readIds("/etc/group"), name);
    }

    public static String[] getGroupNames() {
        return readIds("/etc/group").keySet().toArray(new String[0]);
    }

    /**
     * name -> id from a passwd or group file ("name:x:id:..."). Android has neither file: its ids
     * below 10000 are named by the system (users and groups alike).
     */
    private static Map<String, Integer> readIds(String table) {
        Map<String, Integer> ids = new LinkedHashMap<String, Integer>();
        File file = new File(table);
        if (file.canRead()) {
            BufferedReader in = null;
            try {
                in = new BufferedReader(new FileReader(file));
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    String[] f = line.split(":");
                    if (f.length > 2 && f[2].matches("\\d+")) {
                        ids.put(f[0], Integer.valueOf(f[2]));
                    }
                }
            } catch (IOException e) {
                // what was read is kept
            } finally {
                IoUtils.closeQuietly(in);
            }
        } else {
            for (int id = 0; id < 10000; id++) {
                try {
                    StructPasswd pw = Os.getpwuid(id);
                    if (pw != null) {
                        ids.put(pw.pw_name, id);
                    }
                } catch (Exception e) {
                    // no name for this id
                }
            }
        }
        return ids;
    }

    private static String nameOf(Map<String, Integer> ids, int id) {
        for (Map.Entry<String, Integer> e : ids.entrySet()) {
            if (e.getValue() == id) {
                return e.getKey();
            }
        }
        return String.valueOf(id);
    }

    private static int idOf(Map<String, Integer> ids, String name) {
        Integer id = ids.get(name);
        if (id != null) {
            return id;
        }
        return name.matches("\\d+") ? Integer.parseInt(name) : -1;
    }

    // ---- root and mounts

    /**
     * Asks for a root shell ("su -c id"); the answer is kept until resetRootAccess, unless force
     * asks again.
     */
    public static boolean requestRoot(Context context, boolean force) {
        if (rootGranted == null || force) {
            StringBuilder out = new StringBuilder();
            rootGranted = runAsRoot("id", out) == 0 && out.indexOf("uid=") >= 0;
        }
        return rootGranted;
    }

    /**
     * Whether root was granted; with ask, a root shell is asked for when that is not known yet.
     */
    public static boolean isRootAvailable(Context context, boolean ask) {
        if (rootGranted == null && ask) {
            return requestRoot(context, false);
        }
        return Boolean.TRUE.equals(rootGranted);
    }

    /**
     * Forgets the root answer: root is off until asked for again.
     */
    public static void resetRootAccess() {
        rootGranted = null;
    }

    /**
     * The mounted file systems from the mount table, as triples: mount point, device, "ro" or "rw".
     */
    public static String[] getMounts() {
        List<String> list = new ArrayList<String>();
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(mountsFile));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] f = line.split(" ");
                if (f.length > 3) {
                    list.add(f[1]);
                    list.add(f[0]);
                    list.add(f[3].split(",")[0]);
                }
            }
        } catch (IOException e) {
            // no mounts to show
        } finally {
            IoUtils.closeQuietly(in);
        }
        return list.toArray(new String[0]);
    }

    /**
     * Mount triples as one string for the settings: "path|device|mode|path|...".
     */
    public static String joinMounts(String[] mounts) {
        return TextUtils.join("|", mounts);
    }

    /**
     * Remounts each triple (mount point, device, mode) with its mode, as root.
     */
    public static void remount(String[] mounts) throws IOException {
        for (int i = 0; i + 2 < mounts.length; i += 3) {
            if (runAsRoot("mount -o remount," + mounts[i + 2] + " " + mounts[i + 1] + " " + mounts[i], null) != 0) {
                throw new IOException("Can't remount " + mounts[i]);
            }
        }
    }

    /**
     * Told after a local operation failed on some items (the task's own dialog lists them):
     * without root, missing rights are the likely cause.
     */
    public static void showErrorHint(Activity activity) {
        ToastHelper.showResText(activity, isRootAvailable(activity, false) ? R.string.operation_failed : R.string.net_msg_permission_denied, 1);
    }

    /**
     * Runs command in a root shell; its exit code, -1 when su can't be run. The output goes to
     * out when given.
     */
    private static int runAsRoot(String command, StringBuilder out) {
        try {
            Process p = new ProcessBuilder(suCommand, "-c", command).redirectErrorStream(true).start();
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (out != null) {
                    out.append(line).append('\n');
                }
            }
            in.close();
            return p.waitFor();
        } catch (IOException e) {
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
