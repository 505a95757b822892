package ZalroTec;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stands in for the remote REST service: serves a folder of JSON files on 127.0.0.1. GET /x/y gives x/y.json,
 * POST /x with {"lookupName": "N"} gives x/N.json, a missing file 404. Run with: folder port.
 */
public class RestServiceStub
{
    public static HttpServer start(final String folder, final int port) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().replaceAll("/$", "");
            if (exchange.getRequestMethod().equals("POST")) {
                name += "/" + JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject().get("lookupName").getAsString();
            }
            final Path file = Paths.get(folder, name + ".json");
            final byte[] data = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(data.length > 0 ? 200 : 404, data.length > 0 ? data.length : -1);
            exchange.getResponseBody().write(data);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(final String[] args) throws IOException {
        System.out.println("http://127.0.0.1:" + RestServiceStub.start(args[0], Integer.parseInt(args[1])).getAddress().getPort());
    }
}
