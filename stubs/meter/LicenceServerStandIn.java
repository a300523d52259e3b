/*
 * STAND-IN, not the meter maker's licence portal. The app asks that portal for a signed licence summary
 * for its taximeter (app/network/LicenseApi.kt, POST apis/device-portal/license-summaries/base64-encoded,
 * form fields deviceModelName, deviceSerialNo, signatureFormat) at the address of its LICENSE_SERVER_URL
 * setting. This plain stand-in is a small HTTP server on loopback (port chosen at start) that always
 * refuses: every request gets 403 and no licence. It records what it was asked.
 */
package stubs.meter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.Closeable;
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

public final class LicenceServerStandIn implements Closeable {
    private final HttpServer server;
    private final List<Map<String, String>> requests = new ArrayList<>();

    public LicenceServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::refuse);
        server.start();
    }

    /** The address to put into the app's LICENSE_SERVER_URL setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The form fields of each request received, in order. */
    public synchronized List<Map<String, String>> requests() {
        return new ArrayList<>(requests);
    }

    private void refuse(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("path", exchange.getRequestURI().getPath());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        synchronized (this) {
            requests.add(form);
        }
        byte[] answer = "{\"code\":403,\"status\":\"error\",\"message\":\"no licence for this device\"}"
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(403, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
