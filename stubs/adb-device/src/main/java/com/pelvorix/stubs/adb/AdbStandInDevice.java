/*
 * Answers shell and sync requests from the app over loopback, using a local folder as the device's
 * storage and a text file as its package list.
 */
package com.pelvorix.stubs.adb;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for an Android device reached over ADB, which these machines lack. Its storage is a
 * local folder (the device's "/"), its installed packages a list file (one package name a line).
 * It listens on 127.0.0.1 at a free port and answers the ADB services the app asks for ("shell:"
 * and "sync:", each request a 4-hex-digit length and the name, answered OKAY or FAIL): the sync
 * frames LIST, STAT, RECV, SEND and QUIT on its storage, and the shell commands pm list
 * packages / install / uninstall (reading the package name from the APK's manifest), monkey -p
 * (starts an installed app), mkdir -p, rm -rf and mv. Point the app at it with an ADB server entry
 * "adb://127.0.0.1:PORT/".
 */
public class AdbStandInDevice implements Closeable {
    private static final int DIR_MODE = 040755;
    private static final int FILE_MODE = 0100644;
    final File storage;
    final File packageList;
    final ServerSocket server;
    private final Thread acceptThread;
    private final List<String> launched = Collections.synchronizedList(new ArrayList<String>());

    public AdbStandInDevice(File storage, File packageList) throws IOException {
        this.storage = storage;
        this.packageList = packageList;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        acceptThread = new Thread(new AcceptLoop(this), "adb-stand-in");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The installed packages. */
    public synchronized List<String> getPackages() throws IOException {
        List<String> packages = new ArrayList<String>();
        if (packageList.exists()) {
            for (String line : Files.readAllLines(packageList.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    packages.add(line.trim());
                }
            }
        }
        return packages;
    }

    private synchronized void setPackages(List<String> packages) throws IOException {
        StringBuilder text = new StringBuilder();
        for (String name : packages) {
            text.append(name).append('\n');
        }
        Files.write(packageList.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The packages whose app was started, in order. */
    public List<String> getLaunched() {
        return new ArrayList<String>(launched);
    }

    /** Stops listening: once it returns, no connection is answered any more. */
    @Override
    public void close() throws IOException {
        server.close();
        try {
            acceptThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    File file(String devicePath) {
        return new File(storage, devicePath.startsWith("/") ? devicePath.substring(1) : devicePath);
    }

    void serve(Socket socket) throws IOException {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            byte[] hex = new byte[4];
            in.readFully(hex);
            byte[] name = new byte[Integer.parseInt(new String(hex, StandardCharsets.US_ASCII), 16)];
            in.readFully(name);
            String service = new String(name, StandardCharsets.UTF_8);
            if (service.startsWith("shell:")) {
                out.write("OKAY".getBytes(StandardCharsets.US_ASCII));
                out.write(shell(service.substring(6)).getBytes(StandardCharsets.UTF_8));
            } else if (service.equals("sync:")) {
                out.write("OKAY".getBytes(StandardCharsets.US_ASCII));
                sync(in, out);
            } else {
                byte[] message = ("unknown service " + service).getBytes(StandardCharsets.UTF_8);
                out.write(("FAIL" + String.format("%04x", message.length)).getBytes(StandardCharsets.US_ASCII));
                out.write(message);
            }
            out.flush();
        } finally {
            socket.close();
        }
    }

    /** The words of a command line, single quotes (with '\'' inside) kept together. */
    static List<String> words(String line) {
        // Unlike the device's sh, only single quotes and backslashes group or escape characters;
        // double quotes stay as plain characters inside a word.
        List<String> words = new ArrayList<String>();
        StringBuilder word = null;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
                word = word == null ? new StringBuilder() : word;
            } else if (c == '\\' && !quoted && i + 1 < line.length()) {
                word = word == null ? new StringBuilder() : word;
                word.append(line.charAt(++i));
            } else if (c == ' ' && !quoted) {
                if (word != null) {
                    words.add(word.toString());
                    word = null;
                }
            } else {
                word = word == null ? new StringBuilder() : word;
                word.append(c);
            }
        }
        if (word != null) {
            words.add(word.toString());
        }
        return words;
    }

    synchronized String shell(String command) throws IOException {
        List<String> w = words(command);
        String cmd = w.isEmpty() ? "" : w.get(0);
        String last = w.isEmpty() ? "" : w.get(w.size() - 1);
        List<String> packages = getPackages();
        if (cmd.equals("pm") && w.size() >= 3 && w.get(1).equals("list") && w.get(2).equals("packages")) {
            StringBuilder out = new StringBuilder();
            for (String name : packages) {
                out.append("package:").append(name).append('\n');
            }
            return out.toString();
        } else if (cmd.equals("pm") && w.size() >= 3 && w.get(1).equals("install")) {
            // Install only checks that the APK's manifest yields a package name; the signature and
            // version checks a device makes are not done.
            String name = ApkManifest.packageName(file(last));
            if (name == null) {
                return "Failure [INSTALL_FAILED_INVALID_APK]\n";
            }
            if (packages.contains(name) && !w.contains("-r")) {
                return "Failure [INSTALL_FAILED_ALREADY_EXISTS]\n";
            }
            if (!packages.contains(name)) {
                packages.add(name);
                setPackages(packages);
            }
            return "Success\n";
        } else if (cmd.equals("pm") && w.size() == 3 && w.get(1).equals("uninstall")) {
            if (!packages.remove(last)) {
                return "Failure [DELETE_FAILED_INTERNAL_ERROR]\n";
            }
            setPackages(packages);
            return "Success\n";
        } else if (cmd.equals("monkey") && w.size() >= 3 && w.get(1).equals("-p")) {
            if (!packages.contains(w.get(2))) {
                return "** No activities found to run, monkey aborted.\n";
            }
            // Nothing is started, and any event count given is ignored; the reply always reports
            // one event.
            launched.add(w.get(2));
            return "Events injected: 1\n";
        } else if (cmd.equals("mkdir") && w.size() >= 2) {
            // Missing parents are always created, with or without -p, unlike the device's mkdir.
            file(last).mkdirs();
            return "";
        } else if (cmd.equals("rm") && w.size() >= 2) {
            // Folders are removed recursively even without -r; options are ignored and only the
            // last word names the target.
            delete(file(last));
            return "";
        } else if (cmd.equals("mv") && w.size() == 3) {
            return file(w.get(1)).renameTo(file(last)) ? "" : "mv: " + w.get(1) + ": No such file or directory\n";
        }
        return "/system/bin/sh: " + cmd + ": not found\n";
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private void sync(DataInputStream in, OutputStream out) throws IOException {
        while (true) {
            String id = readId(in);
            byte[] arg = new byte[readInt(in)];
            in.readFully(arg);
            String path = new String(arg, StandardCharsets.UTF_8);
            if (id.equals("LIST")) {
                File[] children = file(path).listFiles();
                if (children != null) {
                    for (File child : children) {
                        byte[] name = child.getName().getBytes(StandardCharsets.UTF_8);
                        writeId(out, "DENT");
                        stat(out, child);
                        writeInt(out, name.length);
                        out.write(name);
                    }
                }
                writeId(out, "DONE");
                writeInt(out, 0);
                writeInt(out, 0);
                writeInt(out, 0);
                writeInt(out, 0);
            } else if (id.equals("STAT")) {
                writeId(out, "STAT");
                stat(out, file(path));
            } else if (id.equals("RECV")) {
                File file = file(path);
                if (!file.isFile()) {
                    fail(out, "No such file or directory");
                } else {
                    try (InputStream data = new FileInputStream(file)) {
                        byte[] buffer = new byte[64 * 1024];
                        int n;
                        while ((n = data.read(buffer)) > 0) {
                            writeId(out, "DATA");
                            writeInt(out, n);
                            out.write(buffer, 0, n);
                        }
                    }
                    writeId(out, "DONE");
                    writeInt(out, 0);
                }
            } else if (id.equals("SEND")) {
                // The mode after the last comma of the SEND argument is dropped, so the file gets
                // the host's default permissions, whereas adbd applies that mode.
                File file = file(path.substring(0, path.lastIndexOf(',')));
                file.getParentFile().mkdirs();
                try (OutputStream data = new FileOutputStream(file)) {
                    String frame;
                    while ((frame = readId(in)).equals("DATA")) {
                        byte[] chunk = new byte[readInt(in)];
                        in.readFully(chunk);
                        data.write(chunk);
                    }
                    file.setLastModified(readInt(in) * 1000L);
                }
                writeId(out, "OKAY");
                writeInt(out, 0);
            } else {
                return;
            }
            out.flush();
        }
    }

    private static void fail(OutputStream out, String message) throws IOException {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        writeId(out, "FAIL");
        writeInt(out, bytes.length);
        out.write(bytes);
    }

    private static void stat(OutputStream out, File file) throws IOException {
        writeInt(out, !file.exists() ? 0 : file.isDirectory() ? DIR_MODE : FILE_MODE);
        writeInt(out, file.isFile() ? (int) file.length() : 0);
        writeInt(out, (int) (file.lastModified() / 1000));
    }

    private static String readId(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        return new String(id, StandardCharsets.US_ASCII);
    }

    private static int readInt(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    private static void writeId(OutputStream out, String id) throws IOException {
        out.write(id.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >>> 8);
        out.write(value >>> 16);
        out.write(value >>> 24);
    }
}
