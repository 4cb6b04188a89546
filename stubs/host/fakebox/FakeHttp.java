// Part of the stand-in Freebox (see FakeFreebox): its HTTP side on 127.0.0.1. It serves the box's
// /pub/channels and /pub/remote_control (with the remote's code check: 200, or 403 for a wrong
// code), and the static files the app fetches from its servers when the settings point here: the
// channel backup list, programme range files and channel logos.
package fakebox;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class FakeHttp implements Closeable {
    /** Channel numbers and names served by this box. */
    public static final String[][] CHANNELS = {
        {"1", "Une"}, {"2", "Deux"}, {"3", "Trois"}, {"4", "Quatre"}, {"5", "Cinq"}, {"6", "Six"},
        {"7", "Sept"}, {"8", "Huit"}, {"9", "Neuf"}, {"10", "Dix"}, {"11", "Onze"}, {"12", "Douze"},
        {"13", "Treize"}, {"14", "Quatorze"}, {"15", "Quinze"}, {"16", "Seize"}, {"17", "Dix-sept"},
        {"18", "Dix-huit"}, {"19", "Dix-neuf"}, {"20", "Vingt"}, {"21", "Vingt et un"}, {"22", "Vingt-deux"}};

    private final FakeFreebox box;
    private final HttpServer server;
    /** Range files to serve in place of the generated ones, by range number. */
    public final Map<Integer, String> rangeFiles = new java.util.concurrent.ConcurrentHashMap<>();
    /** The code the box shows for its HTTP remote; requests with another code get 403. */
    public volatile String code = "12345678";

    public FakeHttp(FakeFreebox box) throws IOException {
        this.box = box;
        server = HttpServer.create(new InetSocketAddress(FakeFreebox.HOST, 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** "127.0.0.1:port", as the app's freetelec.http.hosts setting takes it. */
    public String hostPort() {
        return FakeFreebox.HOST + ":" + server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + hostPort();
    }

    /** Points the app's settings for the box's HTTP host and the static servers at this box. */
    public void pointAppHere() {
        System.setProperty("freetelec.http.hosts", hostPort());
        System.setProperty("freetelec.channels.url", baseUrl() + "/freeTelec/backup.txt");
        System.setProperty("freetelec.ranges.url", baseUrl() + "/freeTelec/curProgram/range/");
        System.setProperty("freetelec.logos.url", baseUrl() + "/freeTelec/logos/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        int status = 200;
        byte[] body = new byte[0];
        String type = "text/plain; charset=utf-8";
        if (path.equals("/pub/remote_control")) {
            box.record("key=" + query.get("key") + " long=" + query.get("long") + " code=" + query.get("code"));
            status = code.equals(query.get("code")) ? 200 : 403;
        } else if (path.equals("/pub/channels") || path.equals("/freeTelec/backup.txt")) {
            box.record("GET " + path);
            body = channelsJson().getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        } else if (path.startsWith("/freeTelec/curProgram/range/") && path.endsWith(".txt")) {
            box.record("GET " + path);
            int range = Integer.parseInt(path.replaceAll("\\D", ""));
            body = rangeFiles.getOrDefault(range, rangeFile(range)).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/freeTelec/logos/") && path.endsWith(".png")) {
            body = logo(Integer.parseInt(path.replaceAll("\\D", "")));
            type = "image/png";
        } else {
            status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String channelsJson() {
        StringBuilder json = new StringBuilder("[");
        for (String[] channel : CHANNELS)
            json.append(json.length() > 1 ? "," : "")
                .append("{\"id\":").append(channel[0]).append(",\"name\":\"").append(channel[1]).append("\"}");
        return json.append("]").toString();
    }

    /** The programmes of channels range*20 to range*20+19: id, name, start and end in epoch seconds. */
    static String rangeFile(int range) {
        long now = System.currentTimeMillis() / 1000;
        StringBuilder file = new StringBuilder();
        for (String[] channel : CHANNELS) {
            int id = Integer.parseInt(channel[0]);
            if (id / 20 == range)
                file.append(id).append('\n').append("Journal de ").append(channel[1]).append('\n')
                    .append(now - 15 * 60).append('\n').append(now + 45 * 60).append('\n');
        }
        return file.toString();
    }

    /** A plain placeholder logo: a square in a colour of its own for each channel. */
    static byte[] logo(int id) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((id * 0.13f) % 1f, 0.7f, 0.8f);
        for (int x = 0; x < 32; x++)
            for (int y = 0; y < 32; y++)
                image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> values = new HashMap<>();
        if (query != null)
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        return values;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
