// Stand-in for the feedback server (not in the app's code, which names no URL): answers the feedback form on loopback.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Takes the feedback form (POST, form-encoded "feedback" and "content") on 127.0.0.1 and answers
 * {"code":0,"message":...} when both fields hold text, else code 1 with the reason: the code and
 * message the app's ResultBean reads. Each form received is logged and kept for tests.
 */
public class FeedbackServer {
    public static final String PATH = "/feedback";
    private final HttpServer server;
    private final LinkedBlockingQueue<Map<String, String>> forms = new LinkedBlockingQueue<>();

    /** Port 0 takes an ephemeral one; url() gives the address to post to. */
    public FeedbackServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PATH, this::handle);
    }

    public FeedbackServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The next form received within timeoutMs, else null. */
    public Map<String, String> awaitForm(long timeoutMs) throws InterruptedException {
        return forms.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parse(read(exchange.getRequestBody()));
        System.out.println("[feedback] recv " + exchange.getRequestMethod() + " " + form);
        forms.add(form);
        boolean filled = !form.getOrDefault("feedback", "").isEmpty() && !form.getOrDefault("content", "").isEmpty();
        String json = filled
                ? "{\"code\":0,\"message\":\"Thank you for your feedback\"}"
                : "{\"code\":1,\"message\":\"Feedback is missing a field\"}";
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println("[feedback] sent " + json);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toString("UTF-8");
    }

    private static Map<String, String> parse(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    /** Usage: FeedbackServer [--port N]; runs until killed, printing its URL. */
    public static void main(String[] args) throws Exception {
        int port = args.length == 2 && args[0].equals("--port") ? Integer.parseInt(args[1]) : 0;
        FeedbackServer server = new FeedbackServer(port).start();
        System.out.println("[feedback] listening on " + server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }
}
