/*
 * Runs the JDK's HttpServer as a JUnit rule, started in before() and stopped in after(). Tests put
 * bodies by path and read received to see what was requested. One handler serves every path from
 * the shared map, answering a Range request with 206 and the rest of the body.
 */
package testing;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A tiny server on 127.0.0.1 for the ad SDKs' addresses: answers each path with the body put for it
 * (404 for others, a byte range when asked for one) and keeps what it received ("PATH BODY" a line).
 * Use as {@code @Rule public LocalPages pages = new LocalPages();}
 */
public class LocalPages extends ExternalResource {

    /**
     * Concurrent, as the server's handler thread reads it while the test thread puts bodies.
     */
    public final Map<String, byte[]> bodies = new ConcurrentHashMap<>();
    /**
     * Written on the handler thread and read by the test, so a copy-on-write list lets it be read
     * while it grows.
     */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /**
     * Valid only after before() has started the server, as the port comes from it.
     */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void put(String path, String body) {
        bodies.put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected void before() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system's default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A context at "/" matches every request path, so a single handler serves them all.
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read in full before replying; with no body the line is just the path and
            // a space.
            received.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = bodies.get(path);
            String range = exchange.getRequestHeaders().getFirst("Range");
            int status = body == null ? 404 : 200;
            if (body != null && range != null) {
                // Every non-digit is dropped: for "bytes=100-" this gives 100, and the reply is
                // the body from byte 100 on.
                int from = Integer.parseInt(range.replaceAll("\\D", ""));
                body = java.util.Arrays.copyOfRange(body, from, body.length);
                status = 206;
            }
            // HttpServer treats a length of -1 as no body, while 0 would mean a chunked body of
            // unknown length, so a missing or empty body is sent as -1.
            exchange.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
            // Closing the response stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    @Override
    protected void after() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }
}
