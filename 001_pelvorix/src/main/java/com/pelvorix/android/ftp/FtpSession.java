/*
 * Serves one FTP client on its own daemon thread: run reads command lines from the control socket,
 * handle dispatches each one, and every answer goes back as one flushed reply line. Client paths
 * are kept as normalised absolute strings by resolve, which refuses any that climb above the root,
 * and are mapped onto the server's root folder by toFile. A transfer needs PASV or PORT first, and
 * openData uses that setting up, so each data connection serves a single LIST, NLST, RETR or STOR.
 * Transfers update the server's shared counters, and the owning ListenerThread is told when the
 * session ends.
 */
package com.pelvorix.android.ftp;

import com.pelvorix.fs.util.IoUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Date;
import java.util.Deque;
import java.util.Locale;

/**
 * One client's control connection: reads its commands and answers them over the server's root
 * folder. Paths the client sees start at "/", the root folder.
 */
class FtpSession extends Thread {
    /**
     * Milliseconds allowed for a data connection: the passive accept and the active connect both
     * give up after 30 seconds.
     */
    private static final int DATA_TIMEOUT = 30000;
    /**
     * 183 days in milliseconds; describe shows a time of day for files changed within this span of
     * now, and a year otherwise.
     */
    private static final long HALF_YEAR = 183L * 24 * 60 * 60 * 1000;

    final ListenerThread owner;
    final FtpServer server;
    private final Socket socket;
    /**
     * Set in run before the greeting, so it exists before any reply writes to it.
     */
    private Writer out;

    private String user = null;
    private boolean loggedIn = false;
    private String cwd = "/";
    private boolean binary = false;
    /**
     * Path saved by a successful RNFR; the next RNTO uses and clears it, and a failing RNFR clears
     * it too.
     */
    private String renameFrom = null;
    /**
     * At most one of passiveSocket and activeAddress is set: PASV clears the address, PORT closes
     * the socket, and openData clears both.
     */
    private ServerSocket passiveSocket = null;
    private InetSocketAddress activeAddress = null;

