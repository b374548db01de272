/*
 * An HttpServer on the loopback address answers category files, the image and custom bodies,
 * logging each answered path in served. Tests can override a path through bodies or delay one
 * through hold and release. Robolectric's main looper is paused and moves only when idled. waitFor
 * and settle therefore alternate idling it with real sleeps, so replies that Volley's background
 * threads post get delivered. titles reads the grid's shown cells, and tap sends a synthetic
 * touch.
 */
package com.ElleNia.GtaMods.Addons;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ElleNia.GtaMods.Addons.Utils.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The tests' catalogue server on 127.0.0.1 (a random port, set as Constants.api_a), and the waits
 * and taps the tests share. /GTA4/Cars.json holds "GTA4 Cars 1" and "GTA4 Cars 2", and so on for
 * every file, unless a test sets another body; /img.png is a 1x1 PNG.
 */
public class TestCatalogue {

    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * matches() needs the whole path, such as /GTA5/Cars.json: the game is group 1 and the
     * word-only file name is group 2. Paths like /GTA6/x.json or /GTA5/a-b.json get a 404.
     */
    static final Pattern FILE = Pattern.compile("/(GTA[45])/(\\w+)\\.json");

    public final String base;
    /**
     * These are concurrent collections because handlers run on the server's pool while the tests
     * read them on the test thread.
     */
    public final List<String> served = new CopyOnWriteArrayList<>();
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final HttpServer server;
    /**
     * A one-shot latch: after release, every later request for heldPath passes straight through.
     */
    private final CountDownLatch released = new CountDownLatch(1);
    private String heldPath;

    public TestCatalogue() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets a held request wait without blocking the other requests, which the
        // last-tab test relies on.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // This overwrites the app's static base URL, so each TestCatalogue constructed replaces
        // the previous one as the app's target.
        Constants.api_a = base;
    }

    /** Answers heldPath only once release() is called. */
    public void hold(String heldPath) {
        this.heldPath = heldPath;
    }

    public void release() {
        released.countDown();
    }

    public String entry(String title, String url) {
        // title and url are pasted into the JSON unescaped, so they must not contain quotes or
        // backslashes.
        return "{\"title\": \"" + title + "\", \"image\": \"" + base + "/img.png\", \"url\": \"" + url + "\"}";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            // The wait lasts at most 10 seconds; after that the request is answered even if
            // release was never called.
            if (path.equals(heldPath)) {
                released.await(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Matcher file = FILE.matcher(path);
        byte[] body = null;
        // A custom body is found by exact path and wins over the default for that path.
        if (bodies.containsKey(path)) {
            body = bodies.get(path).getBytes(StandardCharsets.UTF_8);
        } else if (file.matches()) {
            // For example, /GTA4/Cars.json gives the name "GTA4 Cars" and urls
            // base/dl/GTA4/Cars/1.zip and base/dl/GTA4/Cars/2.zip; the array key is "gta5" for
            // both games.
            String name = file.group(1) + " " + file.group(2);
            body = ("{\"gta5\": [" + entry(name + " 1", base + "/dl/" + name.replace(' ', '/') + "/1.zip") + ", "
                    + entry(name + " 2", base + "/dl/" + name.replace(' ', '/') + "/2.zip") + "]}")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/img.png")) {
            body = PNG;
        }
        // A length of -1 sends no body, which a 404 needs; a 200 declares the exact byte length
        // before writing.
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
        // The path is recorded after close, so it appears only once the response is complete. A
        // held path appears only after release or the timeout.
        served.add(path);
    }

    public void stop() {
        // A delay of 0 closes the server at once, so later requests fail to connect.
        server.stop(0);
    }

    /** Runs the main looper, as the app's own thread would, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds, each advancing the looper by 20 ms and then sleeping 20 ms, which is
        // about 10 s of real waiting before failing.
        for (int i = 0; i < 500; i++) {
            // idleFor advances the paused looper's clock and runs whatever is due, including
            // results Volley has posted to the main thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            // The real sleep gives the server and Volley's threads time to answer between rounds.
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper a while longer, so that a response already sent is delivered. */
    public static void settle() throws InterruptedException {
        // A fixed 25 rounds, about half a second, with no condition to stop early.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The titles the grid shows, cell by cell. */
    public static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // A grid that isn't VISIBLE yields no titles, and only attached children count: the cells
        // that are laid out, not every adapter item.
        for (int i = 0; grid.getVisibility() == View.VISIBLE && i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return titles;
    }

    /** A finger's tap at the centre of a grid cell. */
    public static void tap(RecyclerView grid, int position) {
        View cell = grid.getChildAt(position);
        float x = (cell.getLeft() + cell.getRight()) / 2f;
        float y = (cell.getTop() + cell.getBottom()) / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP comes 50 ms after the DOWN, well under the long-press timeout, so a
        // GestureDetector reads the pair as a single tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
