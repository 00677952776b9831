/*
 * Checks IniDownloader end to end: a real download from the API host that Stubs runs, the static
 * parse rules on a crafted text, and the error strings for a missing or empty key, an HTTP 404 and
 * a refused connection. Every download goes through the download helper. It waits on a Result
 * listener until either callback fires, then asserts that the callback ran on the main looper.
 * Master.API_HOST_NAME is shared static state: the success case expects the downloaded host to be
 * written into it, and the error cases expect an earlier value to be left in place.
 */
package com.cyririo.kasa.ghollak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** IniDownloader: the settings file's lines, and what the start is told when it cannot use them. */
@RunWith(RobolectricTestRunner.class)
public class IniDownloaderTest {

    /**
     * Records whichever callback fired. Data and error both start null, so the wait in download
     * ends on the first one that is set; onMainThread is overwritten by each call.
     */
    private static class Result implements IniDownloader.OnIniDownloadListener {
        Map<String, String> data;
        String error;
        boolean onMainThread;

        @Override
        public void onIniDownloaded(Map<String, String> iniData) {
            data = iniData;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(String error) {
            this.error = error;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    /**
     * Starts the download with the Robolectric application context and blocks in Stubs.await until
     * one callback has stored its value, so the main-thread assertion covers the success and the
     * error path alike.
     */
    private static Result download(String url) throws Exception {
        Result result = new Result();
        new IniDownloader(RuntimeEnvironment.getApplication(), result).execute(url);
        Stubs.await(() -> result.data != null || result.error != null);
        assertTrue(result.onMainThread);
        return result;
    }

    @Test
    public void settingsFromServer() throws Exception {
        Stubs.startApi();
        try {
            // Cleared first, so the later equality proves that this download set the host and no
            // earlier test did.
            Master.API_HOST_NAME = "";
            Result result = download(Master.Ini_URL);
            assertNull(result.error);
            assertEquals(Stubs.API_HOST, result.data.get("API_HOST_NAME"));
            assertEquals(Stubs.API_HOST, Master.API_HOST_NAME);
        } finally {
            Stubs.stopApi();
        }
    }

    @Test
    public void parsing() {
        // The text mixes lines that must be dropped (';' and '#' comments, a blank line, a section
        // header, a line with nothing before '=', a line with no '=') with kept ones. Expected:
        // keys and values trimmed, a \r\n ending removed, a value's own '=' and '?' kept, an empty
        // value kept, and the second KEY overriding the first, which leaves three entries.
        Map<String, String> values = IniDownloader.parse("; API_HOST_NAME=comment\n# KEY=comment\n\n[main]\n"
                + "  API_HOST_NAME = http://127.0.0.1:1/?a=b  \r\nEMPTY=\n=no key\nno equals\nKEY=1\nKEY=2\n");
        assertEquals(3, values.size());
        assertEquals("http://127.0.0.1:1/?a=b", values.get("API_HOST_NAME"));
        assertEquals("", values.get("EMPTY"));
        assertEquals("2", values.get("KEY"));
    }

    @Test
    public void errors() throws Exception {
        // Port 0 lets the system pick a free port, read back below for the base URL. Only the two
        // paths given to serve have handlers, so /missing.ini is answered with 404.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The key appears only inside a comment line, so it must not count as found.
        serve(server, "/nokey.ini", "[main]\n; API_HOST_NAME=http://127.0.0.1:1/\nOTHER=1\n");
        serve(server, "/empty.ini", "API_HOST_NAME=\n");
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // A known value that each failing download below must leave untouched; it is checked
            // at the end.
            Master.API_HOST_NAME = "before";
            assertEquals("API_HOST_NAME not found", download(base + "/nokey.ini").error);
            assertEquals("API_HOST_NAME not found", download(base + "/empty.ini").error);
            assertEquals("HTTP 404", download(base + "/missing.ini").error);
        } finally {
            server.stop(0);
        }
        int closedPort;
        // Binding and then closing a loopback socket yields a port that most likely has no
        // listener, so the request below is refused rather than answered.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        Result refused = download("http://127.0.0.1:" + closedPort + "/settings.ini");
        assertNotNull(refused.error);
        assertNull(refused.data);
        assertEquals("before", Master.API_HOST_NAME);
    }

    /**
     * Answers each request on the path with status 200 and the UTF-8 body, giving the exact byte
     * length so the client reads a fixed-length body.
     */
    private static void serve(HttpServer server, String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }
}
