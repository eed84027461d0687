/*
 * Serves Dropbox-shaped HTTP calls on one loopback port with one handler. handle lets the two
 * sign-in routes through, requires a bearer token that token issued for every other route, then
 * sends calls that carry a Dropbox-API-Arg header to content and all others to rpc. Both resolve
 * API paths under root and turn a RouteError into a 409 reply. Issued codes, tokens, open upload
 * sessions and shared links live only in concurrent maps, so they are lost when the process ends.
 * start must come before getUrl is used, and stop also ends the worker threads.
 */
package com.pelvorix.stubs.dropbox;

// Stand-in for Dropbox's servers (the API, content and sign-in hosts in one), which can't be had:
// serves the endpoints the Dropbox file system calls, on a local folder. Sign-in issues a code
// at once (no password), and the code is exchanged for a token. Replies are made with the real
// SDK's own model classes, whose toString() is their wire JSON.

import com.dropbox.core.v2.common.UserRootInfo;
import com.dropbox.core.v2.files.CreateFolderError;
import com.dropbox.core.v2.files.DeleteError;
import com.dropbox.core.v2.files.DownloadError;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.FolderMetadata;
import com.dropbox.core.v2.files.GetMetadataError;
import com.dropbox.core.v2.files.ListFolderContinueError;
import com.dropbox.core.v2.files.ListFolderError;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.LookupError;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.RelocationError;
import com.dropbox.core.v2.files.UploadError;
import com.dropbox.core.v2.files.UploadSessionFinishError;
import com.dropbox.core.v2.files.UploadSessionLookupError;
import com.dropbox.core.v2.files.UploadSessionOffsetError;
import com.dropbox.core.v2.files.UploadSessionStartResult;
import com.dropbox.core.v2.files.UploadWriteFailed;
import com.dropbox.core.v2.files.WriteConflictError;
import com.dropbox.core.v2.files.WriteError;
import com.dropbox.core.v2.sharing.CreateSharedLinkWithSettingsError;
import com.dropbox.core.v2.sharing.FileLinkMetadata;
import com.dropbox.core.v2.sharing.FolderLinkMetadata;
import com.dropbox.core.v2.sharing.LinkPermissions;
import com.dropbox.core.v2.sharing.ListSharedLinksError;
import com.dropbox.core.v2.sharing.ListSharedLinksResult;
import com.dropbox.core.v2.sharing.SharedLinkMetadata;
import com.dropbox.core.v2.users.FullAccount;
import com.dropbox.core.v2.users.IndividualSpaceAllocation;
import com.dropbox.core.v2.users.Name;
import com.dropbox.core.v2.users.SpaceAllocation;
import com.dropbox.core.v2.users.SpaceUsage;
import com.dropbox.core.v2.userscommon.AccountType;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DropboxStandInServer implements HttpHandler {
    // account ids are 40 characters long
    private static final String ACCOUNT_ID = "dbid:" + "0123456789abcdef0123456789abcdef012";

    private final File root;
    private final int pageSize;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private final Map<String, Boolean> codes = new ConcurrentHashMap<String, Boolean>();
    private final Map<String, Boolean> tokens = new ConcurrentHashMap<String, Boolean>();
    private final Map<String, ByteArrayOutputStream> sessions = new ConcurrentHashMap<String, ByteArrayOutputStream>();
    // lower-case path -> link
    private final Map<String, String> links = new ConcurrentHashMap<String, String>();

    /**
     * Serves the files under root on 127.0.0.1 at a free port; listings come in pages of
     * pageSize entries.
     */
    public DropboxStandInServer(File root, int pageSize) throws IOException {
        this.root = root;
        this.pageSize = pageSize;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.setExecutor(executor);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The base URL the Dropbox file system is pointed at.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String route = ex.getRequestURI().getPath();
            if (route.equals("/oauth2/authorize")) {
                authorize(ex);
            } else if (route.equals("/oauth2/token")) {
                token(ex);
            } else if (!authorized(ex)) {
                send(ex, 401, "{\"error_summary\": \"invalid_access_token/\", "
                        + "\"error\": {\".tag\": \"invalid_access_token\"}}");
            } else if (ex.getRequestHeaders().getFirst("Dropbox-API-Arg") != null) {
                content(ex, route, parse(ex.getRequestHeaders().getFirst("Dropbox-API-Arg")));
            } else {
                String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                rpc(ex, route, parse(body.length() == 0 ? "null" : body));
            }
        } catch (RouteError e) {
            send(ex, 409, "{\"error_summary\": \"" + e.summary + "\", \"error\": " + e.error + "}");
        } catch (RuntimeException e) {
            send(ex, 400, "Error in call: " + e);
        } finally {
            ex.close();
        }
    }

    // ---- sign-in

    private void authorize(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String code = UUID.randomUUID().toString();
        codes.put(code, true);
        String redirect = q.get("redirect_uri");
        if (redirect == null) {
            send(ex, 200, code);
            return;
        }
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
                + (q.get("state") != null ? "&state=" + enc(q.get("state")) : "");
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    private void token(HttpExchange ex) throws IOException {
        Map<String, String> q = form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        String code = q.get("code");
        if (!"authorization_code".equals(q.get("grant_type")) || code == null || codes.remove(code) == null) {
            send(ex, 400, "{\"error\": \"invalid_grant\", \"error_description\": \"code doesn't exist or has expired\"}");
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, true);
        send(ex, 200, "{\"access_token\": \"" + token + "\", \"token_type\": \"bearer\", \"uid\": \"1\", "
                + "\"account_id\": \"" + ACCOUNT_ID + "\"}");
    }

    private boolean authorized(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") && tokens.containsKey(auth.substring(7));
    }

    // ---- calls with a JSON body

    private void rpc(HttpExchange ex, String route, Object arg) throws IOException {
        Map<?, ?> a = arg instanceof Map ? (Map<?, ?>) arg : Collections.emptyMap();
        String path = (String) a.get("path");
        Object result;
        if (route.equals("/2/users/get_current_account")) {
            // The account is always this fixed made-up user, unlike Dropbox, which returns the
            // signed-in account's own details.
            result = new FullAccount(ACCOUNT_ID, new Name("Test", "User", "Test", "Test User", "TU"),
                    "user@example.org", true, false, "en", "https://example.org/referral", false,
                    AccountType.BASIC, new UserRootInfo("1", "1"));
        } else if (route.equals("/2/users/get_space_usage")) {
            long used = usedSpace(root);
            result = new SpaceUsage(used, SpaceAllocation.individual(
                    new IndividualSpaceAllocation(used + root.getUsableSpace())));
        } else if (route.equals("/2/files/get_metadata")) {
            File f = resolve(path);
            if (f == null || !f.exists())
                throw new RouteError("path/not_found/", GetMetadataError.path(LookupError.NOT_FOUND));
            result = metadata(f);
        } else if (route.equals("/2/files/list_folder")) {
            File f = resolve(path);
            if (f == null || !f.exists())
                throw new RouteError("path/not_found/", ListFolderError.path(LookupError.NOT_FOUND));
            if (!f.isDirectory())
                throw new RouteError("path/not_folder/", ListFolderError.path(LookupError.NOT_FOLDER));
            // Any recursive flag in the argument is ignored, so only the folder's direct children
            // are listed, unlike Dropbox, which lists the whole subtree when recursive is true.
            result = page(f, 0);
        } else if (route.equals("/2/files/list_folder/continue")) {
            String[] cursor = new String(Base64.getUrlDecoder().decode((String) a.get("cursor")),
                    StandardCharsets.UTF_8).split("\n", 2);
            File f = resolve(cursor[1]);
            if (f == null || !f.isDirectory())
                throw new RouteError("path/not_found/", ListFolderContinueError.path(LookupError.NOT_FOUND));
            // The cursor only holds an offset into the folder's current sorted listing. Files
            // added or removed between pages shift entries. After the last page, continue returns
            // whatever lies past the saved offset, unlike Dropbox, which returns the changes made
            // since the cursor was issued.
            result = page(f, Integer.parseInt(cursor[0]));
        } else if (route.equals("/2/files/create_folder")) {
            File f = resolve(path);
            if (f.exists())
                throw new RouteError("path/conflict/", CreateFolderError.path(conflict(f)));
            f.mkdirs();
            result = metadata(f);
        } else if (route.equals("/2/files/delete")) {
            File f = resolve(path);
            if (f == null || !f.exists())
                throw new RouteError("path_lookup/not_found/", DeleteError.pathLookup(LookupError.NOT_FOUND));
            result = metadata(f);
            deleteTree(f);
        } else if (route.equals("/2/files/move") || route.equals("/2/files/copy")) {
            File from = resolve((String) a.get("from_path"));
            File to = resolve((String) a.get("to_path"));
            if (from == null || !from.exists())
                throw new RouteError("from_lookup/not_found/", RelocationError.fromLookup(LookupError.NOT_FOUND));
            if (to.exists() && !to.equals(from))
                throw new RouteError("to/conflict/", RelocationError.to(conflict(to)));
            to.getParentFile().mkdirs();
            if (route.endsWith("move"))
                Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            else
                copyTree(from, to);
            result = metadata(to);
        } else if (route.equals("/2/sharing/create_shared_link_with_settings")) {
            File f = resolve(path);
            if (f == null || !f.exists())
                throw new RouteError("path/not_found/", CreateSharedLinkWithSettingsError.path(LookupError.NOT_FOUND));
            String key = displayPath(f).toLowerCase(Locale.ROOT);
            if (links.containsKey(key))
                throw new RouteError("shared_link_already_exists/",
                        CreateSharedLinkWithSettingsError.SHARED_LINK_ALREADY_EXISTS);
            links.put(key, getUrl() + "/s/" + UUID.randomUUID().toString().substring(0, 15) + "/" + enc(f.getName()));
            result = link(f);
        } else if (route.equals("/2/sharing/list_shared_links")) {
            List<SharedLinkMetadata> list = new ArrayList<SharedLinkMetadata>();
            File f = resolve(path);
            if (path != null && (f == null || !f.exists()))
                throw new RouteError("path/not_found/", ListSharedLinksError.path(LookupError.NOT_FOUND));
            // With no path, f is null and the list stays empty, unlike Dropbox, which then returns
            // all of the account's shared links.
            if (f != null && links.containsKey(displayPath(f).toLowerCase(Locale.ROOT)))
                list.add(link(f));
            result = new ListSharedLinksResult(list, false);
        } else {
            send(ex, 400, "Unknown API function: " + route);
            return;
        }
        send(ex, 200, result.toString());
    }

    // ---- calls with the argument in a header and data in the body

    private void content(HttpExchange ex, String route, Object arg) throws IOException {
        Map<?, ?> a = (Map<?, ?>) arg;
        if (route.equals("/2/files/download")) {
            File f = resolve((String) a.get("path"));
            if (f == null || !f.exists())
                throw new RouteError("path/not_found/", DownloadError.path(LookupError.NOT_FOUND));
            if (f.isDirectory())
                throw new RouteError("path/not_file/", DownloadError.path(LookupError.NOT_FILE));
            // Only the start of the range is used, so a header of "bytes=0-99" streams the whole
            // file with status 200. Dropbox honours the end of the range as well.
            long offset = rangeStart(ex.getRequestHeaders().getFirst("Range"));
            long length = Math.max(0, f.length() - offset);
            ex.getResponseHeaders().set("Dropbox-API-Result", headerSafe(metadata(f).toString()));
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(offset > 0 ? 206 : 200, length == 0 ? -1 : length);
            RandomAccessFile in = new RandomAccessFile(f, "r");
            try {
                in.seek(Math.min(offset, f.length()));
                OutputStream out = ex.getResponseBody();
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0)
                    out.write(buf, 0, n);
            } finally {
                in.close();
            }
            return;
        }
        byte[] data = readAll(ex.getRequestBody());
        Object result;
        if (route.equals("/2/files/upload")) {
            File f = resolve((String) a.get("path"));
            // Only mode "overwrite" replaces an existing file. "update" with a matching rev is
            // refused as a conflict, and autorename is ignored, unlike Dropbox, which overwrites
            // on a matching rev and can rename instead of failing.
            if (f.exists() && (f.isDirectory() || !"overwrite".equals(tag(a.get("mode")))))
                throw new RouteError("path/conflict/", UploadError.path(new UploadWriteFailed(conflict(f), "")));
            result = write(f, data);
        } else if (route.equals("/2/files/upload_session/start")) {
            String id = UUID.randomUUID().toString();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            buf.write(data);
            sessions.put(id, buf);
            result = new UploadSessionStartResult(id);
        } else if (route.equals("/2/files/upload_session/append_v2")) {
            ByteArrayOutputStream buf = session((Map<?, ?>) a.get("cursor"), false);
            buf.write(data);
            result = "null";
        } else if (route.equals("/2/files/upload_session/finish")) {
            ByteArrayOutputStream buf = session((Map<?, ?>) a.get("cursor"), true);
            buf.write(data);
            Map<?, ?> commit = (Map<?, ?>) a.get("commit");
            File f = resolve((String) commit.get("path"));
            if (f.exists() && (f.isDirectory() || !"overwrite".equals(tag(commit.get("mode")))))
                throw new RouteError("path/conflict/", UploadSessionFinishError.path(conflict(f)));
            sessions.remove(((Map<?, ?>) a.get("cursor")).get("session_id"));
            result = write(f, buf.toByteArray());
        } else {
            send(ex, 400, "Unknown API function: " + route);
            return;
        }
        send(ex, 200, result.toString());
    }

    /**
     * The session a cursor names, when its offset is what the session holds.
     */
    private ByteArrayOutputStream session(Map<?, ?> cursor, boolean finishing) {
        ByteArrayOutputStream buf = sessions.get(cursor.get("session_id"));
        UploadSessionLookupError error = null;
        if (buf == null)
            error = UploadSessionLookupError.NOT_FOUND;
        else if (((Number) cursor.get("offset")).longValue() != buf.size())
            error = UploadSessionLookupError.incorrectOffset(new UploadSessionOffsetError(buf.size()));
        if (error != null)
            throw finishing ? new RouteError("lookup_failed/", UploadSessionFinishError.lookupFailed(error))
                    : new RouteError("lookup_failed/", error);
        return buf;
    }

    private Metadata write(File f, byte[] data) throws IOException {
        f.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(f);
        try {
            out.write(data);
        } finally {
            out.close();
        }
        return metadata(f);
    }

    // ---- files

    /**
     * The file for an API path ("" or "/" is the root). Names match without case, as on
     * Dropbox; missing names are taken as given. Null for a malformed path.
     */
    private File resolve(String path) {
        if (path == null || (path.length() > 0 && !path.startsWith("/")))
            return null;
        File f = root;
        for (String name : path.split("/")) {
            if (name.length() == 0)
                continue;
            if (name.equals(".") || name.equals(".."))
                return null;
            File next = new File(f, name);
            String[] names = f.list();
            if (!next.exists() && names != null) {
                for (String n : names) {
                    if (n.equalsIgnoreCase(name))
                        next = new File(f, n);
                }
            }
            f = next;
        }
        return f;
    }

    private String displayPath(File f) {
        String rel = root.toURI().relativize(f.toURI()).getPath();
        if (rel.endsWith("/"))
            rel = rel.substring(0, rel.length() - 1);
        return "/" + rel;
    }

    private Metadata metadata(File f) {
        String display = displayPath(f);
        String lower = display.toLowerCase(Locale.ROOT);
        // The id comes from a hash of the lower-case path, so a move or rename gives the file a
        // new id, unlike Dropbox, where a file keeps its id when it is moved.
        String id = "id:" + Integer.toHexString(lower.hashCode());
        if (f.isDirectory())
            return FolderMetadata.newBuilder(f.getName(), id).withPathLower(lower).withPathDisplay(display).build();
        Date modified = new Date(f.lastModified());
        return FileMetadata.newBuilder(f.getName(), id, modified, modified, rev(f), f.length())
                .withPathLower(lower).withPathDisplay(display).build();
    }

    private static String rev(File f) {
        return String.format(Locale.ROOT, "%09x", f.lastModified());
    }

    private SharedLinkMetadata link(File f) {
        String url = links.get(displayPath(f).toLowerCase(Locale.ROOT));
        LinkPermissions permissions = new LinkPermissions(true);
        if (f.isDirectory())
            return new FolderLinkMetadata(url, f.getName(), permissions);
        Date modified = new Date(f.lastModified());
        return new FileLinkMetadata(url, f.getName(), permissions, modified, modified, rev(f), f.length());
    }

    private ListFolderResult page(File dir, int start) {
        File[] all = dir.listFiles();
        Arrays.sort(all);
        List<Metadata> entries = new ArrayList<Metadata>();
        int end = Math.min(all.length, start + pageSize);
        for (int i = start; i < end; i++)
            entries.add(metadata(all[i]));
        String cursor = Base64.getUrlEncoder().encodeToString(
                (end + "\n" + displayPath(dir)).getBytes(StandardCharsets.UTF_8));
        return new ListFolderResult(entries, cursor, end < all.length);
    }

    private static WriteError conflict(File f) {
        return WriteError.conflict(f.isDirectory() ? WriteConflictError.FOLDER : WriteConflictError.FILE);
    }

    private static long usedSpace(File f) {
        if (!f.isDirectory())
            return f.length();
        long sum = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children)
                sum += usedSpace(c);
        }
        return sum;
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children)
                deleteTree(c);
        }
        f.delete();
    }

    private static void copyTree(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File c : from.listFiles())
                copyTree(c, new File(to, c.getName()));
        } else {
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- HTTP and JSON

    private static long rangeStart(String range) {
        if (range == null || !range.startsWith("bytes="))
            return 0;
        String start = range.substring(6, range.indexOf('-'));
        return start.length() == 0 ? 0 : Long.parseLong(start);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type",
                body.startsWith("{") || body.equals("null") ? "application/json" : "text/plain");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[64 * 1024];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        return out.toByteArray();
    }

    /**
     * JSON that can go in an HTTP header: characters past ASCII as \\u escapes.
     */
    private static String headerSafe(String json) {
        StringBuilder sb = new StringBuilder();
        for (char c : json.toCharArray()) {
            if (c > 0x7e)
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            else
                sb.append(c);
        }
        return sb.toString();
    }

    private static Map<String, String> form(String query) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (query == null)
            return map;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    /**
     * The tag of a union value, sent either as "tag" or as {".tag": "tag", ...}.
     */
    private static String tag(Object union) {
        return union instanceof Map ? (String) ((Map<?, ?>) union).get(".tag") : (String) union;
    }

    private static Object parse(String json) throws IOException {
        JsonParser p = new JsonFactory().createParser(json);
        try {
            p.nextToken();
            return value(p);
        } finally {
            p.close();
        }
    }

    private static Object value(JsonParser p) throws IOException {
        JsonToken t = p.getCurrentToken();
        if (t == JsonToken.START_OBJECT) {
            Map<String, Object> map = new LinkedHashMap<String, Object>();
            while (p.nextToken() == JsonToken.FIELD_NAME) {
                String name = p.getCurrentName();
                p.nextToken();
                map.put(name, value(p));
            }
            return map;
        }
        if (t == JsonToken.START_ARRAY) {
            List<Object> list = new ArrayList<Object>();
            while (p.nextToken() != JsonToken.END_ARRAY)
                list.add(value(p));
            return list;
        }
        if (t == JsonToken.VALUE_STRING)
            return p.getText();
        if (t == JsonToken.VALUE_NUMBER_INT)
            return p.getLongValue();
        if (t == JsonToken.VALUE_NUMBER_FLOAT)
            return p.getDoubleValue();
        if (t == JsonToken.VALUE_TRUE || t == JsonToken.VALUE_FALSE)
            return p.getBooleanValue();
        return null;
    }
}
