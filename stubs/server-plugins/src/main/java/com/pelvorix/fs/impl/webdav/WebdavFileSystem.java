// Stands in for the server plug-in's WebDAV file system, which the real app installs from the
// store (pop/plugin/PluginInstaller, ui/dialog/NetworkTypeClickListener,
// NetworkLocationClickListener); hands on to OkHttp and jackrabbit-webdav.
package com.pelvorix.fs.impl.webdav;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.server.ServerFileItem;
import com.pelvorix.fs.impl.server.ServerFileSystem;

import org.apache.jackrabbit.webdav.DavConstants;
import org.apache.jackrabbit.webdav.MultiStatus;
import org.apache.jackrabbit.webdav.MultiStatusResponse;
import org.apache.jackrabbit.webdav.property.DavProperty;
import org.apache.jackrabbit.webdav.property.DavPropertyName;
import org.apache.jackrabbit.webdav.property.DavPropertyNameSet;
import org.apache.jackrabbit.webdav.property.DavPropertySet;
import org.apache.jackrabbit.webdav.xml.DomUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * WebDAV servers, "webdav://user:password@host[:port]/path" over HTTP and "webdavs://" over
 * HTTPS: folders are listed with PROPFIND, made with MKCOL, renamed with MOVE; the requests go
 * through OkHttp, their XML is Jackrabbit's WebDAV model. A file written is kept in the cache
 * folder until it is closed, then sent with one PUT.
 */
public class WebdavFileSystem extends ServerFileSystem {
    private static final MediaType XML = MediaType.get("application/xml; charset=utf-8");
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final DavPropertyNameSet PROPERTIES = new DavPropertyNameSet();

    static {
        PROPERTIES.add(DavPropertyName.RESOURCETYPE);
        PROPERTIES.add(DavPropertyName.GETCONTENTLENGTH);
        PROPERTIES.add(DavPropertyName.GETLASTMODIFIED);
    }

    public WebdavFileSystem() {
        super("WebDAV");
    }

