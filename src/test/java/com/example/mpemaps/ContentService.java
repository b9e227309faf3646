/*
 * Test helpers shared by every test class. start launches, once per JVM, a ContentHost HTTP server
 * on a temporary folder plus two fixed endpoints. serve writes files into that folder, received
 * reads back everything the server has printed, and goOffline and waitFor change and poll the
 * Robolectric device. The folder and the print buffer are static and the buffer is never emptied,
 * so all classes share one server and one growing log, which tests search with contains.
 */
package com.example.mpemaps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import contenthost.ContentHost;

/**
 * The content-service stand-in, started once for the whole test run on a temporary folder, and a
 * wait for the app's network threads, and a way to take the device offline. https://www.content-host.example/api/broken/ answers
 * every request with a page that is not JSON, .../api/accents/ with a UTF-8 JSON object whose
 * name is not ASCII.
 */
public final class ContentService {

    /**
     * Null until the first start; it doubles as the sign that the server is already running.
     */
    private static Path folder;
    private static final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private ContentService() {
    }

    public static synchronized void start() throws Exception {
        // The methods are synchronized on the class, so two callers can't start two servers.
        if (folder == null) {
            folder = Files.createTempDirectory("content-host");
            // Whatever the host prints lands in received as UTF-8, and println flushes each line
            // at once.
            HttpServer server = ContentHost.start(folder, new PrintStream(received, true, "UTF-8"));
            // Answers with a body that is not JSON, as a broken service would.
            server.createContext("/api/broken/", exchange -> answer(exchange, "<html>Service unavailable</html>"));
            // Answers with a JSON object whose text is not ASCII, in UTF-8.
            server.createContext("/api/accents/", exchange -> answer(exchange, "{\"name\":\"Árvore Café\"}"));
        }
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        // The request body is read to its end first, so the exchange is closed only after the
        // whole request has been consumed.
        exchange.getRequestBody().readAllBytes();
        byte[] page = body.getBytes(StandardCharsets.UTF_8);
        // A positive length sends a fixed Content-Length of UTF-8 bytes; for the accented reply
        // this is more than its character count.
        exchange.sendResponseHeaders(200, page.length);
        exchange.getResponseBody().write(page);
        exchange.close();
    }

    /** Serves data at https://www.content-host.example/path. */
    public static synchronized void serve(String path, byte[] data) throws Exception {
        start();
        // path is relative, so maps/7/img1.jpg becomes folder/maps/7/img1.jpg, and its parent
        // folders are created first.
        Path file = folder.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, data);
    }

    /** What the stand-in has printed so far. */
    public static synchronized String received() {
        // Decoded as UTF-8 to match the PrintStream's encoding.
        return new String(received.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Leaves the device with no active network. */
    public static void goOffline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null network info, any check of the active network finds none.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, for at most 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is tested before each pass, so one that already holds returns at once.
        // Each pass idles the main looper so callbacks posted from worker threads can run, then
        // sleeps 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
