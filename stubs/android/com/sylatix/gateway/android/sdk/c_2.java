/*
 * STAND-IN for the card gateway SDK's Gateway class (the SDK, com.sylatix.gateway.android.sdk, is not
 * served here; its other classes b_2, e_2, f_2, g_2, h_2, i_2 are copies in src/main/java). Only what
 * the app and those copies call: the merchant id (b), the region (c, 1-4), the request methods (a_2)
 * and a(request), which b_2 runs off the main thread. The gateway is a payment service that is not
 * here: a(request) sends the request to the gateway at the address of the setting
 * "sylatix.gateway.address" (a system property, e.g. http://127.0.0.1:8099, pointed at this machine
 * where a gateway stand-in listens), keeping the path the app built; without the setting no request
 * is sent and the call fails, so nothing is paid.
 */
package com.sylatix.gateway.android.sdk;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class c_2 {
    /** The setting that names the gateway's address. */
    public static final String ADDRESS_SETTING = "sylatix.gateway.address";

    public enum a_2 {
        GET, PUT, POST, DELETE
    }

    /** Merchant id. */
    public String b;
    /** Region: 1 Asia-Pacific, 2 Europe, 3 North America, 4 test. */
    public int c;

    public c_2() {}

    /**
     * Sends the request and returns the gateway's JSON answer as a g_2; an answer with an error
     * status throws e_2 carrying the gateway's explanation.
     */
    public g_2 a(h_2 request) throws Exception {
        String address = System.getProperty(ADDRESS_SETTING);
        if (address == null || address.isEmpty()) {
            throw new e_2("No gateway address is set (" + ADDRESS_SETTING + ")");
        }
        URL target = new URL(new URL(address), new URL(request.a).getFile());
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setRequestMethod(request.b.name());
            connection.setRequestProperty("Content-Type", "application/json");
            if (request.c != null) {
                for (Object header : request.c.entrySet()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) header;
                    connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            Gson gson = new Gson();
            if (request.d != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(gson.toJson(request.d).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            String body = read(status < 400 ? connection.getInputStream() : connection.getErrorStream());
            g_2 response = new g_2();
            Map<String, Object> answer = body.isEmpty() ? null : gson.fromJson(body, new f_2().getType());
            if (answer != null) {
                response.putAll(answer);
            }
            if (status < 200 || status >= 300) {
                Object explanation = response.containsKey("error.explanation") ? response.get("error.explanation") : null;
                throw new e_2(explanation != null ? explanation.toString() : "Gateway answered " + status);
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
