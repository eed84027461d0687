/*
 * Builds a stream URL for a ten-byte file through PathUtils and the StreamServer singleton, then
 * fetches it with HttpURLConnection, checking status, content type, Content-Range and body for a
 * whole request, a byte range, a range past the end and two paths that have no stream URL.
 */
package com.pelvorix.android.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.pelvorix.android.util.PathUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** What a cast device gets from the stream server: whole files, byte ranges and the errors. */
@RunWith(RobolectricTestRunner.class)
public class StreamServerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static HttpURLConnection get(String url, String range) throws Exception {
        // openConnection sends nothing; the request goes out on the first call that needs the
        // response, such as getResponseCode.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        return connection;
    }

    private static byte[] body(HttpURLConnection connection) throws Exception {
        // For an error status getInputStream throws, so this is used only on answers of 200 and
        // 206.
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void servesTheFileWholeOrTheRangeAsked() throws Exception {
        // A space in both folder and file name makes the URL carry encoded characters, as the %20
        // replaced at the end shows.
        File file = new File(tmp.newFolder("a b"), "clip 1.mp4");
        Files.write(file.toPath(), "0123456789".getBytes());
        String url = PathUtils.buildStreamUrl(file.getPath(), StreamServer.getInstance(), true, true);

        HttpURLConnection whole = get(url, null);
        assertEquals(200, whole.getResponseCode());
        assertEquals("video/mp4", whole.getContentType());
        assertArrayEquals("0123456789".getBytes(), body(whole));

        HttpURLConnection part = get(url, "bytes=2-5");
        assertEquals(206, part.getResponseCode());
        // Range ends are inclusive: bytes 2 to 5 of ten are four bytes, "2345".
        assertEquals("bytes 2-5/10", part.getHeaderField("Content-Range"));
        assertArrayEquals("2345".getBytes(), body(part));

        // Offset 10 is one past the last byte of a ten-byte file, so the range can't be met.
        assertEquals(416, get(url, "bytes=10-").getResponseCode());
        assertEquals(404, get(url + "x", null).getResponseCode());
        // a file beside it that no stream URL was made for
        Files.write(new File(file.getParentFile(), "other.mp4").toPath(), "x".getBytes());
        assertEquals(404, get(url.replace("clip%201.mp4", "other.mp4"), null).getResponseCode());
    }
}
