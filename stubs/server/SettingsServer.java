/*
 * Stand-in for the app's ad-settings server, which can't be reached here. It answers a POST to
 * /settings whose form field pgname names a package with {"data":[...]} holding that package's
 * row of the data file, and {"data":[]} for a package it doesn't know. The data file is
 * tab-separated: a header line "pgname" and the keys, then one line per package.
 *
 * Start: java stubs/server/SettingsServer.java <port> stubs/server/settings.tsv
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public final class SettingsServer {
    /** Serves the data file on 127.0.0.1 at the port (0 picks a free one) until stopped. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        List<String> lines = Files.readAllLines(dataFile, StandardCharsets.UTF_8);
        String[] keys = lines.get(0).split("\t");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/settings", exchange -> {
            String pgname = null;
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("pgname=")) {
                    pgname = URLDecoder.decode(field.substring("pgname=".length()), StandardCharsets.UTF_8);
                }
            }
            StringBuilder json = new StringBuilder("{\"data\":[");
            for (String line : lines.subList(1, lines.size())) {
                String[] values = line.split("\t", -1);
                if (values[0].equals(pgname)) {
                    for (int i = 1; i < keys.length; i++) {
                        json.append(i == 1 ? "{" : ",").append('"').append(keys[i]).append("\":\"").append(values[i]).append('"');
                    }
                    json.append('}');
                }
            }
            byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args[1]));
        System.out.println("settings server on http://127.0.0.1:" + server.getAddress().getPort() + "/settings");
    }
}
