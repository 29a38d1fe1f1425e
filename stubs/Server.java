import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had here. It answers GET /NAME.rest?… for the
 * feeds listed in stubs/feeds.tsv (a line each item: the feed's name, a tab, the item as JSON)
 * with {"res":[…]}: the page that pageNumber (from 1) and pageCount ask for. Other names get 404.
 * Run from the project's root: java stubs/Server.java [port]   (port 8001 by default, loopback)
 */
public class Server {

    public static void main(String[] args) throws IOException {
        Map<String, List<String>> feeds = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs", "feeds.tsv"), StandardCharsets.UTF_8)) {
            String[] item = line.split("\t", 2);
            feeds.computeIfAbsent(item[0] + ".rest", name -> new ArrayList<>()).add(item[1]);
        }
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8001;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            List<String> items = feeds.get(exchange.getRequestURI().getPath().substring(1));
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], parts.length > 1 ? parts[1] : "");
            }
            String body = "not found";
            if (items != null) {
                int count = Integer.parseInt(query.getOrDefault("pageCount", "10"));
                int from = Math.min((Integer.parseInt(query.getOrDefault("pageNumber", "1")) - 1) * count, items.size());
                body = "{\"res\":[" + String.join(",", items.subList(from, Math.min(from + count, items.size()))) + "]}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(items == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.out.println("Serving " + feeds.keySet() + " on http://127.0.0.1:" + port + "/");
    }
}
