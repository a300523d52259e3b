/*
 * STAND-IN, not the card gateway. The app's card gateway SDK (com.sylatix.gateway.android.sdk, itself a
 * stand-in here: c_2) sends PaymentRepository's session updates (PUT
 * /api/rest/version/<v>/merchant/<id>/session/<id>) to the address of the setting
 * "sylatix.gateway.address"; this small HTTP server on loopback answers them for runs and tests. A session
 * update only hands the gateway the card's details (nothing is paid there): it is stored when the request is
 * well formed; the payment itself is the backend's (BackendStandIn declines it unless a test sets
 * acceptingCards). start() points the setting at it.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GatewayStandIn {
    private static final Pattern SESSION = Pattern.compile("/api/rest/version/(\\d+)/merchant/([^/]+)/session/([^/]+)");

    private final HttpServer server;
    /** Every request: "METHOD path body". */
    public final List<String> log = new ArrayList<>();

    private GatewayStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free loopback port and sets "sylatix.gateway.address" to it. */
    public static GatewayStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        GatewayStandIn gateway = new GatewayStandIn(server);
        server.createContext("/", gateway::handle);
        server.start();
        System.setProperty("sylatix.gateway.address", gateway.address());
        return gateway;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("sylatix.gateway.address");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String path = exchange.getRequestURI().getPath();
        synchronized (log) {
            log.add(exchange.getRequestMethod() + " " + path + " " + body);
        }
        Matcher matcher = SESSION.matcher(path);
        JsonObject answer = new JsonObject();
        int status;
        if (!matcher.matches() || !"PUT".equals(exchange.getRequestMethod())) {
            status = 404;
            answer.add("error", error("INVALID_REQUEST", "Unknown operation"));
        } else if (!("Basic " + java.util.Base64.getEncoder().encodeToString(("merchant." + matcher.group(2) + ":"
                + matcher.group(3)).getBytes(StandardCharsets.UTF_8))).equals(exchange.getRequestHeaders().getFirst("Authorization"))
                && Integer.parseInt(matcher.group(1)) >= 50) {
            status = 401;
            answer.add("error", error("INVALID_REQUEST", "Not authorized for this session"));
        } else {
            status = 200;
            answer.addProperty("merchant", matcher.group(2));
            JsonObject session = new JsonObject();
            session.addProperty("id", matcher.group(3));
            session.addProperty("updateStatus", "SUCCESS");
            answer.add("session", session);
            answer.addProperty("version", matcher.group(1));
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String cause, String explanation) {
        JsonObject error = new JsonObject();
        error.addProperty("cause", cause);
        error.addProperty("explanation", explanation);
        return error;
    }
}
