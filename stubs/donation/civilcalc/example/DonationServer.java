// Stand-in for the donation server (civilcalc.example), which can't be had here: a small real HTTP
// server on this machine that answers /civil_calc_donation/check_donated.php?dev_id=ID with "true"
// for a device id that the caller marked as donated, and "false" for every other one.
package civilcalc.example;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DonationServer {
    private final Set<String> donated = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    /** Listens on the given port of 127.0.0.1 (80 for the app's URL). */
    public DonationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/civil_calc_donation/check_donated.php", exchange -> {
            String id = "";
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("dev_id=")) {
                    id = pair.substring("dev_id=".length());
                }
            }
            byte[] body = String.valueOf(donated.contains(id)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public void markDonated(String deviceId) {
        donated.add(deviceId);
    }

    public void stop() {
        server.stop(0);
    }
}
