/*
 * Stand-in for the app's backend, which can't be had here: a small working replacement written
 * from the calls the app's ApiInterface makes, on the same paths. Every answer is computed from
 * the request and the in-memory state (Store), seeded from seed.json. Run it with
 * `mvn -q -f stubs/server/pom.xml compile exec:java` (port 8090, or -Dexec.args=<port>); tests
 * start it in-process with StubServer.start(0).
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** Answers one call; the result is written as JSON. */
    public interface Handler {
        Object handle(Request request) throws Reply;
    }

    /** One call: its parameters (query string, form fields, text parts), file parts and user. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject user;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** The named parameter as a number; a missing or malformed one is refused with a 422. */
        public double number(String name) throws Reply {
            try {
                return Double.parseDouble(param(name));
            } catch (NumberFormatException e) {
                throw Reply.error(422, "The " + name + " must be a number.");
            }
        }
    }

    /** An error answer: the status and a JSON body with its message. */
    public static class Reply extends Exception {
        final int status;
        final JsonObject body;

        Reply(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }

        public static Reply error(int status, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("message", message);
            return new Reply(status, body);
        }

        /** A field's validation error, keyed by the field's name (as register reads it). */
        public static Reply field(String field, String message) {
            JsonObject body = new JsonObject();
            body.addProperty(field, message);
            return new Reply(422, body);
        }
    }

    private static final Gson GSON = new Gson();

    public final Store store;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> signedIn = new HashMap<>();

    private StubServer(int port) throws IOException {
        store = new Store();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        Accounts.register(this);
        Wallet.register(this);
        Payments.register(this);
        Places.register(this);
        Rides.register(this);
        RideFlow.register(this);
        Trips.register(this);
    }

    /** Starts a server on the given port (0: any free port) of this machine. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    /** A call anyone may make. */
    public void open(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
        signedIn.put(method + " " + path, false);
    }

    /** A call that needs the user's access token ("Bearer <token>"). */
    public void user(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
        signedIn.put(method + " " + path, true);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String key = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            Handler handler = routes.get(key);
            if (handler == null) throw Reply.error(404, "No such call: " + key);
            Request request = parse(exchange);
            if (signedIn.get(key)) {
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                request.user = auth == null ? null : store.userByToken(auth.replaceFirst("^Bearer ", ""));
                if (request.user == null) throw Reply.error(401, "Unauthenticated.");
            }
            synchronized (store) {
                answer = handler.handle(request);
            }
        } catch (Reply reply) {
            status = reply.status;
            answer = reply.body;
        } catch (RuntimeException e) {
            status = 500;
            answer = Reply.error(500, String.valueOf(e)).body;
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        decode(exchange.getRequestURI().getRawQuery(), request.params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(exchange.getRequestBody());
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        }
        return request;
    }

    private static void decode(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException ignored) {
            }
        }
    }

    /** Splits a multipart body: text parts become parameters, parts with a filename become files. */
    private static void multipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(headers, "name");
            if (name == null) continue;
            if (attribute(headers, "filename") != null) {
                request.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) at = headers.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stub server listening on http://127.0.0.1:" + stub.port() + "/");
    }
}
