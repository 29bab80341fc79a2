// Stand-in for the aggregator's back end (a server that can't be had here): a small working
// replacement on 127.0.0.1. checkToken answers the uid that the Baidu stand-in signed in with the
// token (a null uid when none); submitRoleInfo records the role report it got.
package backend;

import com.baidu.gamesdk.BDGameSDK;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    /** Each role report's form fields, in the order they came. */
    public final List<Map<String, String>> roles = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/checkToken", exchange -> {
            String uid = BDGameSDK.uidOf(form(exchange).get("token"));
            answer(exchange, "{\"userInfo\":{\"uid\":" + (uid == null ? "null" : "\"" + uid + "\"") + "}}");
        });
        server.createContext("/submitRoleInfo", exchange -> {
            roles.add(form(exchange));
            answer(exchange, "{}");
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
