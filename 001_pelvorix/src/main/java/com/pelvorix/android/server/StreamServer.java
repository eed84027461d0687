/*
 * Runs a small HTTP/1.1 file server for casting: start binds a listening socket on a free port,
 * and a daemon thread accepts connections and serves each on its own thread. A request's target is
 * turned back into a file path, checked against the paths given to share, looked up through
 * FileManager, then answered with headers from respond followed by the bytes, honouring one Range
 * header. getAddress gives the base URL that a path is appended to. share must be called for a
 * path before the device asks for it, or the answer is 404.
 */
package com.pelvorix.android.server;

import android.net.Uri;

import com.pelvorix.android.util.MimeUtils;
import com.pelvorix.android.util.NetworkUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Serves files over HTTP to a cast device, which plays them from their stream URL
 * (PathUtils.buildStreamUrl): the URL's path is the file's path, local or on a network file
 * system. Byte ranges are honoured so the device can seek. Started when casting starts. Only the
 * files that a stream URL was made for are served.
 */
public class StreamServer {
    private static StreamServer instance;

    private ServerSocket serverSocket;
    /**
     * Holds the paths share has allowed; it is written by callers and read on client threads,
     * hence the synchronized set, and nothing here removes entries.
     */
    private final Set<String> sharedPaths = Collections.synchronizedSet(new HashSet<String>());

    public static synchronized StreamServer getInstance() {
        if (instance == null) {
            instance = new StreamServer();
        }
        return instance;
    }

    /**
     * Synchronized so two calls cannot both open a socket; once one is open, later calls return at
     * once, and if binding failed serverSocket stays null so a later call tries again.
     */
    public synchronized void start() {
        if (serverSocket != null) {
            return;
        }
        try {
            // Port 0 lets the system pick any free port, which getLocalPort then reports.
            serverSocket = new ServerSocket(0);
        } catch (IOException e) {
            return;
        }
        Thread accept = new Thread("stream-server") {
            public void run() {
                acceptLoop(serverSocket);
            }
        };
        // A daemon thread does not keep the process alive.
        accept.setDaemon(true);
        accept.start();
    }

    /**
     * The server's base URL, without a trailing slash; starts the server if it isn't running.
     */
    public String getAddress() {
        start();
        String host = NetworkUtils.getLocalIpAddress();
        if (host == null) {
            host = InetAddress.getLoopbackAddress().getHostAddress();
        }
        // If the socket could not be opened, the URL carries port 0.
        return "http://" + host + ":" + (serverSocket == null ? 0 : serverSocket.getLocalPort());
    }

    /**
     * Lets the device fetch the file at path (as its stream URL names it).
     */
    public void share(String path) {
        sharedPaths.add(path);
    }

    private void acceptLoop(ServerSocket socket) {
        // Stops when accept throws, which includes the socket being closed; each client gets its
        // own thread so one long stream does not hold up the others.
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                new Thread("stream-client") {
                    public void run() {
                        serve(client);
                    }
                }.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        // try-with-resources closes the socket however serve exits, matching the Connection: close
        // header sent.
        try (Socket socket = client) {
            // ISO-8859-1 maps each byte to one char, so header lines are read byte for byte.
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String request = reader.readLine();
            String range = null;
            String line;
            // Reads headers up to the blank line that ends them, matching the name
            // case-insensitively; if Range appears twice the last one wins.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                if (line.toLowerCase(Locale.US).startsWith("range:")) {
                    range = line.substring(6).trim();
                }
            }
            OutputStream out = socket.getOutputStream();
            // A request line such as "GET /sdcard/a.mp4 HTTP/1.1" splits into method, target and
            // version; a missing request line gives no parts and so a 405.
            String[] parts = request == null ? new String[0] : request.split(" ");
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                respond(out, "405 Method Not Allowed", null, -1, null);
                return;
            }
            String path = toPath(parts[1]);
            // A path never shared is answered exactly like a missing file.
            FileItem item = sharedPaths.contains(path) ? FileManager.getInstance().getFileItem(path) : null;
            if (item == null || item.getFileType().isDirectory()) {
                respond(out, "404 Not Found", null, -1, null);
                return;
            }
            long length = item.length();
            long start = 0;
            // By default the whole file is sent; for an empty file end is -1, so the body length
            // is 0.
            long end = length - 1;
            String status = "200 OK";
            String contentRange = null;
            if (range != null && range.startsWith("bytes=")) {
                // The limit of -1 keeps trailing empty strings, so "bytes=500-" gives ["500", ""]
                // and the open end is seen as empty.
                String[] bounds = range.substring(6).split("-", -1);
                try {
                    if (bounds[0].isEmpty()) {
                        // Suffix form: "bytes=-500" of a 1000-byte file gives start 500 and end
                        // 999; a suffix longer than the file starts at 0.
                        start = Math.max(0, length - Long.parseLong(bounds[1]));
                    } else {
                        start = Long.parseLong(bounds[0]);
                        if (!bounds[1].isEmpty()) {
                            // An end past the file is clamped: "bytes=0-5000" of a 1000-byte file
                            // gives 0-999.
                            end = Math.min(end, Long.parseLong(bounds[1]));
                        }
                    }
                } catch (NumberFormatException e) {
                    respond(out, "400 Bad Request", null, -1, null);
                    return;
                }
                // A start beyond the file or after the end, such as "bytes=1200-" of 1000 bytes,
                // gets 416 with the total length in Content-Range.
                if (start >= length || start > end) {
                    respond(out, "416 Range Not Satisfiable", null, -1, "bytes */" + length);
                    return;
                }
                status = "206 Partial Content";
                contentRange = "bytes " + start + "-" + end + "/" + length;
            }
            String mime = MimeUtils.getMimeType(PathUtils.getFileName(path));
            // Headers go out first; for HEAD they are all that is sent, still carrying the length
            // a GET would get.
            respond(out, status, mime, end - start + 1, contentRange);
            if ("GET".equals(parts[0])) {
                // The stream opens at start, so only the requested span is read.
                try (InputStream in = FileManager.getInstance().openInputStream(path, start)) {
                    byte[] buffer = new byte[65536];
                    long left = end - start + 1;
                    int n;
                    // Each read is capped at what is left of the range, so at most end - start + 1
                    // bytes are written, and a stream that ends early stops the loop.
                    while (left > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, left))) > 0) {
                        out.write(buffer, 0, n);
                        left -= n;
                    }
                }
            }
            out.flush();
        } catch (Exception e) {
            // the device went away or the file could not be read: the connection just ends
        }
    }

    /**
     * "/sdcard/a%20b.mp4" gives "/sdcard/a b.mp4"; "/smb%3A//host/share/a.mp4" gives the network path.
     */
    private static String toPath(String target) {
        int query = target.indexOf('?');
        // The query is cut off before percent-decoding, so an encoded "?" stays part of the file
        // name.
        String path = Uri.decode(query < 0 ? target : target.substring(0, query));
        return path.startsWith("/") && path.indexOf("://") > 1 ? path.substring(1) : path;
    }

    private static void respond(OutputStream out, String status, String mime, long length, String contentRange)
            throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        head.append("Accept-Ranges: bytes\r\nConnection: close\r\n");
        if (mime != null) {
            head.append("Content-Type: ").append(mime).append("\r\n");
        }
        // Error answers pass -1, which is written as Content-Length: 0.
        head.append("Content-Length: ").append(Math.max(0, length)).append("\r\n");
        if (contentRange != null) {
            head.append("Content-Range: ").append(contentRange).append("\r\n");
        }
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
