// Stand-in for the consent platform's server (it can't be had): receives the personal-data
// requests that the consent screens post (the app's setting freetelec.consent.endpoint points
// here), records them on the box and answers success, or an error for a request that can't be
// served.
package fakebox;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import cmp.sdk.core.storage.TcStringDecoder;

/**
 * Listens on a free local port, registered with the box for closing. Requests are recorded, then
 * judged in order: not POST or consent string undecodable, 400; no flag set, 400; access or
 * rectify without "@" in the e-mail, 422; else 200 with a running count. Missing fields or
 * non-JSON give 400.
 */
public class FakeConsentServer implements Closeable {
    private final FakeFreebox box;
    private final HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    public FakeConsentServer(FakeFreebox box) throws IOException {
        this.box = box;
        server = HttpServer.create(new InetSocketAddress(FakeFreebox.HOST, 0), 0);
        server.createContext("/data-request", this::handle);
        server.start();
        box.add(this);
    }

    /** The address to set as freetelec.consent.endpoint. */
    public String endpoint() {
        return "http://" + FakeFreebox.HOST + ":" + server.getAddress().getPort() + "/data-request";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int code;
        String answer;
        try {
            JSONObject request = new JSONObject(body);
            boolean access = request.getBoolean("access"), rectify = request.getBoolean("rectify"),
                    optOut = request.getBoolean("optOut");
            String email = request.optString("email");
            box.record("consent request vendor=" + request.getInt("vendorId") + " access=" + access
                    + " rectify=" + rectify + " optOut=" + optOut + " email=" + email
                    + " consent=" + request.getString("consentString"));
            if (!"POST".equals(exchange.getRequestMethod())
                    || TcStringDecoder.INSTANCE.decode(request.getString("consentString")) == null) {
                code = 400;
                answer = "{\"error\":\"no valid consent string\"}";
            } else if (!access && !rectify && !optOut) {
                code = 400;
                answer = "{\"error\":\"nothing requested\"}";
            } else if ((access || rectify) && !email.contains("@")) {
                code = 422;
                answer = "{\"error\":\"an e-mail address is needed to answer\"}";
            } else {
                code = 200;
                answer = "{\"request\":" + requests.incrementAndGet() + "}";
            }
        } catch (JSONException e) {
            box.record("consent request unreadable: " + body);
            code = 400;
            answer = "{\"error\":\"unreadable request\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
