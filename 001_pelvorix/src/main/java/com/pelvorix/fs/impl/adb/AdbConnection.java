/*
 * Speaks the ADB host protocol to one device, over a fresh TCP socket for each request. open
 * connects, names the service and checks the reply, recording in AdbHelper whether this address
 * answered. shell reads a command's output, while list, stat, pull and push each open "sync:",
 * send one request frame, read the reply frames and end with QUIT. A pushed or pulled file is held
 * whole in memory, and every socket is closed by try-with-resources once its request ends.
 */
package com.pelvorix.fs.impl.adb;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to one device at "host:port" through its ADB services: each request opens a socket and
 * asks for a service ("shell:command", "sync:") as a 4-hex-digit length and the name, answered
 * "OKAY" or "FAIL" with a message; the sync service then moves files in frames of a 4-letter id
 * and a little-endian length (LIST, STAT, RECV, SEND, DATA, DONE, QUIT).
 */
public class AdbConnection {
    /**
     * Connect timeout in milliseconds; reads on an open socket wait six times as long, 60000 ms.
     */
    private static final int TIMEOUT = 10000;
    /**
     * Largest payload of one DATA frame sent by push, 65536 bytes: a 150000-byte file goes as
     * frames of 65536, 65536 and 18928 bytes.
     */
    private static final int CHUNK = 64 * 1024;
    final String host;
    final int port;

    public AdbConnection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** The device of an "adb://host:port/..." path (port 5555 when none is given). */
    public static AdbConnection of(String path) {
        String address = PathUtils.getServerAddress(path);
        int colon = address.lastIndexOf(':');
        // The port is the text after the last ':' of the server address, or 5555 when there is no
        // colon; text there that isn't a number makes parseInt throw NumberFormatException.
        int port = colon < 0 ? 5555 : Integer.parseInt(address.substring(colon + 1));
        return new AdbConnection(PathUtils.getHost(path), port);
    }

    public String getAddress() {
        return host + ":" + port;
    }