    FtpSession(ListenerThread owner, Socket socket, int id) {
        super("FtpSession-" + id);
        this.owner = owner;
        this.server = owner.server;
        this.socket = socket;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                    FtpServer.encoding));
            out = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), FtpServer.encoding));
            reply(220, "FTP server ready");
            String line;
            while ((line = in.readLine()) != null) {
                int space = line.indexOf(' ');
                // The verb is upper-cased so it matches in any case; the argument keeps its case
                // and spaces, e.g. "stor My File.txt" gives STOR and "My File.txt".
                String command = (space < 0 ? line : line.substring(0, space)).toUpperCase(Locale.US);
                String arg = space < 0 ? "" : line.substring(space + 1);
                if (!handle(command, arg)) {
                    break;
                }
            }
        } catch (IOException e) {
            // the client went away or the server closed the connection
        } finally {
            // Runs on QUIT, end of stream or an I/O error alike, so the passive socket is freed
            // and the listener drops this session.
            close();
            owner.sessionEnded(this);
        }
    }

    /**
     * Also called from the listener thread when the server stops; closing the socket makes the
     * readLine blocked in run throw, which ends the session.
     */
    void close() {
        closePassive();
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Answers one command; false when the session ends.
     */
    private boolean handle(String command, String arg) throws IOException {
        // Only QUIT returns false, which ends the loop in run.
        if (command.equals("QUIT")) {
            reply(221, "Goodbye");
            return false;
        }
        if (command.equals("USER")) {
            user = arg;
            // A new USER undoes any earlier login until its PASS succeeds.
            loggedIn = false;
            reply(331, "Password required for " + arg);
            return true;
        }
        if (command.equals("PASS")) {
            if (user == null) {
                reply(503, "Send USER first");
            } else if (server.anonymous || (same(user, server.username) && same(arg, server.password))) {
                loggedIn = true;
                reply(230, "Logged in");
            } else {
                reply(530, "Login incorrect");
            }
            return true;
        }
        if (command.equals("SYST")) {
            reply(215, "UNIX Type: L8");
            return true;
        }
        if (command.equals("NOOP")) {
            reply(200, "OK");
            return true;
        }
        // Everything below needs a login; QUIT, USER, PASS, SYST and NOOP are the only commands
        // answered before it.
        if (!loggedIn) {
            reply(530, "Please log in with USER and PASS");
            return true;
        }

        if (command.equals("PWD") || command.equals("XPWD")) {
            reply(257, quote(cwd) + " is the current folder");
        } else if (command.equals("CWD") || command.equals("XCWD")) {
            changeFolder(arg);
        } else if (command.equals("CDUP") || command.equals("XCUP")) {
            changeFolder("..");
        } else if (command.equals("TYPE")) {
            setType(arg);
        } else if (command.equals("PASV")) {
            enterPassive();
        } else if (command.equals("PORT")) {
            setActive(arg);
        } else if (command.equals("LIST") || command.equals("NLST")) {
            list(arg, command.equals("NLST"));
        } else if (command.equals("RETR")) {
            retrieve(arg);
        } else if (command.equals("SIZE")) {
            String path = resolve(arg);
            File file = path == null ? null : toFile(path);
            if (file != null && file.isFile()) {
                reply(213, String.valueOf(file.length()));
            } else {
                reply(550, "No such file");
            }
        } else if (command.equals("STOR") || command.equals("DELE") || command.equals("MKD")
                || command.equals("XMKD") || command.equals("RMD") || command.equals("XRMD")
                || command.equals("RNFR") || command.equals("RNTO")) {
            // A read-only server refuses every command that would change files before any path is
            // looked at.
            if (server.readOnly) {
                reply(550, "Permission denied: the server is read-only");
            } else {
                write(command, arg);
            }
        } else {
            reply(502, "Command not implemented");
        }
        return true;
    }

    /**
     * The commands that change the root folder's contents.
     */
    private void write(String command, String arg) throws IOException {
        String path = resolve(arg);
        // The root itself can't be removed, renamed or written over.
        if (path == null || path.equals("/")) {
            reply(550, "Permission denied");
            return;
        }
        File file = toFile(path);
        if (command.equals("STOR")) {
            store(file);
        } else if (command.equals("DELE")) {
            // isFile keeps DELE from removing folders; RMD handles those.
            if (file.isFile() && file.delete()) {
                reply(250, "Deleted");
            } else {
                reply(550, "Can't delete " + arg);
            }
        } else if (command.equals("MKD") || command.equals("XMKD")) {
            // mkdir creates only the last folder, so a missing parent gives 550.
            if (file.mkdir()) {
                reply(257, quote(path) + " created");
            } else {
                reply(550, "Can't create " + arg);
            }
        } else if (command.equals("RMD") || command.equals("XRMD")) {
            if (file.isDirectory() && file.delete()) {
                reply(250, "Removed");
            } else {
                reply(550, "Can't remove " + arg);
            }
        } else if (command.equals("RNFR")) {
            if (file.exists()) {
                renameFrom = path;
                reply(350, "Ready for RNTO");
            } else {
                renameFrom = null;
                reply(550, "No such file or folder");
            }
        } else {
            if (renameFrom == null) {
                reply(503, "Send RNFR first");
            } else if (!file.exists() && toFile(renameFrom).renameTo(file)) {
                reply(250, "Renamed");
            } else {
                reply(550, "Can't rename to " + arg);
            }
            // Cleared whatever the outcome, so each RNTO needs its own RNFR.
            renameFrom = null;
        }
    }

    private void changeFolder(String arg) throws IOException {
        String path = resolve(arg);
        // cwd only ever takes a resolved path, so it stays absolute and never above the root.
        if (path != null && toFile(path).isDirectory()) {
            cwd = path;
            reply(250, "Folder changed to " + cwd);
        } else {
            reply(550, "No such folder");
        }
    }

    private void setType(String arg) throws IOException {
        String type = arg.trim().toUpperCase(Locale.US);
        // "A" or "A N" is text, "I" or "L 8" binary; files are sent as they are stored either way.
        if (type.startsWith("A")) {
            binary = false;
        } else if (type.equals("I") || type.equals("L 8")) {
            binary = true;
        } else {
            reply(504, "Type not supported");
            return;
        }
        // The reply names the type in its short form, so "L 8" is answered as I.
        reply(200, "Type set to " + (binary ? "I" : "A"));
    }

    private void enterPassive() throws IOException {
        // A new PASV replaces any earlier listening socket and any PORT address.
        closePassive();
        activeAddress = null;
        InetAddress local = socket.getLocalAddress();
        // The 227 reply carries exactly four address bytes, so an IPv6 local address is replaced
        // by the server's address.
        if (!(local instanceof Inet4Address)) {
            local = server.getAddress();
        }
        // Port 0 lets the system pick a free port; the backlog of one fits the single data
        // connection expected.
        passiveSocket = new ServerSocket(0, 1);
        passiveSocket.setSoTimeout(DATA_TIMEOUT);
        byte[] ip = local.getAddress();
        int port = passiveSocket.getLocalPort();
        // The port goes out as two bytes, high then low: port 50000 gives 195,80, since 195 * 256
        // + 80 = 50000.
        reply(227, "Entering Passive Mode (" + (ip[0] & 0xff) + "," + (ip[1] & 0xff) + ","
                + (ip[2] & 0xff) + "," + (ip[3] & 0xff) + "," + (port >> 8) + "," + (port & 0xff) + ")");
    }

    private void setActive(String arg) throws IOException {
        String[] parts = arg.trim().split(",");
        try {
            // Four address numbers and two port numbers are required; any other count joins the
            // parse errors in the 501 reply.
            if (parts.length != 6) {
                throw new NumberFormatException(arg);
            }
            byte[] ip = new byte[4];
            for (int i = 0; i < 4; i++) {
                ip[i] = (byte) Integer.parseInt(parts[i].trim());
            }
            // The reverse of the PASV encoding: "h1,h2,h3,h4,195,80" names port 195 * 256 + 80 =
            // 50000.
            int port = Integer.parseInt(parts[4].trim()) * 256 + Integer.parseInt(parts[5].trim());
            InetAddress address = InetAddress.getByAddress(ip);
            // Data connections go only to the host at the other end of the control connection; a
            // PORT naming any other address is refused.
            if (!address.equals(socket.getInetAddress())) {
                reply(501, "PORT must name the client's own address");
                return;
            }
            closePassive();
            activeAddress = new InetSocketAddress(address, port);
            reply(200, "PORT command successful");
        } catch (IllegalArgumentException e) {
            reply(501, "Bad PORT argument");
        }
    }

    private void list(String arg, boolean namesOnly) throws IOException {
        // Options such as "-la" come before the path; every entry is listed anyway.
        String target = arg.trim();
        // Each leading word starting with a dash is dropped: "-la /docs" leaves "/docs", and "-la"
        // alone leaves an empty path, which resolve turns into the current folder.
        while (target.startsWith("-")) {
            int space = target.indexOf(' ');
            target = space < 0 ? "" : target.substring(space + 1).trim();
        }
        String path = resolve(target);
        File file = path == null ? null : toFile(path);
        if (file == null || !file.exists()) {
            reply(550, "No such file or folder");
            return;
        }
        // A plain file lists as itself; listFiles can return null when the folder can't be read,
        // and such a folder then lists as empty.
        File[] files = file.isDirectory() ? file.listFiles() : new File[] { file };
        if (files == null) {
            files = new File[0];
        }
        // File sorts by its path string, so the entries of one folder come in name order.
        Arrays.sort(files);
        StringBuilder text = new StringBuilder();
        for (File f : files) {
            text.append(namesOnly ? f.getName() : describe(f)).append("\r\n");
        }

        // The listing is built first, so a missing path is answered with 550 before any 150 is
        // sent and before the data setting is used up.
        Socket data = openData();
        if (data == null) {
            return;
        }
        try {
            OutputStream stream = data.getOutputStream();
            stream.write(text.toString().getBytes(FtpServer.encoding));
            stream.flush();
        } catch (IOException e) {
            IoUtils.closeQuietly(data);
            reply(426, "Transfer aborted");
            return;
        }
        IoUtils.closeQuietly(data);
        reply(226, "Transfer complete");
    }

    /**
     * A line as "ls -l" writes it, which clients know how to read.
     */
    private String describe(File f) {
        boolean dir = f.isDirectory();
        String x = dir ? "x" : "-";
        // Owner bits reflect this process's access, with write shown off on a read-only server;
        // group and others always get r-, plus x for folders, e.g. "drwxr-xr-x" for a readable,
        // writable folder.
        String owner = (f.canRead() ? "r" : "-") + (f.canWrite() && !server.readOnly ? "w" : "-") + x;
        long time = f.lastModified();
        String when = new SimpleDateFormat(Math.abs(System.currentTimeMillis() - time) < HALF_YEAR
                ? "MMM dd HH:mm" : "MMM dd  yyyy", Locale.US).format(new Date(time));
        return (dir ? "d" : "-") + owner + "r-" + x + "r-" + x + " 1 owner group " + f.length() + " " + when
                + " " + f.getName();
    }

    private void retrieve(String arg) throws IOException {
        String path = resolve(arg);
        File file = path == null ? null : toFile(path);
        if (file == null || !file.isFile()) {
            reply(550, "No such file");
            return;
        }
        InputStream input;
        try {
            // The file is opened before the data connection, so a read error is answered with 550
            // and leaves PASV or PORT unused.
            input = new FileInputStream(file);
        } catch (IOException e) {
            reply(550, "Can't read " + arg);
            return;
        }
        boolean done = false;
        Socket data = null;
        // beginRead and endRead are paired through the finally below, so the server's download
        // count is restored on every exit.
        server.beginRead();
        try {
            data = openData();
            if (data == null) {
                return;
            }
            try {
                OutputStream output = data.getOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) > 0) {
                    output.write(buffer, 0, count);
                    // Each chunk is added to the server's sent total, which MonitorThread reads
                    // and resets each second.
                    server.addBytesSent(count);
                }
                output.flush();
                done = true;
            } catch (IOException e) {
                // reported below
            } finally {
                IoUtils.closeQuietly(data);
            }
        } finally {
            IoUtils.closeQuietly(input);
            server.endRead();
        }
        // With data null, openData has already replied with 425, so nothing more is sent.
        if (done) {
            reply(226, "Transfer complete");
        } else if (data != null) {
            reply(426, "Transfer aborted");
        }
    }

    private void store(File file) throws IOException {
        // STOR never creates folders, so the parent must already exist; write refuses the root
        // earlier, so getParentFile has a value here.
        if (file.isDirectory() || !file.getParentFile().isDirectory()) {
            reply(550, "Can't write " + file.getName());
            return;
        }
        // Checked before the FileOutputStream, which empties an existing file, so a STOR without
        // PASV or PORT leaves the file as it was.
        if (passiveSocket == null && activeAddress == null) {
            reply(425, "Use PORT or PASV first");
            return;
        }
        OutputStream output;
        try {
            output = new FileOutputStream(file);
        } catch (IOException e) {
            reply(550, "Can't write " + file.getName());
            return;
        }
        boolean done = false;
        Socket data = null;
        server.beginWrite();
        try {
            data = openData();
            if (data == null) {
                return;
            }
            InputStream input = data.getInputStream();
            byte[] buffer = new byte[8192];
            int count;
            // The upload ends when the client closes its side of the data connection and read
            // returns -1.
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
                server.addBytesReceived(count);
            }
            output.flush();
            done = true;
        } catch (IOException e) {
            // reported below
        } finally {
            IoUtils.closeQuietly(data);
            IoUtils.closeQuietly(output);
            server.endWrite();
        }
        if (done) {
            reply(226, "Transfer complete");
        } else if (data != null) {
            reply(426, "Transfer aborted");
        }
    }

    /**
     * Tells the client the transfer starts and opens the data connection the client asked for
     * with PASV or PORT; null, after telling the client, when there is none.
     */
    private Socket openData() throws IOException {
        // LIST and RETR rely on this check, since they don't test the data setting themselves.
        if (passiveSocket == null && activeAddress == null) {
            reply(425, "Use PORT or PASV first");
            return null;
        }
        // 150 goes out before the connection is made; in passive mode a client that connected
        // earlier waits in the backlog of one.
        reply(150, "Opening " + (binary ? "BINARY" : "ASCII") + " mode data connection");
        try {
            if (passiveSocket != null) {
                // accept waits at most DATA_TIMEOUT, set in enterPassive; the timeout is an
                // IOException and becomes 425.
                return passiveSocket.accept();
            }
            Socket data = new Socket();
            data.connect(activeAddress, DATA_TIMEOUT);
            return data;
        } catch (IOException e) {
            reply(425, "Can't open data connection");
            return null;
        } finally {
            // Runs on success and failure alike, so each PASV or PORT serves one transfer and the
            // client must send another before the next.
            closePassive();
            activeAddress = null;
        }
    }

    private void closePassive() {
        if (passiveSocket != null) {
            IoUtils.closeQuietly(passiveSocket);
            passiveSocket = null;
        }
    }

    /**
     * The path below the root that arg names from the current folder, e.g. "/docs/a.txt"; null
     * when it climbs above the root.
     */
    private String resolve(String arg) {
        String name = arg.trim();
        // Relative names are joined to cwd; the doubled slash that a cwd of "/" gives is harmless,
        // since empty parts are skipped.
        String full = name.startsWith("/") ? name : cwd + "/" + name;
        Deque<String> parts = new ArrayDeque<String>();
        for (String part : full.split("/")) {
            if (part.length() == 0 || part.equals(".")) {
                continue;
            }
            // ".." pops one level and gives null at the root: with cwd "/docs", "../a.txt" gives
            // "/a.txt", while "../../a.txt" gives null.
            if (part.equals("..")) {
                if (parts.isEmpty()) {
                    return null;
                }
                parts.removeLast();
            } else {
                parts.addLast(part);
            }
        }
        StringBuilder path = new StringBuilder();
        for (String part : parts) {
            path.append('/').append(part);
        }
        // An empty stack means the root, e.g. "/docs/.." resolves to "/".
        return path.length() == 0 ? "/" : path.toString();
    }

    private File toFile(String path) {
        // path always starts with "/", so it joins rootDir directly.
        return new File(server.rootDir + path);
    }

    private void reply(int code, String text) throws IOException {
        // Each reply is one line, code then text, ended by CRLF, and is flushed at once so the
        // client has it before any data transfer starts.
        out.write(code + " " + text + "\r\n");
        out.flush();
    }

    private static String quote(String path) {
        // Embedded quotes are doubled, as paths in 257 replies need: a"b becomes "a""b".
        return "\"" + path.replace("\"", "\"\"") + "\"";
    }

    private static boolean same(String a, String b) {
        // null and empty compare equal, so an unset username matches an empty USER.
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }
}
