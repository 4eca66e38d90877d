/*
 * Subclasses implement answer, and handle runs it while holding the State monitor. handle then
 * maps the result, or a thrown Fail, to status, headers and body, and turns any other exception
 * into a 500 JSON error.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Local stand-in plumbing: one loopback HTTP server (JDK httpserver, ephemeral port) with the small
 * request, reply and JSON helpers the stub servers share. Requests are answered one at a time
 * under the shared {@link State}.
 */
abstract class StubServer implements HttpHandler {
    static final ObjectMapper JSON = new ObjectMapper();
    final State state;
    private final HttpServer http;

    StubServer(State state) {
        this.state = state;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    void stop() {
        http.stop(0);
    }

    /** Answers one request: a JsonNode goes out as JSON with 200, null as 204, a Reply as it is. */
    abstract Object answer(Req r) throws Exception;

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req(ex);
            Object o;
            synchronized (state) {
                o = answer(r);
            }
            reply = o instanceof Reply x ? x : o == null ? new Reply(204, null, null, null) : json(200, (JsonNode) o);
        } catch (Fail f) {
            reply = json(f.status, obj("error", f.getMessage()));
        } catch (Exception e) {
            reply = json(500, obj("error", String.valueOf(e)));
        }
        if (reply.location != null) {
            ex.getResponseHeaders().set("Location", reply.location);
        }
        if (reply.type != null) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
        }
        // Every 401 gets the same Bearer invalid_token challenge, whatever the cause.
        if (reply.status == 401) {
            ex.getResponseHeaders().set("WWW-Authenticate", "Bearer error=\"invalid_token\"");
        }
        byte[] body = reply.body == null ? new byte[0] : reply.body;
        // In the JDK httpserver API, a length of -1 sends no body, which the 204 and other empty
        // replies need.
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Reply json(int status, JsonNode node) {
        try {
            return new Reply(status, "application/json; charset=utf-8", JSON.writeValueAsBytes(node), null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An object from name/value pairs; values go through Jackson, so records, lists and nulls work. */
    static ObjectNode obj(Object... kv) {
        ObjectNode o = JSON.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) {
            o.set((String) kv[i], kv[i + 1] instanceof JsonNode n ? n : JSON.valueToTree(kv[i + 1]));
        }
        return o;
    }

    static ArrayNode arr(List<? extends JsonNode> items) {
        return JSON.createArrayNode().addAll(items);
    }

    /** Slices a list into a page (1-based, per page at least 1). */
    static <T> List<T> page(List<T> all, int page, int perPage) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * perPage));
        return all.subList(from, Math.min(all.size(), from + perPage));
    }

    static int pages(int total, int perPage) {
        return Math.max(1, (total + perPage - 1) / perPage);
    }

    static Fail fail(int status, String message) {
        return new Fail(status, message);
    }

    /** The live token a request carries as "Bearer" or "DPoP"; else 401. A DPoP proof, when sent, is checked. */
    State.Token caller(Req r) {
        String auth = r.header("Authorization");
        String[] parts = auth == null ? new String[0] : auth.trim().split("\\s+", 2);
        // The token is looked up only in the State's map, and the Bearer and DPoP prefixes are
        // accepted alike. A proof is checked only when a DPoP header is present.
        State.Token t = parts.length == 2 && parts[0].matches("(?i)bearer|dpop") ? state.tokens.get(parts[1]) : null;
        if (t == null || !t.kind.equals("access") || !t.live()) {
            throw fail(401, "invalid_token");
        }
        if (r.header("DPoP") != null) {
            AuthServer.checkProof(r);
        }
        return t;
    }

    /** The signed-in person behind a request, or null for a client-only token. */
    State.Staff me(Req r) {
        return state.person(caller(r).subject);
    }

    record Part(String name, byte[] data, String fileName, String type) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    record Reply(int status, String type, byte[] body, String location) {
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: method, path, query, headers and body, with form, JSON and multipart readers. */
    static final class Req {
        final String method, path, rawQuery;
        final HttpExchange ex;
        final byte[] body;
        final Map<String, List<String>> query;
        private Map<String, List<String>> form;
        private JsonNode json;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            rawQuery = ex.getRequestURI().getRawQuery();
            query = decode(rawQuery);
            body = ex.getRequestBody().readAllBytes();
        }

        static Map<String, List<String>> decode(String s) {
            Map<String, List<String>> m = new LinkedHashMap<>();
            if (s != null && !s.isEmpty()) {
                for (String pair : s.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            return m;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** Path groups when method and path match the pattern, else null. */
        String[] match(String method, String pattern) {
            Matcher m = Pattern.compile(pattern).matcher(path);
            if (!this.method.equals(method) || !m.matches()) {
                return null;
            }
            String[] g = new String[m.groupCount() + 1];
            for (int i = 0; i <= m.groupCount(); i++) {
                g[i] = m.group(i) == null ? null : URLDecoder.decode(m.group(i), StandardCharsets.UTF_8);
            }
            return g;
        }

        Map<String, List<String>> form() {
            if (form == null) {
                String type = String.valueOf(header("Content-Type"));
                form = type.startsWith("application/x-www-form-urlencoded")
                        ? decode(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<>();
            }
            return form;
        }

        JsonNode json() throws IOException {
            if (json == null) {
                json = body.length == 0 || !String.valueOf(header("Content-Type")).contains("json")
                        ? JSON.createObjectNode() : JSON.readTree(body);
            }
            return json;
        }

        /** A parameter from the query, the form body or a top-level JSON field, in that order. */
        String param(String name) throws IOException {
            List<String> v = query.containsKey(name) ? query.get(name) : form().get(name);
            if (v != null && !v.isEmpty()) {
                return v.get(0);
            }
            JsonNode j = json().get(name);
            return j == null || j.isNull() ? null : j.asText();
        }

        int intParam(String name, int fallback) throws IOException {
            String v = param(name);
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        }

        List<String> all(String name) {
            return query.getOrDefault(name, List.of());
        }

        /** Multipart parts in order. */
        List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            String type = String.valueOf(header("Content-Type"));
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            // The body is split as ISO-8859-1 so each byte maps to one char, and file bytes
            // survive the round trip back through getBytes.
            for (String chunk : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                String head = split < 0 ? "" : chunk.substring(0, split);
                Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    String value = chunk.substring(split + 4);
                    value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    parts.add(new Part(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1),
                            file.find() ? file.group(1) : null, ct.find() ? ct.group(1) : null));
                }
            }
            return parts;
        }
    }
}
