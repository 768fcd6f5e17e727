// A stand-in for the weather service (GET /weather/query) and the app's own server (POST /addadvice),
// written for this project. Run from the project's root: java stubs/server/stub/StubServer.java [port]
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    private final HttpServer server;
    private final List<String> advices = new ArrayList<>();

    private StubServer(HttpServer server) {
        this.server = server;
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<String> advices() {
        synchronized (advices) {
            return new ArrayList<>(advices);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals("/weather/query") && method.equals("GET")) {
            Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
            String key = q.get("appkey");
            String city = q.get("city");
            if (key == null || key.isEmpty()) {
                send(ex, 401, "{\"status\":101,\"msg\":\"APPKEY为空或不存在\"}");
                return;
            }
            // Answers come from fixed files under stubs/server/data, resolved from the working
            // directory, so a city is found only when its file exists there, unlike a live weather
            // service.
            Path file = Paths.get("stubs/server/data", city + ".json");
            if (city == null || city.contains("/") || city.contains("..") || !Files.isRegularFile(file)) {
                send(ex, 404, "{\"status\":201,\"msg\":\"城市不存在\"}");
                return;
            }
            String result = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            send(ex, 200, "{\"status\":0,\"msg\":\"ok\",\"result\":" + result + "}");
        } else if (path.equals("/addadvice") && method.equals("POST")) {
            String content = parse(read(ex.getRequestBody())).get("content");
            if (content == null || content.trim().isEmpty()) {
                send(ex, 200, "{\"code\":4000,\"message\":\"建议内容不能为空\"}");
                return;
            }
            synchronized (advices) {
                // Advice is kept only in this process's memory, so it is lost once the process
                // ends; advices() hands back a copy.
                advices.add(content);
            }
            send(ex, 200, "{\"code\":2000,\"message\":\"提交成功\"}");
        } else {
            send(ex, 404, "{\"status\":404,\"msg\":\"not found\"}");
        }
    }

    private static Map<String, String> parse(String s) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (s == null) {
            return map;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }
}