    Socket open(String service) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT);
        } catch (IOException e) {
            // A failed connect closes the socket and marks this address as not connected before
            // the IOException goes on to the caller.
            socket.close();
            AdbHelper.setConnected(getAddress(), false);
            throw e;
        }
        // The address counts as connected once the TCP connect succeeds, even if the service is
        // refused below.
        AdbHelper.setConnected(getAddress(), true);
        try {
            socket.setSoTimeout(TIMEOUT * 6);
            byte[] name = service.getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            // The service name is prefixed by its byte length as four lowercase hex digits:
            // "sync:" is 5 bytes, so "0005sync:" is sent.
            out.write(String.format("%04x", name.length).getBytes(StandardCharsets.US_ASCII));
            out.write(name);
            out.flush();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            // Any reply other than OKAY is taken as a failure: four more hex digits give the
            // message length, and the message becomes the IOException text; "001a" means 26 bytes
            // follow.
            if (!"OKAY".equals(readId(in))) {
                byte[] hex = new byte[4];
                in.readFully(hex);
                byte[] message = new byte[Integer.parseInt(new String(hex, StandardCharsets.US_ASCII), 16)];
                in.readFully(message);
                throw new IOException(new String(message, StandardCharsets.UTF_8));
            }
            return socket;
        } catch (IOException e) {
            // Any failure after connecting closes the socket here; on success the caller owns the
            // returned socket and must close it.
            socket.close();
            throw e;
        }
    }

    /** Runs a shell command on the device; its output. */
    public String shell(String command) throws IOException {
        try (Socket socket = open("shell:" + command)) {
            // The reply read from the socket is decoded as UTF-8.
            return new String(IoUtils.readAll(socket.getInputStream()), StandardCharsets.UTF_8);
        }
    }

    /** A path as one shell word. */
    public static String quote(String path) {
        // Single quotes stop the shell from expanding anything, and each embedded quote becomes
        // '\'' (close, escaped quote, reopen): it's becomes 'it'\''s'.
        return "'" + path.replace("'", "'\\''") + "'";
    }

    /** The entries of a device folder ("." and ".." left out). */
    public List<AdbEntry> list(String path) throws IOException {
        List<AdbEntry> entries = new ArrayList<AdbEntry>();
        try (Socket socket = open("sync:")) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            request(out, "LIST", path);
            // Each DENT frame carries mode, size, time and name length as little-endian ints, then
            // the name bytes. Java evaluates the constructor arguments left to right, so they are
            // read in that order. Reading ends at the first other id.
            while ("DENT".equals(readId(in))) {
                AdbEntry entry = new AdbEntry(readInt(in), readInt(in), readInt(in));
                byte[] name = new byte[readInt(in)];
                in.readFully(name);
                entry.name = new String(name, StandardCharsets.UTF_8);
                if (!".".equals(entry.name) && !"..".equals(entry.name)) {
                    entries.add(entry);
                }
            }
            quit(out);
        }
        return entries;
    }

    /** The mode, size and time of a device path; mode 0 when nothing is there. */
    public AdbEntry stat(String path) throws IOException {
        try (Socket socket = open("sync:")) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            request(out, "STAT", path);
            // The reply must be a STAT frame carrying mode, size and time; any other id fails the
            // call.
            if (!"STAT".equals(readId(in))) {
                throw new IOException("Can't read " + path);
            }
            AdbEntry entry = new AdbEntry(readInt(in), readInt(in), readInt(in));
            quit(out);
            return entry;
        }
    }

    /** Reads a device file whole. */
    public byte[] pull(String path) throws IOException {
        try (Socket socket = open("sync:")) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            request(out, "RECV", path);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            String id;
            // DATA frames each carry a length and that many bytes, appended in order; the loop
            // stops at the first other id.
            while ("DATA".equals(id = readId(in))) {
                byte[] chunk = new byte[readInt(in)];
                in.readFully(chunk);
                data.write(chunk);
            }
            // Anything but DONE here is a failure frame, and its length-prefixed message becomes
            // the IOException text.
            if (!"DONE".equals(id)) {
                throw new IOException(readMessage(in));
            }
            // DONE carries one 4-byte field, which is read and dropped so the stream sits at a
            // frame boundary before QUIT.
            readInt(in);
            quit(out);
            return data.toByteArray();
        }
    }

    /** Writes a device file with the data given (mode rw-r--r--). */
    public void push(String path, byte[] data, long time) throws IOException {
        try (Socket socket = open("sync:")) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            // The SEND argument is "path,mode", and the octal literal 0100644 is appended in
            // decimal, as 33188.
            request(out, "SEND", path + "," + 0100644);
            // Empty data sends no DATA frame, only DONE, which leaves a zero-length file;
            // AdbFileSystem.createFile relies on this.
            for (int off = 0; off < data.length; off += CHUNK) {
                int n = Math.min(CHUNK, data.length - off);
                out.write("DATA".getBytes(StandardCharsets.US_ASCII));
                writeInt(out, n);
                out.write(data, off, n);
            }
            out.write("DONE".getBytes(StandardCharsets.US_ASCII));
            // DONE carries the modification time in whole seconds: the milliseconds are divided by
            // 1000 and cut to an int.
            writeInt(out, (int) (time / 1000));
            out.flush();
            // The device confirms the transfer only after DONE; on failure its message is read as
            // a length-prefixed string.
            if (!"OKAY".equals(readId(in))) {
                throw new IOException(readMessage(in));
            }
            // The 4-byte field after OKAY is read and dropped.
            readInt(in);
            quit(out);
        }
    }

    /**
     * Writes one sync request frame: the 4-letter id, the argument's UTF-8 byte length as a
     * little-endian int, then the argument. It is flushed so the device sees it at once.
     */
    private static void request(OutputStream out, String id, String arg) throws IOException {
        byte[] bytes = arg.getBytes(StandardCharsets.UTF_8);
        out.write(id.getBytes(StandardCharsets.US_ASCII));
        writeInt(out, bytes.length);
        out.write(bytes);
        out.flush();
    }

    /**
     * Ends a sync session with a QUIT frame of length 0.
     */
    private static void quit(OutputStream out) throws IOException {
        out.write("QUIT".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 0);
        out.flush();
    }

    /**
     * Ids are always 4 ASCII bytes; readFully throws EOFException if the stream ends first.
     */
    private static String readId(DataInputStream in) throws IOException {
        byte[] id = new byte[4];
        in.readFully(id);
        return new String(id, StandardCharsets.US_ASCII);
    }

    private static String readMessage(DataInputStream in) throws IOException {
        byte[] message = new byte[readInt(in)];
        in.readFully(message);
        return new String(message, StandardCharsets.UTF_8);
    }

    /**
     * DataInputStream reads big-endian, so reversing the bytes gives the protocol's little-endian
     * value.
     */
    private static int readInt(DataInputStream in) throws IOException {
        return Integer.reverseBytes(in.readInt());
    }

    /**
     * Sends the low byte first. OutputStream.write keeps only the low 8 bits, so 0x12345678 goes
     * out as 78 56 34 12.
     */
    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >>> 8);
        out.write(value >>> 16);
        out.write(value >>> 24);
    }
}
