/*
 * Stands in for the maker's recommendation, banner and update servers, which can't be had.
 * Answers from the data files in one folder (list.tsv, apps.tsv, banners.tsv, links.tsv, files/):
 *   GET /recommend              the recommended apps, as JSON
 *   GET /banners                the banner pages, as JSON
 *   GET /updates?apps=p:v,...&page=N   the listed apps the data holds a newer version of, PAGE_SIZE
 *                               a page, with "more" when another page follows
 *   GET /up?package=P&code=V    the newest version of app P, and whether it is newer than V
 *   GET /go/NAME                a redirect to the link NAME has in links.tsv
 *   GET /files/NAME             a file of the folder files/ (icons, previews, banner art)
 * Started on 127.0.0.1 at a free port (new RecommendStandInServer(folder, 0)), or by main().
 */
package com.pelvorix.stubs.recommend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendStandInServer {
    public static final int PAGE_SIZE = 2;
    private final File folder;
    private final HttpServer server;

    public RecommendStandInServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RecommendStandInServer s = new RecommendStandInServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(s.getUrl());
    }

    /** The rows of a tab-separated data file, its first line naming the columns. */
    private List<Map<String, String>> rows(String name) throws IOException {
        List<String> lines = Files.readAllLines(new File(folder, name).toPath(), StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split("\t");
        List<Map<String, String>> rows = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] cells = line.split("\t", -1);
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], i < cells.length ? cells[i] : "");
            }
            rows.add(row);
        }
        return rows;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** A row as a JSON object; columns named *Code or size are numbers. */
    private static String json(Map<String, String> row) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, String> e : row.entrySet()) {
            if (out.length() > 1) {
                out.append(',');
            }
            boolean number = (e.getKey().endsWith("Code") || e.getKey().equals("size")) && !e.getValue().isEmpty();
            out.append(quote(e.getKey())).append(':').append(number ? e.getValue() : quote(e.getValue()));
        }
        return out.append('}').toString();
    }

    private static String array(List<Map<String, String>> rows) {
        StringBuilder out = new StringBuilder("[");
        for (Map<String, String> row : rows) {
            out.append(out.length() > 1 ? "," : "").append(json(row));
        }
        return out.append(']').toString();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange);
            if (path.equals("/recommend")) {
                List<Map<String, String>> apps = new ArrayList<>();
                for (Map<String, String> app : rows("apps.tsv")) {
                    if ("yes".equals(app.get("recommended"))) {
                        apps.add(app);
                    }
                }
                // list.tsv: whether links are resolved in the background (direct) or followed in a page
                boolean direct = "yes".equals(rows("list.tsv").get(0).get("direct"));
                send(exchange, 200, "{\"direct\":" + direct + ",\"items\":" + array(apps) + "}");
            } else if (path.equals("/banners")) {
                send(exchange, 200, "{\"banners\":" + array(rows("banners.tsv")) + "}");
            } else if (path.equals("/updates")) {
                Map<String, Long> installed = new HashMap<>();
                String apps = query.get("apps");
                if (apps != null && !apps.isEmpty()) {
                    for (String app : apps.split(",")) {
                        int colon = app.lastIndexOf(':');
                        installed.put(app.substring(0, colon), Long.parseLong(app.substring(colon + 1)));
                    }
                }
                List<Map<String, String>> newer = new ArrayList<>();
                for (Map<String, String> app : rows("apps.tsv")) {
                    Long code = installed.get(app.get("packageName"));
                    if (code != null && Long.parseLong(app.get("versionCode")) > code) {
                        newer.add(app);
                    }
                }
                int page = Integer.parseInt(query.getOrDefault("page", "0"));
                int from = Math.min(page * PAGE_SIZE, newer.size());
                int to = Math.min(from + PAGE_SIZE, newer.size());
                send(exchange, 200, "{\"more\":" + (to < newer.size()) + ",\"items\":" + array(newer.subList(from, to)) + "}");
            } else if (path.equals("/up")) {
                for (Map<String, String> app : rows("apps.tsv")) {
                    if (app.get("packageName").equals(query.get("package"))) {
                        boolean newer = Long.parseLong(app.get("versionCode")) > Long.parseLong(query.getOrDefault("code", "0"));
                        send(exchange, 200, "{\"newer\":" + newer + ",\"app\":" + json(app) + "}");
                        return;
                    }
                }
                send(exchange, 404, "{}");
            } else if (path.startsWith("/go/")) {
                for (Map<String, String> link : rows("links.tsv")) {
                    if (link.get("name").equals(path.substring(4))) {
                        exchange.getResponseHeaders().set("Location", link.get("target"));
                        exchange.sendResponseHeaders(302, -1);
                        return;
                    }
                }
                send(exchange, 404, "{}");
            } else if (path.startsWith("/files/") && !path.contains("..")) {
                File file = new File(new File(folder, "files"), path.substring(7));
                if (!file.isFile()) {
                    send(exchange, 404, "{}");
                    return;
                }
                byte[] bytes = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            } else {
                send(exchange, 404, "{}");
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