    /** The HTTP address of a path on its server. */
    static String url(String path, String remote) throws FileSystemException {
        boolean secure = path.toLowerCase(Locale.US).startsWith("webdavs://");
        try {
            return new URI(secure ? "https" : "http", null, PathUtils.getHost(path),
                    port(path, secure ? 443 : 80), remote, null, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw failure("Can't reach " + PathUtils.toDisplayPath(path), e);
        }
    }

    /** A client that logs on as the path's user when the server asks. */
    static OkHttpClient client(String path) {
        String user = PathUtils.getUserName(path);
        if (user == null) {
            return HTTP;
        }
        String password = PathUtils.getPassword(path);
        return HTTP.newBuilder()
                .authenticator(new BasicAuthenticator(Credentials.basic(user, password == null ? "" : password)))
                .build();
    }

    /** Sends the request; a refused logon or an answer other than 2xx is thrown. */
    Response execute(Request request, String path, String what) throws FileSystemException {
        Response response;
        try {
            response = client(path).newCall(request).execute();
        } catch (IOException e) {
            throw connectFailure(path, e);
        }
        if (response.isSuccessful()) {
            return response;
        }
        response.close();
        throw refused(response, path, what);
    }

    /** The server's refusal: a refused logon (401), or what it answered. */
    private FileSystemException refused(Response response, String path, String what) {
        if (response.code() == 401) {
            return logonFailure(path, new IOException(response.code() + " " + response.message()));
        }
        return new FileSystemException(what + " " + PathUtils.toDisplayPath(path) + ": " + response.code()
                + " " + response.message());
    }

    private static boolean isCollection(Object value) {
        if (value instanceof Node) {
            return "collection".equals(((Node) value).getLocalName());
        }
        if (value instanceof Collection) {
            for (Object part : (Collection<?>) value) {
                if (isCollection(part)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ServerFileItem item(String path, DavPropertySet properties) {
        DavProperty<?> type = properties.get(DavPropertyName.RESOURCETYPE);
        DavProperty<?> length = properties.get(DavPropertyName.GETCONTENTLENGTH);
        DavProperty<?> modified = properties.get(DavPropertyName.GETLASTMODIFIED);
        long size = 0;
        long time = 0;
        try {
            if (length != null && length.getValue() != null) {
                size = Long.parseLong(length.getValue().toString().trim());
            }
            if (modified != null && modified.getValue() != null) {
                time = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
                        .parse(modified.getValue().toString().trim()).getTime();
            }
        } catch (NumberFormatException | ParseException ignored) {
        }
        return new ServerFileItem(path, type != null && isCollection(type.getValue()), size, time);
    }

    /** The PROPFIND body asking for the properties an item shows. */
    private static RequestBody propfindBody() throws Exception {
        Document document = DomUtil.createDocument();
        Element propfind = DomUtil.addChildElement(document, DavConstants.XML_PROPFIND, DavConstants.NAMESPACE);
        propfind.appendChild(PROPERTIES.toXml(document));
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        DomUtil.transformDocument(document, xml);
        return RequestBody.create(xml.toByteArray(), XML);
    }

    /** The responses of a PROPFIND of depth 0 (the item) or 1 (a folder and its items); null when there is nothing. */
    private MultiStatusResponse[] propfind(String path, String remote, int depth, String what) throws FileSystemException {
        Request request;
        try {
            request = new Request.Builder().url(url(path, remote)).header("Depth", String.valueOf(depth))
                    .method("PROPFIND", propfindBody()).build();
        } catch (FileSystemException e) {
            throw e;
        } catch (Exception e) {
            throw failure(what + " " + PathUtils.toDisplayPath(path), e);
        }
        Response response;
        try {
            response = client(path).newCall(request).execute();
        } catch (IOException e) {
            throw connectFailure(path, e);
        }
        try {
            if (response.code() == 404 && depth == 0) {
                return null;
            }
            if (response.code() != 207) {
                throw refused(response, path, what);
            }
            Document document = DomUtil.parseDocument(response.body().byteStream());
            return MultiStatus.createFromXml(document.getDocumentElement()).getResponses();
        } catch (FileSystemException e) {
            throw e;
        } catch (Exception e) {
            throw failure(what + " " + PathUtils.toDisplayPath(path), e);
        } finally {
            response.close();
        }
    }

    @Override
    protected List<FileItem> list(String path, String remote) throws FileSystemException {
        List<FileItem> items = new ArrayList<FileItem>();
        String self = trimmed(remote);
        for (MultiStatusResponse entry : propfind(path, remote, 1, "Can't list")) {
            String href = trimmed(URI.create(entry.getHref()).getPath());
            if (href.equals(self)) {
                continue;
            }
            String name = href.substring(href.lastIndexOf('/') + 1);
            items.add(item(path + name, entry.getProperties(200)));
        }
        return items;
    }

    @Override
    protected FileItem stat(String path, String remote) throws FileSystemException {
        MultiStatusResponse[] entries = propfind(path, remote, 0, "Can't read");
        return entries == null || entries.length == 0 ? null : item(path, entries[0].getProperties(200));
    }

    @Override
    protected void makeFolder(String path, String remote) throws FileSystemException {
        execute(new Request.Builder().url(url(path, remote)).method("MKCOL", null).build(), path, "Can't create").close();
    }

    @Override
    protected void deleteOne(String path, String remote, boolean folder) throws FileSystemException {
        execute(new Request.Builder().url(url(path, folder ? remote + "/" : remote)).delete().build(), path,
                "Can't delete").close();
    }

    @Override
    protected void move(String path, String remote, String newRemote) throws FileSystemException {
        execute(new Request.Builder().url(url(path, remote)).method("MOVE", null)
                .header("Destination", url(path, newRemote)).header("Overwrite", "F").build(), path, "Can't rename").close();
    }

    @Override
    protected InputStream read(String path, String remote, long offset) throws FileSystemException {
        Request.Builder get = new Request.Builder().url(url(path, remote));
        if (offset > 0) {
            get.header("Range", "bytes=" + offset + "-");
        }
        Response response = execute(get.build(), path, "Can't read");
        InputStream in = new WebdavInputStream(response);
        try {
            // a server that sends the whole file: its start is dropped
            skipFully(in, response.code() == 206 ? 0 : offset);
            return in;
        } catch (IOException e) {
            response.close();
            throw failure("Can't read " + PathUtils.toDisplayPath(path), e);
        }
    }

    @Override
    protected OutputStream write(String path, String remote, boolean append) throws FileSystemException {
        File cache;
        try {
            cache = File.createTempFile("webdav", ".part", FexApplication.getInstance().getCacheDir());
        } catch (IOException e) {
            throw failure("Can't write " + PathUtils.toDisplayPath(path), e);
        }
        try {
            OutputStream out = new FileOutputStream(cache);
            if (append && stat(path, remote) != null) {
                try (InputStream in = read(path, remote, 0)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return new WebdavOutputStream(this, out, cache, path, url(path, remote));
        } catch (IOException e) {
            cache.delete();
            throw failure("Can't write " + PathUtils.toDisplayPath(path), e);
        } catch (FileSystemException e) {
            cache.delete();
            throw e;
        }
    }
}
